package app.pipeline;

import app.http.request.ApiRequest;
import app.http.request.Endpoints;
import auth.TokenPayload;
import base.PipelineStep;
import datasource.ListingDetailDataSource;
import app.repository.ResponseWrapper;
import app.result.ResultHandle;
import app.session.SessionHolder;

/** Builds a request from its data source. */
public final class ListingDetailRequest extends PipelineStep {
    public final ListingDetailDataSource source; public ListingDetailRequest(ListingDetailDataSource source) { super(0); this.source = source; }

    /**
     * Sends only the session token.
     */
    public Object buildListingDetail() {
        TokenPayload payload = new TokenPayload(SessionHolder.accessToken);
        // Session values are read at call time and must already be set.
        return new ResultHandle(new ResponseWrapper(new ApiRequest(Endpoints.listingDetailUrl, source.client, payload, SessionHolder.authorizationHeader(), 52)));
    }
}
