/*
 * Runs one of twenty-nine small actions chosen by an integer index, and each action works on the
 * single object captured at construction. Many actions cast that object to a screen and send it
 * one fixed event. Others navigate, open the maps app or a URL, hide the bottom sheet, validate
 * contact input, or build objects such as a preferences store, a serializer descriptor or a byte
 * writer. The index and the object are fixed once the runner is built, so every invoke repeats the
 * same action, and the index must match the object's type.
 */
package contact

import android.webkit.WebView
import body.ChannelRequest
import body.LazyChannel
import branches.BranchResult
import bufferops.BufferWrites
import buffers.ByteArrayWriter
import callbacks.CallbackEvent
import app.callbacks2.CallbackLambda
import cards.CardEvent
import changeDestination.response.OrderChangeDestinationResponse
import changepassword.ChangePasswordEvent
import app.checkout.AddressScreen
import cityselect.CitySelectEvent
import app.complaint3.ComplaintSearchComplaint
import app.complaint3.ComplaintsScreen
import composer.ComposeEvent
import app.ui.screen2.ComposeScreen
import coroutines.AppScope
import coroutines.DispatcherProvider
import coroutines.Disposable
import descriptorbuilders.DescriptorFactory
import descriptors.Descriptor
import descriptors.DescriptorKinds
import descriptors.ScopedDescriptor
import app.envelope.ShippingState
import app.favourite.AlmeLinModel
import forms.Validatable
import functional.Producer
import app.ui.map.MapHolder
import app.contact.insert.InsertContactData
import ir.bravifen.melmevik.ui.main.MainActivity
import kotlin.jvm.internal.Ref
import lockerdetails.LockerDetailsScreen
import app.order2.LockerResult
import navigation.Navigator
import notification.NotificationsScreen
import order.OrderEvent
import app.prefs.PrefsStore
import app.registration.RegistrationSuccessScreen
import serializers.SerializerConfig
import app.sheet.BottomSheetHost
import sheet.BottomSheetState
import app.startup.AppEffect
import app.startup.SuccessGetIsValidVersions
import app.complaint.SupportScreen
import supportpage.SupportPageEvent
import supportsheet.SupportSheetEvent
import tasks.ChannelWriteTask
import app.validation.input.DetailsAddress
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.NationalId
import app.validation.input.NationalityCode
import app.validation.input.PhoneNumber
import app.validation.input.PostalCode
import validators.Validators
import app.ui.input.VerificationScreen

/** Zero-argument callback that runs the action selected by [caseIndex] on [captured]. */
class ActionRunner(
    val caseIndex: Int,
    val captured: Any?
) : Producer<Any?> {
    /**
     * Each branch first casts captured to the type its action needs, so a runner built with a
     * mismatched index and object throws ClassCastException on invoke. Branches that end in Unit
     * report no value, while branches using return hand back their object or message directly.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> return run {
                // Checks the contact form fields in a fixed order and returns the message of the
                // first failing check, or null when all checks pass. Once one check fails, the
                // later checks never run.
                val cellNumber = (captured as InsertContactModel).cellNumber
                val name = captured.name
                val lastName = captured.lastName
                val nationalityCode = captured.nationalityCode
                val nationalId = captured.nationalId
                val senderIsForeign = captured.senderIsForeign
                val isSender = captured.isSender
                val text = captured.text
                val addressUnit = captured.addressUnit
                val addressNo = captured.addressNo
                val postalCode = captured.postalCode
                val textDetail = captured.textDetail
                // For example, a blank displayName returns the fixed name prompt at once, even if
                // every other field is also wrong.
                return if (captured.displayName.isEmpty()) {
                    "نام مخاطب را وارد کنید"
                } else if (!Validators.isValueEmpty(FirstName(name.value))) {
                    // When isValueEmpty reports false for a field, the message is read from that
                    // field's asFlow value and cast to String, and the cast throws if that value
                    // is not a String.
                    Validators.asFlow(FirstName(name.value)).value as String
                } else if (!Validators.isValueEmpty(LastName(lastName.value))) {
                    Validators.asFlow(LastName(lastName.value)).value as String
                } else if (!PhoneNumber.isValid(cellNumber.value)) {
                    PhoneNumber.asFormField(cellNumber.value).value as String
                } else if (isSender && senderIsForeign &&
                    !Validators.isValueEmpty(NationalityCode(nationalityCode.value))
                ) {
                    // Only senders get an identity check: a foreign sender is checked on
                    // nationalityCode and a domestic sender on nationalId. For example, with
                    // isSender false both identity checks are skipped, whatever senderIsForeign
                    // holds.
                    Validators.asFlow(NationalityCode(nationalityCode.value)).value as String
                } else if (isSender && !senderIsForeign &&
                    !Validators.isValueEmpty(NationalId(nationalId.value))
                ) {
                    Validators.asFlow(NationalId(nationalId.value)).value as String
                } else if (!Validators.isValueEmpty(DetailsAddress(textDetail.value))) {
                    Validators.asFlow(DetailsAddress(textDetail.value)).value as String
                } else if (addressUnit.isEmpty()) {
                    "واحد را وارد کنید"
                } else if (addressNo.isEmpty()) {
                    "پلاک را وارد کنید"
                } else if (!Validators.isValueEmpty(PostalCode(postalCode.value))) {
                    Validators.asFlow(PostalCode(postalCode.value)).value as String
                } else {
                    // The map coordinates check comes last and is keyed only on text being empty,
                    // so its prompt can only appear once every typed field has passed.
                    if (text.isEmpty()) "مختصات جغرافیایی را روی نقشه انتخاب کنید" else null
                }
            }

            // Like several cases below, this sends one fixed event to the captured screen and
            // reports Unit.
            1 -> run {
                (captured as AddressScreen).onEvent(OrderEvent.Refresh); Unit
            }

            2 -> run {
                (captured as SupportScreen).onEvent(CallbackEvent.Dismiss); Unit
            }

            3 -> run {
                (captured as VerificationScreen).onEvent(ChangePasswordEvent.Submit); Unit
            }

            4 -> run {
                (captured as SupportScreen).onEvent(CardEvent.Tap); Unit
            }

            5 -> run {
                Navigator.show(3, null, captured as RegistrationSuccessScreen)
                Unit
            }

            6 -> run {
                (captured as ComplaintsScreen).onEvent(ComplaintSearchComplaint()); Unit
            }

            7 -> run {
                (captured as AlmeLinModel).displayName.length
                null
            }

            8 -> run {
                (captured as SupportScreen).onEvent(SupportSheetEvent.Close); Unit
            }

            9 -> run {
                (captured as AddressScreen).onEvent(CitySelectEvent.Close); Unit
            }

            10 -> run {
                // The cast to SuccessGetIsValidVersions happens only inside the controller block,
                // so with no map controller nothing is opened and the effect's subtype is never
                // checked.
                val effect = captured as AppEffect
                MapHolder.controller?.let { controller ->
                    val url = (effect as SuccessGetIsValidVersions).response.url
                    // A null response url falls back to a fixed address, so some URL is always
                    // opened when a controller exists.
                    controller.openUrl(url ?: "https://academy.example/app/#my-container")
                }
                Unit
            }

            11 -> run {
                (captured as SupportScreen).onEvent(SupportPageEvent.Open); Unit
            }

            // Opens the branch in the maps app. A null controller, lat, lon or title throws
            // NullPointerException before the sheet is touched.
            12 -> run {
                (captured as BranchResult).let { item ->
                    MapHolder.controller!!.openMapsApp(
                        lat = item.lat!!.toDouble(),
                        lon = item.lon!!.toDouble(),
                        label = item.title!!
                    )
                }
                // The current sheet is hidden and then cleared to null, so later reads of
                // currentSheet see no sheet. This runs only if the maps call returned without
                // throwing.
                val sheetState = BottomSheetState.currentSheet
                sheetState.value?.hide()
                sheetState.value = null
                Unit
            }

            // Works like the branch case, but here only the controller is asserted non-null and
            // the locker's fields are used as they are.
            13 -> run {
                (captured as LockerResult).let { item ->
                    MapHolder.controller!!.openMapsApp(
                        lat = item.lat.toDouble(),
                        lon = item.lon.toDouble(),
                        label = item.description
                    )
                }
                val sheetState = BottomSheetState.currentSheet
                sheetState.value?.hide()
                sheetState.value = null
                Unit
            }

            14 -> run {
                (captured as Disposable).dispose(); Unit
            }

            15 -> return (captured as LazyChannel).channel()
            16 -> run {
                (captured as BottomSheetHost).hide(); Unit
            }

            17 -> run {
                (captured as NotificationsScreen).getState().showTopBar.value = false
                Unit
            }

            18 -> run {
                // Wraps the request together with its own channel in a ChannelWriteTask. It then
                // passes the task, the application scope, the IO dispatcher and 2 to O_2.G and
                // returns that call's result.
                val req = captured as ChannelRequest
                val dispatcher = DispatcherProvider.io
                val task = ChannelWriteTask(req.channel, req, null)
                return io.ktor.utils.io.O_2.G(AppScope.instance, dispatcher, task, 2)
            }

            19 -> run {
                // Opens an address screen built from the change-destination response.
                Navigator.goTo(AddressScreen(captured as OrderChangeDestinationResponse)); Unit
            }

            20 -> run {
                (captured as ComposeScreen).onEvent(ComposeEvent.Dismiss); Unit
            }

            // The holder is read at invoke time, so this acts on whatever WebView it holds at that
            // moment. A null element makes this a no-op.
            21 -> run {
                (captured as Ref.ObjectRef<WebView?>).element?.goBack(); Unit
            }

            22 -> return captured as io.ktor.utils.io.t_2
            23 -> run {
                Navigator.goTo(LockerDetailsScreen(captured as String)); Unit
            }

            24 -> return (captured as Validatable).validate()
            25 -> run {
                // Unlike case 0, this checks only the contact's name: it returns the same name
                // prompt when the name is empty and null otherwise.
                val result = captured as InsertContactData
                return if (result.contact.name.isEmpty()) "نام مخاطب را وارد کنید" else null
            }

            // Opens the preferences file named APPLICATION in private mode (0) and wraps it in a
            // store. The !! makes a null result throw.
            26 -> return PrefsStore(
                (captured as MainActivity).getSharedPreferences(
                    "APPLICATION",
                    0
                )!!
            )

            27 -> {
                // Builds an open polymorphic descriptor with no element descriptors, passing
                // CallbackLambda 15 and this config. It then pairs the descriptor with the
                // config's serializers module.
                val config = captured as SerializerConfig
                val descriptor = DescriptorFactory.create(
                    "kotlinx.serialization.Polymorphic",
                    DescriptorKinds.polymorphicOpen,
                    emptyArray<Descriptor>(),
                    CallbackLambda(15, config)
                )
                val serializersModule = config.context
                return ScopedDescriptor(descriptor, serializersModule)
            }

            28 -> run {
                // Copies the whole array, from offset 0 for its full size, into a new writer. An
                // empty array copies nothing.
                val src = captured as ByteArray
                return ByteArrayWriter().also {
                    BufferWrites.copy(it, src, 0, src.size)
                }
            }

            else -> run {
                (captured as ShippingState).responseCostEstimate = null
                // Any index outside 0 to 28 lands here, so an unknown index casts captured to
                // ShippingState and clears its cost estimate.
                return Unit
            }
        }
    }
}
