/*
 * Builds the request for the order list. createRequest sends a TokenBody with the current access
 * token to the orders endpoint, using the client and the authorization header. It wraps this in a
 * RequestWrapper with null and 21 and returns a ResultHandle.
 */
package app.pipeline;

import app.http.request.ApiEndpoints;
import app.http.request.ApiRequest;
import app.ui.helpers.ComposeUtils;
import app.session.SessionHolder;
import datasource.ListDataSource;
import payload.TokenBody;
import repository.ListRequest;
import repository.RequestWrapper;
import app.result.ResultHandle;

public final class OrdersRequestBuilder extends ComposeUtils {

    public final ListDataSource source;

    public OrdersRequestBuilder(ListDataSource source) {
        super(0);
        this.source = source;
    }

    public final Object createRequest() {
        // The ListDataSource must also be a ListRequest to supply its client; otherwise the cast
        // throws ClassCastException.
        RequestWrapper requestWrapper = new RequestWrapper((new ApiRequest(ApiEndpoints.GET_ORDERS_URL, ((ListRequest) source).client, new TokenBody(SessionHolder.accessToken), SessionHolder.authorizationHeader(), 52)), null, 21);
        return new ResultHandle(requestWrapper);
    }
}
