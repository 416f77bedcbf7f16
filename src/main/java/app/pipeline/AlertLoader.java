/*
 * Pipeline step that only holds an alert data source, built with base status zero.
 */
package app.pipeline;

import base.PipelineStep;
import datasource.AlertDataSource;

/** Source-backed loader. */
public final class AlertLoader extends PipelineStep {
    public final AlertDataSource source; public AlertLoader(AlertDataSource source) { super(0); this.source = source; }

}
