/*
 * Pipeline step that only holds a language data source, built with base status zero.
 */
package app.pipeline;

import base.PipelineStep;
import datasource.LanguageDataSource;

/** Source-backed loader. */
public final class LanguageLoader extends PipelineStep {
    public final LanguageDataSource source; public LanguageLoader(LanguageDataSource source) { super(0); this.source = source; }

}
