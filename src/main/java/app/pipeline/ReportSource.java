/*
 * Keeps a ReportDataSource in a final field and passes 0 to ComposeUtils; defines no methods.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.ReportDataSource;

public final class ReportSource extends ComposeUtils {

    public final ReportDataSource source;

    public ReportSource(ReportDataSource source) {
        super(0);
        this.source = source;
    }
}
