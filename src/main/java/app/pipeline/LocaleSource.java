/*
 * Keeps a GeneralDataSource in a final field and passes 0 to ComposeUtils; defines no methods.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.GeneralDataSource;

public final class LocaleSource extends ComposeUtils {

    public final GeneralDataSource source;

    public LocaleSource(GeneralDataSource source) {
        super(0);
        this.source = source;
    }
}
