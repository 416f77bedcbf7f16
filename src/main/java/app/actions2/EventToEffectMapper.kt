/*
 * Turns one network Resource into a single screen effect when invoked, and kind decides how a
 * Success payload is read. For every kind, Loading becomes LoadingEffect, and a Success with
 * status 0 becomes that kind's success effect. Other outcomes become ShowToast, except that kind 0
 * reports them as UnSuccessGetInquery. The effects it returns are the types that
 * ScreenEffectHandler.handleEffect branches on.
 */
package app.actions2

import address.search.LatLongDescResponse
import app.executor2.AppUtils
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import app.order.result.ChangeDestinationInsertOrderResult
import changeDestination.response.ChangeDestinationApiResponse
import changeDestination.response.ChangeDestinationInsertOrderResponse
import extensions.toToastMessage
import mappers.LatLongDescMapper
import toast.ToastType.ERROR

class EventToEffectMapper(
    private val source: Resource,
    private val event: BaseEventListener,
    // 0: inquiry result, 1: origin lat/lon description, otherwise: destination insert result
    private val kind: Int
) : () -> BaseDialogHandler {
    override fun invoke(): BaseDialogHandler {
        // Any kind other than 0 or 1, negatives included, falls to the else branch and is read as
        // an insert-order response.
        return when (kind) {
            0 -> {
                when (source) {
                    is CallError -> UnSuccessGetInquery(source.callErrors.message as String)
                    Loading -> LoadingEffect
                    is Success -> {
                        // The cast needs the Success payload to match kind; a payload of another
                        // type throws ClassCastException here.
                        val response = source.data as ChangeDestinationApiResponse
                        if (response.status == 0)
                            // The !! needs a status-0 reply to carry its response body, or a
                            // NullPointerException is thrown.
                            SuccessGetInquery(response = AppUtils.toUserSettings(response.response!!))
                        else
                            UnSuccessGetInquery(response.message)
                    }
                }
            }
            1 -> {
                when (source) {
                    is CallError -> {
                        ShowToast(source.callErrors.message.toToastMessage(ERROR))
                    }

                    Loading -> LoadingEffect
                    is Success -> {
                        val response = source.data as LatLongDescResponse
                        if (response.status == 0)
                            SuccessGetOriginLatLonDesc(response = LatLongDescMapper.toLatLongDescResult(response))
                        else {
                            ShowToast(response.persianMessage.toToastMessage(ERROR))
                        }
                    }
                }
            }

            else -> when (source) {
                is CallError -> ShowToast(source.callErrors.message.toToastMessage(ERROR))
                Loading -> LoadingEffect
                is Success -> {
                    val response = source.data as ChangeDestinationInsertOrderResponse
                    // Only status 0 counts as success; for example, status 1 becomes an error
                    // toast built from the reply's persianMessage.
                    if (response.status == 0)
                        SuccessChangeDestinationInsertOrder(
                            ChangeDestinationInsertOrderResult(
                                response.persianMessage
                            )
                        )
                    else
                       ShowToast(response.persianMessage.toToastMessage(ERROR))
                }
            }
        }
    }
}
