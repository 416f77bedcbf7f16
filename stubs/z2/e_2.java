// Stand-in for Firebase Messaging's notification parameters (NotificationParams) under its shortened
// name, which no registry here serves.
package z2;

import android.os.Bundle;

public final class e_2 {
    private e_2() {
    }

    /** isNotification: the message carries a notification to display (gcm.n.e is "1"). */
    public static boolean G(Bundle data) {
        return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.notification.e"));
    }
}
