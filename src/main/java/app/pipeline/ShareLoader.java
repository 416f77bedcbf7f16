/*
 * Pipeline step that only holds a topic data source, built with base status zero.
 */
package app.pipeline;

import base.PipelineStep;
import datasource.TopicDataSource;

/** Source-backed loader. */
public final class ShareLoader extends PipelineStep {
    public final TopicDataSource source; public ShareLoader(TopicDataSource source) { super(0); this.source = source; }

}
