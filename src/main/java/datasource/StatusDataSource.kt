package datasource

import app.network.ApiClient
import repository.NotificationRequest

/** The notifications list's data source; NotificationsRequestBuilder casts it to NotificationRequest. */
class StatusDataSource(client: ApiClient) : NotificationRequest(client)
