// Stand-in for Firebase Messaging's event extension (MessagingClientEventExtension) under its
// shortened name, which no registry here serves: the wrapper that is sent.
package C4;

public final class e_2 {
    public final d a;

    public e_2(d event) {
        this.a = event;
    }
}
