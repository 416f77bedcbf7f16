/*
 * Fetches discounts by handing the StatusDataSource, the discounts endpoint and a
 * GetNotificationsRequest to NotificationSourcesKt.call, which returns a Flow of Resource.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.StatusDataSource;
import app.http.request.ApiEndpoints;
import app.http.request.Resource;
import app.session.SessionHolder;
import kotlinx.coroutines.flow.Flow;
import profile.request.GetNotificationsRequest;

public final class EventSource extends ComposeUtils {

    public final StatusDataSource source;

    public EventSource(StatusDataSource source) {
        super(0);
        this.source = source;
    }

    public Flow<Resource> getDiscounts() {
        // The access token is read from SessionHolder on each call, so every request carries
        // whatever token is current at that moment.
        return NotificationSourcesKt.call(source, ApiEndpoints.GET_DISCOUNTS_URL, new GetNotificationsRequest(SessionHolder.accessToken));
    }
}
