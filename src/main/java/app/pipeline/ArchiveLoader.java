/*
 * Pipeline step that only holds a shipment data source, built with base status zero.
 */
package app.pipeline;

import base.PipelineStep;
import datasource.ShipmentDataSource;

/** Source-backed loader. */
public final class ArchiveLoader extends PipelineStep {
    public final ShipmentDataSource source; public ArchiveLoader(ShipmentDataSource source) { super(0); this.source = source; }

}
