package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.StatusDataSource;

/**
 * Pipeline step that holds a status data source and passes 0 to the base.
 */
public final class EventSource extends ComposeUtils {

    public final StatusDataSource source;

    public EventSource(StatusDataSource source) {
        super(0);
        this.source = source;
    }
}
