/*
 * Converts one Resource from a load into the single ComplaintEffect the reducer applies, built and
 * invoked once per emission by the load functions. The mode picks the expected payload: 0 for the
 * complaint reasons response, any other value for the tracked order response. Loading becomes
 * ShowLoadingEffect, a CallError becomes an ErrorPage that keeps the originating event, and a
 * Success is judged by its status field, where only 0 counts as success.
 */
package app.complaint

import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import app.model.serializers.TrackingResultResponse
import app.order3.TrackingOrderDetails
import app.order3.TrackingOrderStateResult
import toast.ToastType
import app.ui.input.createToastMessage
import complaint.ComplaintChildrenResult
import complaint.ComplaintReasonResult
import insertComplaint.response.GetComplaintReasonsResponse

class EventMapper(
    private val resource: Resource,
    private val event: ComplaintEvent,
    private val mode: Int,
) : () -> ComplaintEffect {


    /**
     * Maps an api response to the effect used to update the state.
     * Mode 0 reads the complaint reasons response, any other mode the tracked order response.
     */

    override fun invoke(): ComplaintEffect {

        return when (mode) {
            0 -> {

                when (resource) {

                    is CallError -> {
                        // callErrors.message is cast to String; a value of any other type throws
                        // ClassCastException.
                        ErrorPage(resource.callErrors.message as String, event)
                    }

                    Loading -> {
                        ShowLoadingEffect
                    }


                    is Success -> {
                        // The payload is cast to GetComplaintReasonsResponse, so a mode that does
                        // not match the data type throws ClassCastException.
                        with(resource.data as GetComplaintReasonsResponse) {
                            when (this.status == 0) {
                                true -> ComplaintReasonsLoadedEffect(
                                    complaintReasons = this.complaintReasonDtos.map {
                                        // Each parent reason is rebuilt with its children copied
                                        // into a new ArrayList, and each child's own children
                                        // field is passed through as it is, not mapped further.
                                        ComplaintReasonResult(children = it.children.mapTo(ArrayList()) {
                                            ComplaintChildrenResult(
                                                children = it.children,
                                                description = it.description,
                                                id = it.id
                                            )
                                        }, description = it.description,
                                            id = it.id)
                                    }
                                )
                                // Any non-zero status gives a full error page showing
                                // persianMessage and keeping the event, unlike the order branch,
                                // which only shows a toast.
                                false -> ErrorPage(this.persianMessage, event)
                            }
                        }
                    }
                }
            }

            else -> when (resource) {

                is CallError -> ErrorPage(resource.callErrors.message as String, event)

                Loading -> ShowLoadingEffect

                is Success -> {
                    // The payload must be a TrackingResultResponse here, or the cast throws
                    // ClassCastException.
                    with(resource.data as TrackingResultResponse) {
                        when (this.status == 0) {
                            true -> {
                                // A null trackingResponse is not treated as an error: every text
                                // field falls back to an empty string and states to an empty list,
                                // so status 0 with no body still yields SuccessGetTrackingOrder
                                // with blank details.
                                val barcode: String = this.trackingResponse?.barcode ?: ""
                                val contractCode: String = this.trackingResponse?.contractCode ?: ""
                                val dispatchCount: String = this.trackingResponse?.dispatchCount ?: ""
                                val finalAmount: String = this.trackingResponse?.finalAmount ?: ""
                                val hasCOD: String = this.trackingResponse?.hasCOD ?: ""
                                val orderNo: String = this.trackingResponse?.orderNo ?: ""
                                val paymentKindName: String = this.trackingResponse?.paymentKindName ?: ""
                                val receiverCityName: String = this.trackingResponse?.receiverCityName ?: ""
                                val receiverFullName: String = this.trackingResponse?.receiverFullName ?: ""
                                val senderCityName: String = this.trackingResponse?.senderCityName ?: ""
                                val senderFullName: String = this.trackingResponse?.senderFullName ?: ""
                                // Each state keeps only its operation date and time, number and
                                // title, passed positionally in that order.
                                val states: List<TrackingOrderStateResult> = this.trackingResponse?.states?.map {
                                    TrackingOrderStateResult(it.operationDateTime, it.stateNo, it.stateTitle)
                                } ?: emptyList()
                                val totalWeight: String = this.trackingResponse?.totalWeight ?: ""
                                SuccessGetTrackingOrder(
                                    TrackingOrderDetails(
                                        barcode,
                                        contractCode,
                                        dispatchCount,
                                        finalAmount,
                                        hasCOD,
                                        orderNo,
                                        paymentKindName,
                                        receiverCityName,
                                        receiverFullName,
                                        senderCityName,
                                        senderFullName,
                                        states,
                                        totalWeight
                                    )
                                )
                            }
                            // A non-zero status here becomes an error-type toast carrying the
                            // response message, not an error page.
                            false -> ShowToast(
                                createToastMessage(
                                this.message,
                                type = ToastType.ERROR
                            ))
                        }
                    }
                }

            }
        }
    }
}
