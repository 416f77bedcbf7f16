/*
 * Saves a parcel as a favourite, or rejects it on a validation message. If the title check passes,
 * the request goes to INSERT_FAVOURITE_PARCELS. Otherwise getError returns the message. Both
 * branches give back a ResultHandle.
 */
package app.pipeline

import app.session.SessionHolder
import app.ui.helpers.ComposeUtils
import app.almelin.request.AlmeLinRequest
import app.almelin.request.InsertRalvoNiaRequest
import app.favourite.AlmeLinModel
import datasource.OrderDataSource
import app.errors.getError
import app.network.ApiUrls
import app.network.buildRequest
import app.repository.ResponseWrapper as RequestWrapper
import app.result.ResultHandle
import app.usecase.toRequest as toDetailedModel
import java.util.Collections.singletonList as singletonOf

class OrderRequestHandler(val dataSource: OrderDataSource) : ComposeUtils(0) {
    fun execute(model: AlmeLinModel): ResultHandle {
        // A non-empty validation message means the input is rejected
        return if (model.getTitleInputValue().isNullOrEmpty()) {
            // The single parcel is converted and wrapped in a one-element list. parcel must be
            // non-null here, or the !! throws. The body token comes from
            // SessionHolder.accessToken.
            val request = InsertRalvoNiaRequest(
                AlmeLinRequest(
                    model.displayName,
                    model.id,
                    singletonOf(model.parcel!!.toDetailedModel())
                ),
                token = SessionHolder.accessToken
            )

            val requestWrapper = buildRequest(ApiUrls.INSERT_FAVOURITE_PARCELS, dataSource.client, request, SessionHolder.authorizationHeader())

            val response = RequestWrapper(requestWrapper)

            ResultHandle(response)
        } else {
            // The message is read a second time. The !! holds because this branch runs only when
            // the first read was non-empty.
            getError(model.getTitleInputValue()!!)
        }
    }
}
