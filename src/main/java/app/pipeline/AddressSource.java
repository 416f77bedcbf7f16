/*
 * Keeps an AddressDataSource in a final field and passes 0 to ComposeUtils; defines no methods.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.AddressDataSource;

public final class AddressSource extends ComposeUtils {

    public final AddressDataSource source;

    public AddressSource(AddressDataSource source) {
        super(0);
        this.source = source;
    }
}
