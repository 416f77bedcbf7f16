/*
 * Keeps a BannerDataSource in a final field and passes 0 to ComposeUtils; defines no methods.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.BannerDataSource;

public final class BannerSource extends ComposeUtils {

    public final BannerDataSource source;

    public BannerSource(BannerDataSource source) {
        super(0);
        this.source = source;
    }
}
