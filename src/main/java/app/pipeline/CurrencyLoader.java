/*
 * Pipeline step that only holds a currency data source, built with base status zero.
 */
package app.pipeline;

import base.PipelineStep;
import datasource.CurrencyDataSource;

/** Source-backed loader. */
public final class CurrencyLoader extends PipelineStep {
    public final CurrencyDataSource source; public CurrencyLoader(CurrencyDataSource source) { super(0); this.source = source; }

}
