/*
 * Keeps a LinkDataSource in a final field and passes 0 to ComposeUtils; defines no methods.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.LinkDataSource;

public final class LinkSource extends ComposeUtils {

    public final LinkDataSource source;

    public LinkSource(LinkDataSource source) {
        super(0);
        this.source = source;
    }
}
