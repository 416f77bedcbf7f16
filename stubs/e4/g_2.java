// Stand-in for Firebase's app object (FirebaseApp) under its shortened name, which no registry here
// serves. No google-services configuration exists here, so nothing initializes a default app:
// b() (getInstance) throws as Firebase does when the default app is not initialized.
package e4;

import android.content.Context;

public class g_2 {
    private static g_2 defaultApp;

    /** The application context. */
    public Context a;
    /** The app's options. */
    public h_2 c;
    /** The app's components. */
    public j_2 d;

    /** getInstance: the default app. */
    public static g_2 b() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return defaultApp;
    }

    /** checkNotDeleted: the stand-in app is never deleted. */
    public void a() {
    }
}
