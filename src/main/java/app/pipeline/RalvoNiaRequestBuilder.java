/*
 * Builds the parcels request. createRequest sends a GetRalvoNiaRequest with the current access
 * token to the parcels endpoint, using the client and the authorization header. It wraps this in a
 * RequestWrapper with null and 23 and returns a ResultHandle typed as Object.
 */
package app.pipeline;

import app.almelin.request.GetRalvoNiaRequest;
import app.http.request.ApiEndpoints;
import app.http.request.ApiRequest;
import app.ui.helpers.ComposeUtils;
import app.session.SessionHolder;
import datasource.OrderDataSource;
import repository.OrderRequest;
import repository.RequestWrapper;
import app.result.ResultHandle;

public final class RalvoNiaRequestBuilder extends ComposeUtils {

    public final OrderDataSource source;

    public RalvoNiaRequestBuilder(OrderDataSource source) {
        super(0);
        this.source = source;
    }

    public final Object createRequest() {
        // The OrderDataSource must also be an OrderRequest, or this cast throws
        // ClassCastException.
        RequestWrapper requestWrapper = new RequestWrapper((new ApiRequest(ApiEndpoints.GET_PARCELS_URL,
                ((OrderRequest) source).client, new GetRalvoNiaRequest(SessionHolder.accessToken), SessionHolder.authorizationHeader(), 52)), null, 23);
        return new ResultHandle(requestWrapper);
    }
}
