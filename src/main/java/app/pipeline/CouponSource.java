/*
 * Keeps a CouponDataSource in a final field and passes 0 to ComposeUtils; defines no methods.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.CouponDataSource;

public final class CouponSource extends ComposeUtils {

    public final CouponDataSource source;

    public CouponSource(CouponDataSource source) {
        super(0);
        this.source = source;
    }
}
