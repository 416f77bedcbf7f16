// Stand-in for Firebase Installations (FirebaseInstallations) under its shortened name, which no
// registry here serves: the installation id is made and kept on this device.
package v4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class c_2 implements d {
    /** The lock around the installation id. */
    public static final Object m = new Object();

    private String id;

    /** getId: this installation's id. */
    public Task<String> c() {
        synchronized (m) {
            if (id == null) {
                id = UUID.randomUUID().toString();
            }
            return Tasks.forResult(id);
        }
    }
}
