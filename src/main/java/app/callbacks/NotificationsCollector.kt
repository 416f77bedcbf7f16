/*
 * Receives each resource of a notifications request and forwards only successful replies to the
 * view model, as one effect.
 */
package app.callbacks

import app.http.request.Resource
import app.http.request.Success
import app.parcel.GetNotificationsResult
import app.parcel.GetNotificationsResultItem
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.flow.FlowCollector
import notification.ScreenViewModel
import notification.SuccessGetNotifications
import profile.GetNotificationsResponse

/**
 * Collects a notifications tab's call for its view model (EventHandlerJob kind 0, flags 13): a reply
 * of status 0 goes to the reducer as SuccessGetNotifications, each announcement with its read flag.
 */
class NotificationsCollector(val owner: ScreenViewModel, val extra: Any?, val flags: Int) : FlowCollector<Resource> {
    override suspend fun emit(value: Resource) {
        // Loading and failed calls are dropped, so the view model gets no effect for them.
        if (value !is Success) return
        val reply = (value.data as HttpResponse).body<GetNotificationsResponse>()
        // A reply with a non-zero status is dropped silently too.
        if (reply.status != 0) return
        // Fields are copied one by one in order, and the count is taken from the reply, not from
        // the list.
        val items = reply.announcements.mapTo(ArrayList()) { GetNotificationsResultItem(it.announcementDate, it.id, it.read, it.readType, it.text, it.title) }
        owner.sendEffect(SuccessGetNotifications(GetNotificationsResult(reply.count, items)))
    }
}
