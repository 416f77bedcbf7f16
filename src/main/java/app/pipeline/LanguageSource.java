/*
 * Keeps a LookupDataSource in a final field and passes 0 to ComposeUtils; defines no methods.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.LookupDataSource;

public final class LanguageSource extends ComposeUtils {

    public final LookupDataSource source;

    public LanguageSource(LookupDataSource source) {
        super(0);
        this.source = source;
    }
}
