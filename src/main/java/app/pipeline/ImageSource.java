/*
 * Keeps an ImageDataSource in a final field and passes 0 to ComposeUtils; defines no methods.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.ImageDataSource;

public final class ImageSource extends ComposeUtils {

    public final ImageDataSource source;

    public ImageSource(ImageDataSource source) {
        super(0);
        this.source = source;
    }
}
