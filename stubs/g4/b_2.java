// Stand-in for Firebase's analytics connector (AnalyticsConnectorImpl) under its shortened name,
// which no registry here serves: events are kept on this device.
package g4;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class b_2 implements a_2 {
    /** Every event logged, as origin "fcm", its name and its parameters. */
    public static final List<Object[]> LOGGED = Collections.synchronizedList(new ArrayList<>());

    /** logEvent under origin "fcm". */
    public void a(Bundle params, String name) {
        LOGGED.add(new Object[]{"fcm", name, params});
    }
}
