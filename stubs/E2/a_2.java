// Stand-in for Google's data transport event (Event) under its shortened name, which no registry here
// serves: a payload with its product data.
package E2;

public final class a_2 {
    public final Object a;
    public final b_2 b;

    public a_2(Object payload, b_2 productData) {
        this.a = payload;
        this.b = productData;
    }
}
