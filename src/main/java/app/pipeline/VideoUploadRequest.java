package app.pipeline;

import app.http.request.ApiRequest;
import app.http.request.Endpoints;
import base.PipelineStep;
import datasource.MediaDataSource;
import profile.request.ProfileInfoRequest;
import repository.MediaSource;
import repository.TaggedRequestWrapper;
import app.result.ResultHandle;
import app.session.SessionHolder;

/** Builds a request from its data source. */
public final class VideoUploadRequest extends PipelineStep {
    public final MediaDataSource source; public VideoUploadRequest(MediaDataSource source) { super(0); this.source = source; }

    /**
     * The video upload payload is a ProfileInfoRequest built only from the session token. The
     * source must be a MediaSource, or the cast throws ClassCastException.
     */
    public Object buildVideoUpload() {
        ProfileInfoRequest payload = new ProfileInfoRequest(SessionHolder.accessToken);
        // Session token and authorization are read at call time and must already be set.
        return new ResultHandle(new TaggedRequestWrapper(new ApiRequest(Endpoints.videoUploadUrl, ((MediaSource) source).client, payload, SessionHolder.authorizationHeader(), 52), null, 19));
    }
}
