/*
 * Pipeline step with no data source that only forwards the given status to its base constructor.
 */
package app.pipeline;

import base.PipelineStep;

public final class StatusCode extends PipelineStep {
    public StatusCode(int status) { super(status); }
}
