/*
 * Keeps an AuthDataSource in a final field and passes 0 to ComposeUtils; defines no methods.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.AuthDataSource;

public final class VideoSource extends ComposeUtils {

    public final AuthDataSource source;

    public VideoSource(AuthDataSource source) {
        super(0);
        this.source = source;
    }
}
