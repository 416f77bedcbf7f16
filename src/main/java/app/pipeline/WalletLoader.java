/*
 * Pipeline step that only holds a wallet data source, built with base status zero.
 */
package app.pipeline;

import base.PipelineStep;
import datasource.WalletDataSource;

/** Source-backed loader. */
public final class WalletLoader extends PipelineStep {
    public final WalletDataSource source; public WalletLoader(WalletDataSource source) { super(0); this.source = source; }

}
