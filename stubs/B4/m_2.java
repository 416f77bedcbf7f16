// Stand-in for Firebase Messaging's payload transformer under its shortened name, which no registry
// here serves; the number picks the transformation (5: the delivery metrics extension).
package B4;

public final class m_2 {
    public final int a;

    public m_2(int kind) {
        this.a = kind;
    }
}
