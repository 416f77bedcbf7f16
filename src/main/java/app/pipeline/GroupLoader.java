/*
 * Pipeline step that only holds a profile data source, built with base status zero.
 */
package app.pipeline;

import base.PipelineStep;
import datasource.ProfileDataSource;

/** Source-backed loader. */
public final class GroupLoader extends PipelineStep {
    public final ProfileDataSource source; public GroupLoader(ProfileDataSource source) { super(0); this.source = source; }

}
