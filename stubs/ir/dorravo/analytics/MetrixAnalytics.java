// Stand-in for the Metrix analytics client (ir.dorravo.analytics), which no registry here serves.
// Events stay on this device: they are kept in a list with their attributes.
package ir.dorravo.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MetrixAnalytics {
    private static final List<Map.Entry<String, Map<String, String>>> events =
            Collections.synchronizedList(new ArrayList<>());

    private MetrixAnalytics() {
    }

    public static void newEvent(String slug) {
        newEvent(slug, new HashMap<>());
    }

    public static void newEvent(String slug, Map<String, String> attributes) {
        events.add(Map.entry(slug, new HashMap<>(attributes)));
    }
}
