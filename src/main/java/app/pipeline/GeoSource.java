/*
 * Keeps a GeoDataSource in a final field and passes 0 to ComposeUtils; defines no methods.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.GeoDataSource;

public final class GeoSource extends ComposeUtils {

    public final GeoDataSource source;

    public GeoSource(GeoDataSource source) {
        super(0);
        this.source = source;
    }
}
