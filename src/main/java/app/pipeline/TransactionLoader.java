/*
 * Pipeline step that only holds a transaction data source, built with base status zero.
 */
package app.pipeline;

import base.PipelineStep;
import datasource.TransactionDataSource;

/** Source-backed loader. */
public final class TransactionLoader extends PipelineStep {
    public final TransactionDataSource source; public TransactionLoader(TransactionDataSource source) { super(0); this.source = source; }

}
