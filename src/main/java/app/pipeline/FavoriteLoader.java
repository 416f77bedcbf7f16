/*
 * Pipeline step that only holds a history data source, built with base status zero.
 */
package app.pipeline;

import base.PipelineStep;
import datasource.HistoryDataSource;

/** Source-backed loader. */
public final class FavoriteLoader extends PipelineStep {
    public final HistoryDataSource source; public FavoriteLoader(HistoryDataSource source) { super(0); this.source = source; }

}
