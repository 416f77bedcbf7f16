package app.pipeline;

import app.http.request.ApiRequest;
import app.http.request.Endpoints;
import base.PipelineStep;
import datasource.SocialDataSource;
import repository.SocialSource;
import repository.TaggedRequestWrapper;
import app.result.ResultHandle;
import app.session.SessionHolder;
import social.ReviewPayload;

/** Builds a request from its data source. */
public final class ReviewRequest extends PipelineStep {
    public final SocialDataSource source; public ReviewRequest(SocialDataSource source) { super(0); this.source = source; }

    /**
     * Sends only the session token in the review payload. The source must be a SocialSource, or
     * the cast throws ClassCastException.
     */
    public Object buildReviewRequest() {
        ReviewPayload payload = new ReviewPayload(SessionHolder.accessToken);
        // Session token and authorization are read at call time and must already be set.
        return new ResultHandle(new TaggedRequestWrapper(new ApiRequest(Endpoints.reviewUrl, ((SocialSource) source).client, payload, SessionHolder.authorizationHeader(), 52), null, 16));
    }
}
