package app.pipeline;

import app.http.request.ApiRequest;
import app.http.request.Endpoints;
import base.PipelineStep;
import auth.TokenPayload;
import datasource.SocialDataSource;
import app.repository.ResponseWrapper;
import app.result.ResultHandle;
import app.session.SessionHolder;

/** Builds a request from its data source. */
public final class ReviewRequest extends PipelineStep {
    public final SocialDataSource source; public ReviewRequest(SocialDataSource source) { super(0); this.source = source; }

    /**
     * Sends only the session token in the review payload.
     */
    public Object buildReviewRequest() {
        TokenPayload payload = new TokenPayload(SessionHolder.accessToken);
        // Session token and authorization are read at call time and must already be set.
        return new ResultHandle(new ResponseWrapper(new ApiRequest(Endpoints.reviewUrl, source.client, payload, SessionHolder.authorizationHeader(), 52)));
    }
}
