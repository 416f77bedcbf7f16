/*
 * Pipeline step that only holds a verification data source, built with base status zero.
 */
package app.pipeline;

import base.PipelineStep;
import datasource.VerificationDataSource;

/** Source-backed loader. */
public final class VerificationLoader extends PipelineStep {
    public final VerificationDataSource source; public VerificationLoader(VerificationDataSource source) { super(0); this.source = source; }

}
