/*
 * Keeps a MapDataSource in a final field and passes 0 to ComposeUtils; defines no methods.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.MapDataSource;

public final class MapSource extends ComposeUtils {

    public final MapDataSource source;

    public MapSource(MapDataSource source) {
        super(0);
        this.source = source;
    }
}
