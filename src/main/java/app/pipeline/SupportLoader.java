/*
 * Pipeline step that only holds a support data source, built with base status zero.
 */
package app.pipeline;

import base.PipelineStep;
import datasource.SupportDataSource;

/** Source-backed loader. */
public final class SupportLoader extends PipelineStep {
    public final SupportDataSource source; public SupportLoader(SupportDataSource source) { super(0); this.source = source; }

}
