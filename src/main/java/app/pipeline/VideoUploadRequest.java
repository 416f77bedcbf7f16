package app.pipeline;

import app.http.request.ApiRequest;
import app.http.request.Endpoints;
import base.PipelineStep;
import datasource.MediaDataSource;
import profile.request.ProfileInfoRequest;
import app.repository.ResponseWrapper;
import app.result.ResultHandle;
import app.session.SessionHolder;

/** Builds a request from its data source. */
public final class VideoUploadRequest extends PipelineStep {
    public final MediaDataSource source; public VideoUploadRequest(MediaDataSource source) { super(0); this.source = source; }

    /**
     * The video upload payload is a ProfileInfoRequest built only from the session token.
     */
    public Object buildVideoUpload() {
        ProfileInfoRequest payload = new ProfileInfoRequest(SessionHolder.accessToken);
        // Session token and authorization are read at call time and must already be set.
        return new ResultHandle(new ResponseWrapper(new ApiRequest(Endpoints.videoUploadUrl, source.client, payload, SessionHolder.authorizationHeader(), 52)));
    }
}
