/*
 * Pipeline step over a listing data source whose execute passes itself and the body to
 * cancelReasons. The body is cast to GetCancelReasonOrderBazarRequest, so a body of another type
 * throws ClassCastException before the call.
 */
package app.pipeline;

import base.PipelineStep;
import datasource.ListingDataSource;

/** Source-backed loader. */
public final class DraftLoader extends PipelineStep {
    public final ListingDataSource source; public DraftLoader(ListingDataSource source) { super(0); this.source = source; }

    /** Its call (app/pipeline/OrderCancelLoad.kt), as OrderCancelViewModel runs it through executeUseCase. */
    @Override
    public kotlinx.coroutines.flow.Flow<app.http.request.Resource> execute(Object body) { return OrderCancelLoadKt.cancelReasons(this, (bazar.request.GetCancelReasonOrderBazarRequest) body); }
}
