/*
 * Pipeline step that only holds an order data source, built with base status zero.
 */
package app.pipeline;

import base.PipelineStep;
import datasource.OrderDataSource;

/** Source-backed loader. */
public final class NotificationLoader extends PipelineStep {
    public final OrderDataSource source; public NotificationLoader(OrderDataSource source) { super(0); this.source = source; }

}
