/*
 * Keeps a NotificationDataSource in a final field and passes 0 to ComposeUtils; defines no
 * methods.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.NotificationDataSource;

public final class NotificationSource extends ComposeUtils {

    public final NotificationDataSource source;

    public NotificationSource(NotificationDataSource source) {
        super(0);
        this.source = source;
    }
}
