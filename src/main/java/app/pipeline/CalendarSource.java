/*
 * Keeps a TimeDataSource in a final field and passes 0 to ComposeUtils; defines no methods.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.TimeDataSource;

public final class CalendarSource extends ComposeUtils {

    public final TimeDataSource source;

    public CalendarSource(TimeDataSource source) {
        super(0);
        this.source = source;
    }
}
