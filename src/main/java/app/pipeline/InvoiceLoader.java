/*
 * Pipeline step that only holds an account data source, built with base status zero.
 */
package app.pipeline;

import base.PipelineStep;
import datasource.AccountDataSource;

/** Source-backed loader. */
public final class InvoiceLoader extends PipelineStep {
    public final AccountDataSource source; public InvoiceLoader(AccountDataSource source) { super(0); this.source = source; }

}
