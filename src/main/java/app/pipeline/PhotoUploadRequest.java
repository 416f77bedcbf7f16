package app.pipeline;

import app.http.request.ApiRequest;
import app.http.request.Endpoints;
import auth.TokenPayload;
import base.PipelineStep;
import datasource.PhotoDataSource;
import app.repository.ResponseWrapper;
import app.result.ResultHandle;
import app.session.SessionHolder;

/** Builds a request from its data source. */
public final class PhotoUploadRequest extends PipelineStep {
    public final PhotoDataSource source; public PhotoUploadRequest(PhotoDataSource source) { super(0); this.source = source; }

    /**
     * Wraps the session token in a payload for the photo upload endpoint.
     */
    public Object buildPhotoUpload() {
        TokenPayload payload = new TokenPayload(SessionHolder.accessToken);
        // The session token and authorization are read when this is called, so they must already
        // be set.
        return new ResultHandle(new ResponseWrapper(new ApiRequest(Endpoints.photoUploadUrl, source.client, payload, SessionHolder.authorizationHeader(), 52)));
    }
}
