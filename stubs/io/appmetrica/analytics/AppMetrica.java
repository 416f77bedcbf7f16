// Stand-in for the AppMetrica analytics client, which no registry here serves.
// Events stay on this device: they are kept in a list and, with logs on, printed.
package io.appmetrica.analytics;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppMetrica {
    private static AppMetricaConfig config;
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig appConfig) {
        config = appConfig;
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    /**
     * Only kept in memory here; AppMetrica would send the event to its servers.
     */
    public static void reportEvent(String name) {
        events.add(name);
        if (config != null && config.logs) {
            System.out.println("AppMetrica event: " + name);
        }
    }

}
