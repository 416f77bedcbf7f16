// Stand-in for Firebase's app options (FirebaseOptions) under its shortened name, which no registry
// here serves.
package e4;

public class h_2 {
    /** The application id, e.g. "1:1234:android:abc". */
    public String b;
    /** The GCM sender id. */
    public String e;
}
