/*
 * Keeps a CartDataSource in a final field and passes 0 to ComposeUtils; defines no methods.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.CartDataSource;

public final class CartSource extends ComposeUtils {

    public final CartDataSource source;

    public CartSource(CartDataSource source) {
        super(0);
        this.source = source;
    }
}
