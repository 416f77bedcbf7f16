/*
 * Keeps a ShareDataSource in a final field and passes 0 to ComposeUtils; defines no methods.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.ShareDataSource;

public final class ShareSource extends ComposeUtils {

    public final ShareDataSource source;

    public ShareSource(ShareDataSource source) {
        super(0);
        this.source = source;
    }
}
