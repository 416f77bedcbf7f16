/*
 * Turns a type code and three untyped arguments into one deferred action: the constructor only
 * stores them, and invoke casts first, second and third to the types its branch expects and then
 * runs that branch. Types 0 and 7 map a network Resource into a screen effect and return it. The
 * other branches act on screens, map views, a dialog or state holders and return Unit. A wrong
 * type code or argument order surfaces as a ClassCastException when invoke runs, not when the
 * action is built.
 */
package app.complaint3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.checkout.AddressScreen
import app.mapping.Checkout2Events.SaveFavParcel
import app.events.StateMapperLambda
import app.complaint2.ComplaintResult
import app.complaint2.GetListComplaintsResult
import contact2.ContactResult
import app.credit.CreditEvent
import app.elnelor.CreditViewModel
import app.credit.StartLoading2
import app.credit.StopLoading2
import app.elnelor.SuccessGetPaymentList
import app.estimate.ui.ItemSelector
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import complaint.response.GetListComplaintsResponse
import profile.GetPaymentListResponse
import app.map.MapPicker
import app.map.MapViewComposable
import app.map.MapViewComposableAlt
import app.map.locationToLatLng
import app.mapper.toStatusResults
import app.parcel.GetNotificationsResultItem
import app.parcel.GetPaymentListResult
import app.parcel.TransactionResult
import app.notifications.NotificationItemEvent
import notification.NotificationsScreen
import notification.NotificationsState
import app.order.model.ParcelModel
import app.payment.PaymentRefresh
import app.actions.ReturnCashScreen
import app.ui.content.ViewAction
import app.sheet.SuggestDialog
import ir.bravifen.melmevik.AppDelegate
import ir.bravifen.melmevik.compose.openStreetMap.utilities.GPSTracker
import kotlin.jvm.internal.Ref
import org.osmdroid.util.GeoPoint
import app.credit.ErrorPage as CreditErrorPage

// Runs one of several deferred actions, chosen by type.
class ComplaintsDeferredAction(private val first:Any?, private val second:Any?, private val third:Any?, private val type:Int): ()->Any{
    /**
     * The stored arguments are read again on each call, so a State or MutableState passed in is
     * read at call time, not when the action was built.
     */
    override fun invoke(): Any {
        when(type){
            // Type 0 expects a Resource in first, a ComplaintAction in second, which is carried
            // into any ErrorPage, and a ComplaintUiState in third for the loading check.
            0->
                return when (val value = first as Resource) {
                    is Success -> {
                        val response = value.data as GetListComplaintsResponse
                        // Status 0 is the only success; any other status becomes an ErrorPage with
                        // the response's persianMessage.
                        when (response.status) {
                            // Each complaint info is copied field by field into a ComplaintResult,
                            // with its statuses converted by toStatusResults; an empty complaints
                            // list still gives a success, with an empty list.
                            0 -> SuccessGetListComplaints(
                                GetListComplaintsResult(
                                    count = response.count,
                                    complaints = response.complaints.mapTo(ArrayList()) { complaintsInfo ->
                                        ComplaintResult(
                                            complaintsInfo.complaintReason,
                                            complaintsInfo.complaintReasonId,
                                            complaintsInfo.contractNumber,
                                            complaintsInfo.description,
                                            complaintsInfo.id,
                                            complaintsInfo.statuses.toStatusResults(),
                                            complaintsInfo.trackNumber
                                        )
                                    }
                                )
                            )

                            else -> ErrorPage(response.persianMessage, second as ComplaintAction)
                        }
                    }

                    Loading -> {
                        // A count above 1 gives StopLoading, which ComplaintsReducer ignores, so
                        // only loads with a count of 0 or 1 raise the loading flag; with a count
                        // of 2 the result is StopLoading and no loader is shown.
                        if ((third as ComplaintUiState).count>1) StopLoading else StartLoading
                    }

                    is CallError -> ErrorPage(
                        (value as CallError).callErrors.message as String,
                        second as ComplaintAction
                    )

                    else -> throw NoWhenBranchMatchedException()
                }
            // Forwards the ViewAction to the selector after the call on third; this branch yields
            // Unit.
            1-> {
                val selector = first as ItemSelector
                val action = second as ViewAction
                (third as Q.b0_2).k(120)
                selector.onSelect(action)
            }
            2-> {
                val screen = first as NotificationsScreen
                val item = second as GetNotificationsResultItem
                val state = third as NotificationsState
                // The item event is sent before the local change below, so the screen handles it
                // first.
                screen.onEvent(NotificationItemEvent(item))
                // Marks the matching announcement as read in the state already held; a null list,
                // null announcements or no id match leaves it unchanged.
                state.listNotifications?.announcements?.find { it.id == item.id }?.read = "1"
                screen.mainActivity.showTopBar.value = true
            }
            3-> {
                val callback = first as (Boolean, String) -> Unit
                val text = second as String
                // The callback gets the new value because the toggle runs first: an unchecked box
                // (false) becomes true, and callback(true, text) is called.
                val checked = third as MutableState<Boolean>
                checked.value = !checked.value
                callback(checked.value, text)
            }
            // Centre fallback: overlay position, tracker location, provider location, app default, tracker coordinates
            4->{
                // The elvis chain takes its first non-null point; its last element is built from
                // the tracker's latitude and longitude and is never null, so moveToLocation always
                // receives a point.
                val mapComposable = first as MapViewComposable
                val overlayRef = second as Ref.ObjectRef<Pc.c_2?>
                val tracker = third as GPSTracker
                mapComposable.mapViewCompose.moveToLocation(
                    overlayRef.element?.h() ?: tracker.location.locationToLatLng() ?: overlayRef.element?.i?.b.locationToLatLng() ?: AppDelegate.lastLocation ?: GeoPoint(
                        tracker.getLatitude(),
                        tracker.getLongitude()
                    ), 15
                )
            }
            // Same centring as type 4, but on a MapViewComposableAlt.
            5->{
                val mapComposable = first as MapViewComposableAlt
                val overlayRef = second as Ref.ObjectRef<Pc.c_2?>
                val tracker = third as GPSTracker
                mapComposable.mapViewCompose.moveToLocation(
                    overlayRef.element?.h() ?: tracker.location.locationToLatLng() ?: overlayRef.element?.i?.b.locationToLatLng() ?: AppDelegate.lastLocation ?: GeoPoint(
                        tracker.getLatitude(),
                        tracker.getLongitude()
                    ), 15
                )
            }
            6->{
                val mapPicker = first as MapPicker
                val overlayRef = second as Ref.ObjectRef<Pc.c_2?>
                val tracker = third as GPSTracker
                // If mapView is null, the safe call skips the move and the fallback chain is never
                // evaluated.
                mapPicker.mapView?.moveToLocation(
                    overlayRef.element?.h() ?: tracker.location.locationToLatLng() ?: overlayRef.element?.i?.b.locationToLatLng() ?: AppDelegate.lastLocation ?: GeoPoint(
                        tracker.getLatitude(),
                        tracker.getLongitude()
                    ), 15
                )
            }
            // Same mapping as type 0, but for a payment list: second must be a CreditEvent for
            // CreditErrorPage, and third a CreditViewModel for the count check.
            7->
                return when (val value = first as Resource) {
                    is Success -> {
                        val response = value.data as GetPaymentListResponse
                        when (response.status) {
                            // Each transaction is copied field by field into a TransactionResult,
                            // in the same order as the response fields.
                            0 -> SuccessGetPaymentList(
                                GetPaymentListResult(
                                    response.count,
                                    response.transactions.mapTo(ArrayList()) { transaction ->
                                        TransactionResult(
                                            transaction.changeType,
                                            transaction.comment,
                                            transaction.date,
                                            transaction.description,
                                            transaction.id,
                                            transaction.orderNumber,
                                            transaction.value

                                        )
                                    }
                                )
                            )

                            else -> CreditErrorPage(response.persianMessage, second as CreditEvent)
                        }
                    }
                    Loading -> {
                        // Same rule as type 0: a count above 1 yields StopLoading2 instead of
                        // StartLoading2.
                        if ((third as CreditViewModel).count >1) StopLoading2 else StartLoading2
                    }

                    is CallError -> CreditErrorPage(
                        (value as CallError).callErrors.message as String,
                        second as CreditEvent
                    )

                    else -> throw NoWhenBranchMatchedException()
                }

            8->{
                val userName = first as String
                val screen = second as ReturnCashScreen
                val contact = third as ContactResult
                // Builds a confirmation dialog whose message embeds userName; dismissal runs a
                // StateMapperLambda over the screen with code 7 and the contact, while action
                // stays null.
                val dialog = SuggestDialog().apply{
                    title = "حذف مخاطب"
                    message= "آیا مخاطب را $userName حذف میکنید؟"
                    label= "حذف"
                    onDismissAction = StateMapperLambda(screen,7,contact)
                    hint = "انصراف"
                    action = null
                }
                dialog.show()
            }
            9-> {
                val screen = first as AddressScreen
                val text = second as State<String>
                val parcel = third as ParcelModel
                // Reads text.value when the action runs, so the favourite is saved with the text
                // current at that moment.
                screen.getUserModel().sendEvent(SaveFavParcel(text.value, parcel))
            }
            else-> {
                // Any type outside 0 to 9, negatives included, lands here, and it expects an
                // AddressScreen and two MutableStates.
                val screen = first as AddressScreen
                val firstState = second as MutableState<Any?>
                val secondState = third as MutableState<Any?>
                screen.paymentModel.setEvent(PaymentRefresh)
                // Both inputs are read after PaymentRefresh is set on the model, and each value is
                // copied into its own state.
                firstState.value = screen.paymentModel.firstInput.read()
                secondState.value = screen.paymentModel.secondInput.read()
            }
        }
        // Every branch except 0 and 7 reaches this line, so invoke returns Unit for them.
        return Unit
    }


}
