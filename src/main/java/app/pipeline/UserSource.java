/*
 * Keeps a UserDataSource in a final field and passes 0 to ComposeUtils; defines no methods.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.UserDataSource;

public final class UserSource extends ComposeUtils {

    public final UserDataSource source;

    public UserSource(UserDataSource source) {
        super(0);
        this.source = source;
    }
}
