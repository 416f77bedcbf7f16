/*
 * Keeps a CommonDataSource in a final field and passes 0 to ComposeUtils; defines no methods.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.CommonDataSource;

public final class SubscriptionSource extends ComposeUtils {

    public final CommonDataSource source;

    public SubscriptionSource(CommonDataSource source) {
        super(0);
        this.source = source;
    }
}
