/*
 * Builds a message request from the current session token and sends it to the message endpoint
 * with the authorization header. The request is wrapped in a tagged wrapper inside a result
 * handle.
 */
package app.pipeline;

import app.http.request.ApiRequest;
import app.http.request.Endpoints;
import base.PipelineStep;
import datasource.SocialDataSource;
import repository.SocialSource;
import repository.TaggedRequestWrapper;
import app.result.ResultHandle;
import app.session.SessionHolder;
import social.MessagePayload;

/** Builds a request from its data source. */
public final class MessageRequest extends PipelineStep {
    public final SocialDataSource source; public MessageRequest(SocialDataSource source) { super(0); this.source = source; }

    public Object buildMessageRequest() {
        MessagePayload payload = new MessagePayload(SessionHolder.accessToken);
        // The source is cast to SocialSource to reach its client, so any other SocialDataSource
        // type throws ClassCastException.
        return new ResultHandle(new TaggedRequestWrapper(new ApiRequest(Endpoints.messageUrl, ((SocialSource) source).client, payload, SessionHolder.authorizationHeader(), 52), null, 17));
    }
}
