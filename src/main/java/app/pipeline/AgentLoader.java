/*
 * Pipeline step that only holds a media data source, built with base status zero.
 */
package app.pipeline;

import base.PipelineStep;
import datasource.MediaDataSource;

/** Source-backed loader. */
public final class AgentLoader extends PipelineStep {
    public final MediaDataSource source; public AgentLoader(MediaDataSource source) { super(0); this.source = source; }

}
