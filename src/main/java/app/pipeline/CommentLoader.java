/*
 * Pipeline step that only holds an engagement data source, built with base status zero.
 */
package app.pipeline;

import base.PipelineStep;
import datasource.EngagementDataSource;

/** Source-backed loader. */
public final class CommentLoader extends PipelineStep {
    public final EngagementDataSource source; public CommentLoader(EngagementDataSource source) { super(0); this.source = source; }

}
