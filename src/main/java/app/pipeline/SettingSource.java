/*
 * Keeps a ShipmentDataSource in a final field and passes 0 to ComposeUtils; defines no methods.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.ShipmentDataSource;

public final class SettingSource extends ComposeUtils {

    public final ShipmentDataSource source;

    public SettingSource(ShipmentDataSource source) {
        super(0);
        this.source = source;
    }
}
