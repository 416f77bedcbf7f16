// Stand-in for Google's data transport product data (ProductData) under its shortened name, which no
// registry here serves.
package E2;

public final class b_2 {
    public final int a;

    public b_2(int productId) {
        this.a = productId;
    }
}
