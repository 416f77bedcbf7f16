/*
 * Marks a notification as read by sending a ReadNotificationRequest to the read endpoint through
 * NotificationSourcesKt.call, and returns the resulting Flow of Resource.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;
import datasource.StatusDataSource;
import app.http.request.ApiEndpoints;
import app.http.request.Resource;
import app.session.SessionHolder;
import kotlinx.coroutines.flow.Flow;
import profile.request.ReadNotificationRequest;

public final class StatusSource extends ComposeUtils {

    public final StatusDataSource source;

    public StatusSource(StatusDataSource source) {
        super(0);
        this.source = source;
    }

    /**
     * The id and readType are passed through unchanged together with the current access token; no
     * check is made for null or empty values here.
     */
    public Flow<Resource> markAsRead(String id, String readType) {
        return NotificationSourcesKt.call(source, ApiEndpoints.READ_NOTIFICATION_URL, new ReadNotificationRequest(id, readType, SessionHolder.accessToken));
    }
}
