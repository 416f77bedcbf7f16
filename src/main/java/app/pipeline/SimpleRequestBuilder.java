/*
 * Turns a PayOrderOnlineModel into a ResultHandle for the online payment call. The two option ids
 * are each wrapped in their own request object. The callback URLs, pickup id and discount code are
 * copied out, and everything goes into one PayOrderOnlineRequest together with the current access
 * token. That body is sent through an ApiRequest to the pay-online endpoint with the authorization
 * header, wrapped in a repository ResponseWrapper with null and 19.
 */
package app.pipeline;

import app.http.request.ApiEndpoints;
import app.http.request.ApiRequest;
import app.order.model.PayOrderOnlineModel;
import app.ui.helpers.ComposeUtils;
import app.session.SessionHolder;
import datasource.ShipmentDataSource;
import order.request.OptionPayOrderOnlineRequest;
import order.request.PayOrderOnlineRequest;
import order.request.PickuPayOrderOnlineRequest;
import repository.ResponseWrapper;
import repository.ShipmentRequest;
import app.result.ResultHandle;

public final class SimpleRequestBuilder extends ComposeUtils {

    public final ShipmentDataSource source;

    public SimpleRequestBuilder(ShipmentDataSource source) {
        super(0);
        this.source = source;
    }

    public final ResultHandle buildRequest(PayOrderOnlineModel model) {
        OptionPayOrderOnlineRequest optionPayOrderOnlineRequest = new OptionPayOrderOnlineRequest(model.optionId);
        PickuPayOrderOnlineRequest pickuPayOrderOnlineRequest = new PickuPayOrderOnlineRequest(model.pickupOptionId);
        String callbackSuccessUrl = model.callBackUrlSuccess;
        String callbackFailureUrl = model.callBackUrlFailure;
        String pickupId = model.pickupId;
        String discountCode = model.discountCode;

        // The constructor takes the failure URL before the success URL; both are Strings, so
        // swapping them would still compile but would route the payment result to the wrong
        // callback.
        PayOrderOnlineRequest payOrderOnlineRequest = new PayOrderOnlineRequest(callbackFailureUrl, callbackSuccessUrl, pickupId,
                discountCode, optionPayOrderOnlineRequest, pickuPayOrderOnlineRequest,SessionHolder.accessToken);

        // Casting to ShipmentRequest requires the ShipmentDataSource to be one, or
        // ClassCastException is thrown.
        ResponseWrapper responseWrapper = new ResponseWrapper((new ApiRequest(ApiEndpoints.PAY_ORDER_ONLINE_URL, ((ShipmentRequest) source).client,
                payOrderOnlineRequest, SessionHolder.authorizationHeader(), 52)), null, 19);

        return new ResultHandle(responseWrapper);
    }
}
