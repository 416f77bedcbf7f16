/*
 * Builds the request for the notification list. createRequest puts the notifications endpoint, the
 * data source's client, a GetNotificationsRequest holding the current access token and the
 * authorization header into an ApiRequest. It wraps that in a one-argument ResponseWrapper and
 * returns it inside a ResultHandle typed as Object.
 */
package app.pipeline;

import app.http.request.ApiEndpoints;
import app.http.request.ApiRequest;
import profile.request.GetNotificationsRequest;
import app.ui.helpers.ComposeUtils;
import app.session.SessionHolder;
import datasource.StatusDataSource;
import repository.NotificationRequest;
import app.repository.ResponseWrapper;
import app.result.ResultHandle;

public final class NotificationsRequestBuilder extends ComposeUtils {

    public final StatusDataSource source;

    public NotificationsRequestBuilder(StatusDataSource source) {
        super(0);
        this.source = source;
    }

    public final Object createRequest() {
        // The declared StatusDataSource must also be a NotificationRequest, or the cast throws
        // ClassCastException.
        ResponseWrapper responseWrapper = new ResponseWrapper((new ApiRequest(ApiEndpoints.GET_NOTIFICATIONS_URL,
                ((NotificationRequest) source).client, (new GetNotificationsRequest(SessionHolder.accessToken)), SessionHolder.authorizationHeader(), 52)));
        // Session values are read at call time, so each new handle reflects the token current at
        // that moment.
        return new ResultHandle(responseWrapper);
    }
}
