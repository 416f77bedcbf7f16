/*
 * Pipeline step that only holds a tag data source, built with base status zero.
 */
package app.pipeline;

import base.PipelineStep;
import datasource.TagDataSource;

/** Source-backed loader. */
public final class TagLoader extends PipelineStep {
    public final TagDataSource source; public TagLoader(TagDataSource source) { super(0); this.source = source; }

}
