/*
 * Pipeline step that only holds a user data source, built with base status zero.
 */
package app.pipeline;

import base.PipelineStep;
import datasource.UserDataSource;

/** Source-backed loader. */
public final class UserLoader extends PipelineStep {
    public final UserDataSource source; public UserLoader(UserDataSource source) { super(0); this.source = source; }

}
