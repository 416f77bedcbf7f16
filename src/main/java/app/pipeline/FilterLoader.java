/*
 * Pipeline step that only holds a member data source, built with base status zero.
 */
package app.pipeline;

import base.PipelineStep;
import datasource.MemberDataSource;

/** Source-backed loader. */
public final class FilterLoader extends PipelineStep {
    public final MemberDataSource source; public FilterLoader(MemberDataSource source) { super(0); this.source = source; }

}
