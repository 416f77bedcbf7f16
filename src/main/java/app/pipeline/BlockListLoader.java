/*
 * Pipeline step that only holds a block-list data source, built with base status zero.
 */
package app.pipeline;

import base.PipelineStep;
import datasource.BlockListDataSource;

/** Source-backed loader. */
public final class BlockListLoader extends PipelineStep {
    public final BlockListDataSource source; public BlockListLoader(BlockListDataSource source) { super(0); this.source = source; }

}
