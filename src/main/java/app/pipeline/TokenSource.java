/*
 * Keeps an AuthDataSource in a final field and passes 0 to ComposeUtils; defines no methods.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.AuthDataSource;

public final class TokenSource extends ComposeUtils {

    public final AuthDataSource source;

    public TokenSource(AuthDataSource source) {
        super(0);
        this.source = source;
    }
}
