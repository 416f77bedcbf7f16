package app.pipeline;

import app.http.request.ApiRequest;
import app.http.request.Endpoints;
import auth.TokenPayload;
import base.PipelineStep;
import datasource.ListingDetailDataSource;
import repository.ListingDetailSource;
import repository.RequestWrapper;
import app.result.ResultHandle;
import app.session.SessionHolder;

/** Builds a request from its data source. */
public final class ListingDetailRequest extends PipelineStep {
    public final ListingDetailDataSource source; public ListingDetailRequest(ListingDetailDataSource source) { super(0); this.source = source; }

    /**
     * Sends only the session token. The source must be a ListingDetailSource, or the cast throws
     * ClassCastException.
     */
    public Object buildListingDetail() {
        TokenPayload payload = new TokenPayload(SessionHolder.accessToken);
        // This uses the plain RequestWrapper, not TaggedRequestWrapper. Session values are read at
        // call time and must already be set.
        return new ResultHandle(new RequestWrapper(new ApiRequest(Endpoints.listingDetailUrl, ((ListingDetailSource) source).client, payload, SessionHolder.authorizationHeader(), 52), null, 1));
    }
}
