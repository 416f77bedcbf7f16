/*
 * Keeps a ReviewDataSource in a final field and passes 0 to ComposeUtils; defines no methods.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.ReviewDataSource;

public final class ReviewSource extends ComposeUtils {

    public final ReviewDataSource source;

    public ReviewSource(ReviewDataSource source) {
        super(0);
        this.source = source;
    }
}
