/*
 * Keeps a FileDataSource in a final field and passes 0 to ComposeUtils; defines no methods.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.FileDataSource;

public final class FileSource extends ComposeUtils {

    public final FileDataSource source;

    public FileSource(FileDataSource source) {
        super(0);
        this.source = source;
    }
}
