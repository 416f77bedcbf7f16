/*
 * Keeps a RouteDataSource in a final field and passes 0 to ComposeUtils; defines no methods.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.RouteDataSource;

public final class RouteSource extends ComposeUtils {

    public final RouteDataSource source;

    public RouteSource(RouteDataSource source) {
        super(0);
        this.source = source;
    }
}
