/*
 * Keeps a ProfileDataSource in a final field and passes 0 to ComposeUtils; defines no methods.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.ProfileDataSource;

public final class MediaSource extends ComposeUtils {

    public final ProfileDataSource source;

    public MediaSource(ProfileDataSource source) {
        super(0);
        this.source = source;
    }
}
