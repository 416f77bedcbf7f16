/*
 * Pipeline step that only holds a feed data source, built with base status zero.
 */
package app.pipeline;

import base.PipelineStep;
import datasource.FeedDataSource;

/** Source-backed loader. */
public final class FeedLoader extends PipelineStep {
    public final FeedDataSource source; public FeedLoader(FeedDataSource source) { super(0); this.source = source; }

}
