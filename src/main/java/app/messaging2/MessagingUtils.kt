/*
 * Turns an incoming messaging Intent into an analytics event and, when export is enabled, a
 * delivery record; maps response models to result models; builds kotlinx.serialization
 * descriptors; and renders several screens through functions that each take a composer and an Int
 * of change bits. handleMessageIntent drives the messaging path, calling isAnalyticsMessage,
 * logNotificationEvent and isExportToBigQueryEnabled in that order. Each rendering function
 * follows one shape: compute dirty bits, then either skip or build content, then attach a restart
 * lambda to the result of composer.u(). The suppressions let the code reach internal declarations
 * such as BUILTIN_SERIALIZERS and SerialDescriptorImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.messaging2

import D.b
import Db.g
import N.n
import Q.C
import Q.L
import Q.O
import Q.P
import Q.U
import Q.V
import Q.X
import Q.d
import Q.d0
import Q.e
import Q.g
import Q.g0
import Q.i
import Q.j
import Q.k
import Q.l
import Q.m
import Q.n
import Q.q
import Q.u
import Q0.a
import Q0.b
import i0.a
import i0.b
import i0.c
import Y.d
import c0.d
import app.ui.callbacks.ViewActionFunction
import app.checkout.AddressScreen
import app.checkout.CheckoutAction
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.ExtractedText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import ui.compose.OnceSetterLambda
import app.checkout2.CheckoutContent
import checkout.CheckoutRestartLambda
import app.compose.wrappers.ChoiceCardContent
import choices.ChoiceRestartLambda
import app.compose.wrappers.SetFlagAction
import address.search.CityIGTResponse
import app.location.CityIGTResult
import app.mapping.ClickAction
import com.google.firebase.messaging.FirebaseMessaging
import clientplugin.ConfigAction
import contact2.InsertContactResult
import app.contact.response.InsertContactResponse
import app.action.ActionRunner
import credit.CreditRestartLambda
import app.ui.screen2.ComposeScreen
import detailui.DetailItemAction
import detailui.DetailRestartLambda
import app.sheet.SuggestDialog
import equality.ParcelComposeUtils
import helpers.UiHelpersSb
import app.order2.HistoryResult
import app.model.serializers.HistoryResponse
import app.flow.HomeScreenState
import app.flow.MainScreen
import homeui.HomeRestartLambda
import homeui.StateBoxRestartLambda
import listui.ListLayouts
import lists.ListRenderer
import app.register.ui.RegistrationFormContent
import registration.RegistrationRestartLambda
import app.ui.util.ResourceProvider
import app.session.SessionHolder
import app.packaging.PackageValidationResult
import app.packages.validation.PackageValidationResponse
import androidx.compose.ui.zIndex
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.internal.BUILTIN_SERIALIZERS
import kotlinx.serialization.internal.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import org.jetbrains.compose.resources.ResourceReader
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

abstract class MessagingUtils {

    companion object {
        @JvmField
        var messagingInstance: p0.f? = null

        @JvmField
        var defaultToken = ""

        @JvmField
        var defaultTopic = ""

        @JvmField
        var defaultSender = ""

        @JvmField
        var defaultLabel = ""

        @JvmField
        var defaultChannel = ""

        @JvmField
        var pendingCount = 0

        @JvmField
        var retryCount = 0

        @JvmField
        var scaleFactor = 2.0f

        /**
         * Maps a key event's action to a small code: ACTION_DOWN gives 2 and ACTION_UP gives 1.
         * Any other action, for example ACTION_MULTIPLE, gives 0.
         */
        @JvmStatic
        fun getKeyActionType(event: KeyEvent): Int = when (event.action) {
            android.view.KeyEvent.ACTION_DOWN -> 2
            android.view.KeyEvent.ACTION_UP -> 1
            else -> 0
        }

        /**
         * Classifies a code point by the general category that Character.getType returns. The
         * result is true only when that category is one of the seven listed values, and false for
         * letters, digits and everything else.
         */
        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            val type = java.lang.Character.getType(codePoint)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        /**
         * Handles one received message in two independent steps. An analytics event is logged when
         * the message is flagged for analytics, and a delivery record is built and sent when
         * export is enabled and a client is present. A null intent does neither. Failures while
         * sending the record are swallowed, but a failed recipient lookup escapes as a
         * RuntimeException.
         */
        @JvmStatic
        fun handleMessageIntent(intent: Intent?) {
            // isAnalyticsMessage returns false for a null intent, so the !! on the next line runs
            // only on a non-null intent. The event name passed is "_nr".
            if (isAnalyticsMessage(intent)) {
                logNotificationEvent(intent!!.extras, "_nr")
            }
            // Direct-boot deliveries are excluded here as well as in isAnalyticsMessage. The
            // export flag is read only after the cheaper null and action checks pass.
            if (intent != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action && isExportToBigQueryEnabled()) {
                // When the stored messaging object is null, or is not an E2.e_2, nothing is
                // exported. A wrong type yields null through the as? cast.
                val messagingClient = FirebaseMessaging.m.get() as E2.e_2?
                if (messagingClient != null) {
                    var messagePayload: C4.d? = null
                    if (intent != null) {
                        // Missing extras become Bundle.EMPTY, so every lookup below returns null
                        // and falls back to its default: TTL 0, empty strings, priority 0.
                        val extras: Bundle = intent.extras ?: Bundle.EMPTY
                        val ttlValue = extras.get("google.ttl")
                        // The TTL may arrive as an Int or as a String. For example, "3600" parses
                        // to 3600. "abc", a missing value, or any other type all give 0.
                        val ttlSeconds: Int = if (ttlValue is Int) {
                            ttlValue
                        } else if (ttlValue is String) {
                            try {
                                Integer.parseInt(ttlValue)
                            } catch (unused: NumberFormatException) {
                                0
                            }
                        } else {
                            0
                        }
                        // When "google.to" is absent or empty, the recipient is read through
                        // installationsApp.d for the v4.d class instead. An ExecutionException or
                        // InterruptedException there is rethrown as a RuntimeException. That
                        // happens outside the try around the transport step, so it propagates to
                        // the caller.
                        var recipient: String? = extras.getString("google.to")
                        if (TextUtils.isEmpty(recipient)) {
                            try {
                                val installationsApp = e4.g_2.b()
                                val installationsField = v4.c_2.m
                                installationsApp.a()
                                recipient = a.a_2.n((installationsApp.d.a(v4.d::class.java) as v4.c_2).c()) as String?
                            } catch (e: ExecutionException) {
                                throw RuntimeException(e)
                            } catch (e: InterruptedException) {
                                throw RuntimeException(e)
                            }
                        }
                        val firebaseApp = e4.g_2.b()
                        firebaseApp.a()
                        val packageName = firebaseApp.a.packageName
                        // The same z2.e_2.G test on the extras is used in logNotificationEvent to
                        // choose between "display" and "data". Keeping the two calls on the same
                        // bundle keeps the record and the analytics event consistent.
                        val messageType: C4.b_2 =
                            if (z2.e_2.G(extras)) C4.b_2.DISPLAY_NOTIFICATION else C4.b_2.DATA_MESSAGE
                        var deliveredPriority: String? = extras.getString("google.delivered_priority")
                        val delivery: Int
                        // An explicit "google.delivered_priority" wins. If it is absent and
                        // "google.priority_reduced" is "1", delivery is 2. Otherwise
                        // "google.priority" is used.
                        if (deliveredPriority == null && "1" == extras.getString("google.priority_reduced")) {
                            delivery = 2
                        } else {
                            if (deliveredPriority == null) {
                                deliveredPriority = extras.getString("google.priority")
                            }
                            // Worked cases: "high" gives 1, "normal" gives 2, and anything else,
                            // including null, gives 0. A null value reaches 0 because "normal" !=
                            // null is true.
                            delivery = if ("high" == deliveredPriority) {
                                1
                            } else if ("normal" != deliveredPriority) {
                                0
                            } else {
                                2
                            }
                        }
                        // Delivery code 2 maps to priority 5, code 1 maps to 10, and code 0 stays
                        // 0. A reduced-priority message therefore records 5, the same as "normal".
                        val priorityValue = if (delivery == 2) 5 else if (delivery == 1) 10 else 0
                        // The message id prefers "google.message_id", then "message_id", and is
                        // never null in the record. With neither key present, it is the empty
                        // string.
                        val messageId: String = extras.getString("google.message_id")
                            ?: extras.getString("message_id")
                            ?: ""
                        val from = extras.getString("from")
                        // Only topic senders are kept. For example, "/topics/news" is stored as
                        // is, while "12345" or a missing "from" gives the empty string.
                        val fromTopic: String = if (from != null && from.startsWith("/topics/")) from else ""
                        val collapseKey: String = extras.getString("collapse_key") ?: ""
                        // Both labels default to the empty string when absent.
                        // logNotificationEvent reads the same two keys but drops them instead of
                        // storing empty values.
                        val messageLabel: String = extras.getString("google.c.a.m_l") ?: ""
                        val nameLabel: String = extras.getString("google.c.a.c_l") ?: ""
                        // Explicit sender id first, then the sender id of the options, then the project part of the app id
                        val senderId: Long = run {
                            // A "google.c.sender.id" that fails to parse, such as "abc", does not
                            // end the lookup. Control falls through to options.e.
                            if (extras.containsKey("google.c.sender.id")) {
                                try {
                                    return@run java.lang.Long.parseLong(extras.getString("google.c.sender.id"))
                                } catch (unused: NumberFormatException) {
                                }
                            }
                            val senderApp = e4.g_2.b()
                            val options = senderApp.c
                            senderApp.a()
                            val gcmSenderId = options.e
                            if (gcmSenderId != null) {
                                try {
                                    return@run java.lang.Long.parseLong(gcmSenderId)
                                } catch (unused: NumberFormatException) {
                                }
                            }
                            senderApp.a()
                            val applicationId = options.b
                            // Worked example: "1:12345:android:x" splits into four segments, and
                            // the second, "12345", gives 12345. "1:" splits to ["1", ""], and
                            // dropLastWhile removes the empty tail, leaving one segment, so the
                            // result is 0.
                            if (!applicationId.startsWith("1:")) {
                                try {
                                    // An id without the "1:" prefix is parsed whole. For example,
                                    // "987" gives 987, while "abc" gives 0.
                                    java.lang.Long.parseLong(applicationId)
                                } catch (unused: NumberFormatException) {
                                    0L
                                }
                            } else {
                                val segments = applicationId.split(":").dropLastWhile { it.isEmpty() }
                                if (segments.size >= 2) {
                                    val projectSegment = segments[1]
                                    if (projectSegment.isNotEmpty()) {
                                        try {
                                            java.lang.Long.parseLong(projectSegment)
                                        } catch (unused: NumberFormatException) {
                                            0L
                                        }
                                    } else {
                                        0L
                                    }
                                } else {
                                    0L
                                }
                            }
                        }
                        // Any parse that produced a negative number, such as "-5", is recorded as
                        // 0. Only positive sender ids survive.
                        val projectNumber: Long = if (senderId > 0L) senderId else 0L
                        // The arguments are positional, so their order must match the C4.d
                        // constructor. Recipient may still be null here, unlike the string fields,
                        // which all default to the empty string.
                        messagePayload = C4.d(
                            projectNumber,
                            messageId,
                            recipient,
                            messageType,
                            packageName,
                            collapseKey,
                            priorityValue,
                            ttlSeconds,
                            fromTopic,
                            messageLabel,
                            nameLabel
                        )
                    }
                    if (messagePayload != null) {
                        try {
                            val productId: Int = intent.getIntExtra("google.product_id", 111881503)
                            val productData = E2.b_2(productId)
                            val encoding = E2.c_2("proto")
                            val transformer = B4.m_2(5)
                            // A client of another type makes this cast throw ClassCastException.
                            // Like the IllegalArgumentException below, it is a RuntimeException
                            // and is discarded by the catch, so no record is sent.
                            val factoryImpl = messagingClient as H2.q_2
                            val supportedEncodings = factoryImpl.a
                            // The factory must list the "proto" encoding among its supported
                            // encodings. Otherwise the send is abandoned through the exception,
                            // and the caller sees nothing.
                            if (!supportedEncodings.contains(encoding)) {
                                throw IllegalArgumentException(
                                    String.format(
                                        "%s is not supported byt this factory. Supported encodings are: %s.",
                                        encoding,
                                        supportedEncodings
                                    )
                                )
                            }
                            // The transport is built fresh for each message from the factory's b
                            // and c fields and the chosen encoding. The payload is then wrapped
                            // with the product data and passed to C.
                            val transport = P4.c_2(factoryImpl.b, encoding, transformer, factoryImpl.c)
                            val extension = C4.e_2(messagePayload)
                            transport.C(E2.a_2(extension, productData))
                        } catch (unused: RuntimeException) {
                        }
                    }
                }
            }
        }

        /**
         * Copies selected notification extras into a new bundle under short analytics keys and
         * passes it with the event name to a connector. It returns early when e4.g_2.b() throws
         * IllegalStateException, the same guard isExportToBigQueryEnabled uses. If no connector is
         * available, the bundle is built and then dropped.
         */
        @JvmStatic
        fun logNotificationEvent(bundle0: Bundle?, event: String?) {
            try {
                e4.g_2.b()
            } catch (unused: IllegalStateException) {
                return
            }
            // A null bundle becomes an empty one, so every optional key below is skipped and at
            // most "_nmc" is added.
            val bundle = bundle0 ?: Bundle()
            val bundle1 = Bundle()
            // "google.c.a.c_id" and "google.c.a.c_l" are copied whenever non-null, even when
            // empty. The two keys after them are copied only when non-empty.
            val string = bundle.getString("google.c.a.c_id")
            if (string != null) {
                bundle1.putString("_nmid", string)
            }
            val string1 = bundle.getString("google.c.a.c_l")
            if (string1 != null) {
                bundle1.putString("_nmn", string1)
            }
            val string2 = bundle.getString("google.c.a.m_l")
            if (!TextUtils.isEmpty(string2)) {
                bundle1.putString("label", string2)
            }
            val string3 = bundle.getString("google.c.a.m_c")
            if (!TextUtils.isEmpty(string3)) {
                bundle1.putString("message_channel", string3)
            }
            // As in handleMessageIntent, only senders starting with "/topics/" are kept, stored
            // under "_nt". Any other sender adds nothing.
            var string4 = bundle.getString("from")
            if (string4 == null || !string4.startsWith("/topics/")) {
                string4 = null
            }
            if (string4 != null) {
                bundle1.putString("_nt", string4)
            }
            // The timestamp is stored as an Int. "1700" gives 1700. "abc", or a number too large
            // for Int such as "99999999999", throws NumberFormatException and the key is left out.
            val string5 = bundle.getString("google.c.a.ts")
            if (string5 != null) {
                try {
                    bundle1.putInt("_nmt", Integer.parseInt(string5))
                } catch (unused2: NumberFormatException) {
                }
            }
            var deviceTime: String? = null
            // The device-time key is read only when present. A present value that fails to parse
            // is dropped in the same way as the timestamp.
            if (bundle.containsKey("google.c.a.udt")) {
                deviceTime = bundle.getString("google.c.a.udt")
            }
            if (deviceTime != null) {
                try {
                    bundle1.putInt("_ndt", Integer.parseInt(deviceTime))
                } catch (unused3: NumberFormatException) {
                }
            }
            val messageKind = if (z2.e_2.G(bundle)) "display" else "data"
            // The message kind is attached only for the "_nr" and "_nf" events. Other event names
            // are logged without "_nmc".
            if ("_nr" == event || "_nf" == event) {
                bundle1.putString("_nmc", messageKind)
            }
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                bundle1.toString()
            }
            val app = e4.g_2.b()
            app.a()
            // The connector is looked up by the g4.a_2 class from app.d on each call. A null
            // result means the event is not delivered.
            val connector = app.d.a(g4.a_2::class.java) as g4.a_2?
            if (connector != null) {
                (connector as g4.b_2).a(bundle1, event)
            }
        }

        /**
         * Adds the month number with Padding.NONE, so month 3 is written as "3" rather than "03".
         */
        @JvmStatic
        fun applyNoneOne(handle: kotlinx.datetime.format.DateTimeFormatBuilder.WithDate) {
            val mode = kotlinx.datetime.format.Padding.NONE
            handle.monthNumber(mode)
        }

        /**
         * Adds the day of month with Padding.NONE, so day 7 is written as "7" rather than "07".
         */
        @JvmStatic
        fun applyNoneTwo(handle: kotlinx.datetime.format.DateTimeFormatBuilder.WithDate) {
            val mode = kotlinx.datetime.format.Padding.NONE
            handle.dayOfMonth(mode)
        }

        /**
         * True only for a non-null intent that is not a direct-boot delivery, has extras, and
         * carries "google.c.a.e" equal to the string "1". A value of "true" or 1 stored as an Int
         * does not count.
         */
        @JvmStatic
        fun isAnalyticsMessage(intent: Intent?): Boolean {
            if (intent != null && !"com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(
                    intent.action
                )
            ) {
                val extras: BaseBundle = intent.extras ?: return false
                return "1" == extras.getString("google.c.a.e")
            }
            return false
        }

        /**
         * Declared to return Unit but always throws, so code after a call to it never runs.
         */
        @JvmStatic
        fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwOnFailure(value: Any?) {
            // A Result.Failure value holds a throwable in exception, which is rethrown. Any other
            // value, including null, passes through.
            if (value is Result.Failure) {
                throw value.exception
            }
        }

        /**
         * Reports the whole field text, never a slice: startOffset is 0 and partialEndOffset is
         * the full length. For "abc" the end is 3, with partialStartOffset fixed at -1. The
         * selection bounds come from K0.H_2.e and K0.H_2.d applied to fieldValue.b.
         */
        @JvmStatic
        fun toExtractedText(fieldValue: Q0.B_2): ExtractedText {
            val extractedText = ExtractedText()
            val text = fieldValue.a.a
            extractedText.text = text
            extractedText.startOffset = 0
            extractedText.partialEndOffset = text.length
            extractedText.partialStartOffset = -1
            val selection = fieldValue.b
            extractedText.selectionStart = K0.H_2.e(selection)
            extractedText.selectionEnd = K0.H_2.d(selection)
            // Single line only when the text has no line break
            extractedText.flags = if (!fieldValue.a.a.contains('\n')) 1 else 0
            return extractedText
        }

        /**
         * A response with no contact still yields a result, holding null. Otherwise the contact is
         * converted by UiHelpersSb.toResult.
         */
        @JvmStatic
        fun toPlatformText(response: InsertContactResponse): InsertContactResult {
            val contact = response.contact
            return InsertContactResult(if (contact != null) UiHelpersSb.toResult(contact) else null)
        }

        /**
         * Copies fourteen limits positionally: the four envelope values first, then package max
         * height, length, value, weight and width, then the same five minimums. Reordering either
         * list silently swaps limits.
         */
        @JvmStatic
        fun toLayoutState(response: PackageValidationResponse): PackageValidationResult {
            return PackageValidationResult(
                response.envelopMaxValue,
                response.envelopMaxWeight,
                response.envelopMinValue,
                response.envelopMinWeight,
                response.packageMaxHeight,
                response.packageMaxLength,
                response.packageMaxValue,
                response.packageMaxWeight,
                response.packageMaxWidth,
                response.packageMinHeight,
                response.packageMinLength,
                response.packageMinValue,
                response.packageMinWeight,
                response.packageMinWidth
            )
        }

        /**
         * One result per response, in the same order. The list is presized to the input size, and
         * an empty input gives an empty list.
         */
        @JvmStatic
        fun toCityResults(responses: List<CityIGTResponse>): ArrayList<CityIGTResult> {
            val results = ArrayList<CityIGTResult>(responses.size)
            for (response in responses) {
                results.add(CityIGTResult(response.id, response.provinceId, response.provinceTitle, response.title))
            }
            return results
        }

        /**
         * A null list gives null rather than an empty list. A null element gives a null entry at
         * the same index, so positions line up with the input.
         */
        @JvmStatic
        fun toIconItems(responses: List<HistoryResponse?>?): ArrayList<HistoryResult?>? {
            if (responses != null) {
                val results = ArrayList<HistoryResult?>(responses.size)
                for (response in responses) {
                    results.add(
                        if (response != null) HistoryResult(
                            response.date,
                            response.id,
                            response.isFirst,
                            response.isLast,
                            response.orderState,
                            response.time,
                            response.username
                        ) else null
                    )
                }
                return results
            }
            return null
        }

        /**
         * Takes the window bounds of the node and converts two corners back with windowToLocal. It
         * then unpacks each packed Offset with i0.c_2.d and i0.c_2.e into the four values of an
         * i0.d.
         */
        @JvmStatic
        fun toRectF(coordinates: LayoutCoordinates): i0.d {
            val bounds = coordinates.boundsInWindow()
            val topLeft = coordinates.windowToLocal(Offset(bounds.a, bounds.b)).packedValue
            val bottomRight = coordinates.windowToLocal(Offset(bounds.c, bounds.bottom)).packedValue
            return i0.d(i0.c_2.d(topLeft), i0.c_2.e(topLeft), i0.c_2.d(bottomRight), i0.c_2.e(bottomRight))
        }

        /**
         * Shows a SuggestDialog whose content is CheckoutContent(screen, 1), paired with a
         * CheckoutAction(screen, 5) callback. Whatever branch runs, a CreditRestartLambda holding
         * screen and the original changed value is attached to composer.u() when it is non-null.
         */
        @JvmStatic
        fun ViewActionResponse(screen: AddressScreen, composer: Q.p_2, changed: Int) {
            composer.V(1060564402)
            // When the low change bits for screen are unset, composer.i(screen) decides them: true
            // gives 4, false gives 2. Example: changed 0 with composer.i false gives dirty 2, so
            // (2 and 3) is 2 and the skip branch is taken if composer.C() is true.
            val dirty = if ((changed and 6) == 0) (if (composer.i(screen)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.C()) {
                composer.P()
            } else {
                val dialog = SuggestDialog()
                dialog.setContent(16, Y.f.b(-135984831, CheckoutContent(screen, 1), composer), composer, 0)
                composer.U(-941388675)
                val screenChanged = composer.i(screen)
                var actionSlot = composer.L()
                // A new CheckoutAction is built and passed to composer.d0 only when screen changed
                // or the slot read returned the empty marker Q.l_2.a. Otherwise the earlier action
                // object from composer.L() is reused.
                if (screenChanged || actionSlot === Q.l_2.a) {
                    actionSlot = CheckoutAction(screen, 5)
                    composer.d0(actionSlot)
                }
                m2.j_2.u(composer, false, dialog, actionSlot as Function0<*>)
            }
            val scope = composer.u()
            if (scope != null) {
                // The restart lambda receives changed, not dirty, so a rerun recomputes the bits
                // from the same caller-supplied value.
                scope.d = CreditRestartLambda(screen, changed, 0)
            }
        }

        /**
         * Same structure as ViewActionResponse, with different group keys. The callback is
         * ClickAction(screen, 9) and the restart lambda is CheckoutRestartLambda, so the two
         * dialogs differ only in their action and restart.
         */
        @JvmStatic
        fun ActionCallbackUpdater(screen: AddressScreen, composer: Q.p_2, changed: Int) {
            composer.V(1144017576)
            val dirty = if ((changed and 6) == 0) (if (composer.i(screen)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.C()) {
                composer.P()
            } else {
                val dialog = SuggestDialog()
                dialog.setContent(16, Y.f.b(2026729271, CheckoutContent(screen, 1), composer), composer, 0)
                composer.U(-77558736)
                val screenChanged = composer.i(screen)
                var actionSlot = composer.L()
                if (screenChanged || actionSlot === Q.l_2.a) {
                    actionSlot = ClickAction(screen, 9)
                    composer.d0(actionSlot)
                }
                m2.j_2.u(composer, false, dialog, actionSlot as Function0<*>)
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = CheckoutRestartLambda(screen, changed, 0)
            }
        }

        /**
         * Renders the selector unless the connected state is true, in which case it collapses the
         * expanded flag and calls w7.a_2.c instead. The expanded flag, the two index holders and
         * the Animatable are stored in composer slots and created only when a slot is empty, so
         * they persist across passes.
         */
        @JvmStatic
        fun RenderSelector(viewModel: MainScreen, composer: Q.p_2, changed: Int) {
            val policy = Q.P_2.f
            composer.V(2045656366)
            // Unlike the other renderers, this ORs the composer.i bit into changed
            // unconditionally. Example: changed 1 and composer.i true give 5, so (5 and 3) is 1,
            // not 2, and rendering proceeds.
            val dirty = changed or (if (composer.i(viewModel)) 4 else 2)
            if ((dirty and 3) == 2 && composer.C()) {
                composer.P()
            } else {
                composer.U(1723523076)
                var expandedSlot = composer.L()
                val empty = Q.l_2.a
                if (expandedSlot === empty) {
                    expandedSlot = Q.d.L(false, policy)
                    composer.d0(expandedSlot)
                }
                val expandedState = expandedSlot as Q.W_2
                composer.q(false)
                // While SessionHolder.connectedState is true, the expanded flag is forced to false on
                // each composition and the selector is not drawn. It is therefore collapsed when
                // that state turns false.
                if (SessionHolder.connectedState.value as Boolean) {
                    composer.U(1889695350)
                    expandedState.value = false
                    w7.a_2.c(0, composer)
                    composer.q(false)
                } else {
                    composer.U(1889819877)
                    composer.U(1723529385)
                    var firstSlot = composer.L()
                    if (firstSlot === empty) {
                        firstSlot = Q.d.L(null, policy)
                        composer.d0(firstSlot)
                    }
                    val firstIndexState = firstSlot as Q.W_2
                    var secondSlot = Q0.r_2.g(composer, false, 1723531625)
                    if (secondSlot === empty) {
                        secondSlot = Q.d.L(null, policy)
                        composer.d0(secondSlot)
                    }
                    val secondIndexState = secondSlot as Q.W_2
                    var requesterSlot = Q0.r_2.g(composer, false, 1723533757)
                    if (requesterSlot === empty) {
                        // The Animatable starts at 0f and is created once. Later passes reuse the
                        // stored instance, so its current value carries over between passes.
                        requesterSlot = androidx.compose.animation.core.Animatable(0f)
                        composer.d0(requesterSlot)
                    }
                    val requester = requesterSlot as androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
                    composer.q(false)
                    val fillModifier = androidx.compose.foundation.layout.c_2.b
                    // Outer box node
                    val boxPolicy = w.o_2.e(c0.b_2.a, false)
                    val boxKey = composer.P
                    val boxLocals = composer.n()
                    val boxModifier = c0.a_2.c(composer, fillModifier)
                    val nodeFactory: B0.n_2 = B0.i_2.b
                    composer.X()
                    // composer.O selects between composer.m(nodeFactory) and composer.g0(). The
                    // Q.d.T calls that follow pass the box policy, locals and modifier with their
                    // setters on both paths.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    val setPolicy: B0.h = B0.i_2.e
                    Q.d.T(composer, boxPolicy, setPolicy)
                    val setLocals: B0.h = B0.i_2.d
                    Q.d.T(composer, boxLocals, setLocals)
                    val setKey: B0.h = B0.i_2.f
                    // m2.j_2.s receives the key when composer.O is true or when the stored value
                    // read by composer.L() differs from boxKey. The same test is repeated for the
                    // inner column.
                    if (composer.O || composer.L() != boxKey) {
                        m2.j_2.s(boxKey, composer, boxKey, setKey)
                    }
                    val setModifier: B0.h = B0.i_2.c
                    Q.d.T(composer, boxModifier, setModifier)
                    val alignment = c0.b_2.n
                    composer.U(1535658920)
                    val sourceSlot = composer.L()
                    val interactionSource = (if (sourceSlot === empty) m2.j_2.q(composer) else sourceSlot) as v.i_2
                    var clickSlot = Q0.r_2.g(composer, false, 1535662243)
                    // ActionRunner(21) is built only when its slot is empty and is never rebuilt,
                    // because no input is checked for it.
                    if (clickSlot === empty) {
                        clickSlot = ActionRunner(21)
                        composer.d0(clickSlot)
                    }
                    val onClick = clickSlot as Function0<*>
                    composer.q(false)
                    val modifierCompanion = c0.n_2.a
                    // The clickable column gets zIndex 1, while the AnimatedEffect emitted after
                    // it in the same box gets zIndex 0. The column is therefore drawn above the
                    // effect.
                    val columnModifier = (
                        androidx.compose.foundation.a_2.d(modifierCompanion, interactionSource, null, false, null, onClick, 28)
                    ).zIndex(
                        1.0f
                    ).d(fillModifier)
                    // Inner column node
                    val columnPolicy = w.t_2.a(w.j_2.c, alignment, composer, 48)
                    val columnKey = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = c0.a_2.c(composer, columnModifier)
                    composer.X()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    Q.d.T(composer, columnPolicy, setPolicy)
                    Q.d.T(composer, columnLocals, setLocals)
                    if (composer.O || composer.L() != columnKey) {
                        m2.j_2.s(columnKey, composer, columnKey, setKey)
                    }
                    Q.d.T(composer, columnMaterialized, setModifier)
                    Ec.a_2.P(0, composer)
                    val expanded = expandedState.value as Boolean
                    val firstIndex = firstIndexState.value as Int?
                    val secondIndex = secondIndexState.value as Int?
                    composer.U(1947998849)
                    val viewModelChanged = composer.i(viewModel)
                    var selectSlot = composer.L()
                    if (viewModelChanged || selectSlot === empty) {
                        // Rebuilt when viewModel changes. Note the argument order: expanded, then
                        // second, then first index state. Swapping the last two would swap which
                        // index the selection writes.
                        selectSlot = OnceSetterLambda(viewModel, expandedState, secondIndexState, firstIndexState)
                        composer.d0(selectSlot)
                    }
                    val onSelect = selectSlot as Function2<*, *, *>
                    composer.q(false)
                    // Passes only viewModel's bits (dirty and 0xe) plus the constant 0x8000. For
                    // example, dirty 4 becomes 4 or 32768, which is 32772.
                    ResourceProvider.SelectorContent(
                        viewModel,
                        expanded,
                        firstIndex,
                        secondIndex,
                        requester,
                        onSelect,
                        composer,
                        (dirty and 0xe) or 0x8000
                    )
                    composer.q(true)
                    ParcelComposeUtils.AnimatedEffect(
                        modifierCompanion.zIndex(0.0f).d(fillModifier),
                        300,
                        500.0f,
                        1000.0f,
                        composer,
                        3510
                    )
                    composer.q(true)
                    composer.q(false)
                }
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = HomeRestartLambda(viewModel, changed, 3)
            }
        }

        /**
         * Renders one choice card and keeps a per-item expanded flag, which starts false. content
         * is drawn above the card only while that flag is true. A click runs SetFlagAction with
         * selectedIndex, index and the flag. The restart lambda receives every argument plus
         * changed.
         */
        @JvmStatic
        fun renderListItem(
            modifier: c0.q_2,
            selectedIndex: Q.b0_2,
            cornerRadius: Int,
            itemIndex: Q.b0_2,
            items: List<*>,
            icons: List<*>,
            index: Int,
            item: String,
            content: Y.a_2,
            composer: Q.p_2,
            changed: Int
        ) {
            composer.V(1404861180)
            var dirty: Int
            // Each of the nine parameters owns two change bits, three bits apart: masks 6, 0x30,
            // 0x180 and so on up to 0x6000000. A pair that the caller left at zero is filled from
            // composer.g, composer.e or composer.i: the higher bit when true, the lower when
            // false.
            if ((changed and 6) == 0) {
                dirty = (if (composer.g(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(selectedIndex)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.e(cornerRadius)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(itemIndex)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.i(items)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.i(icons)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.e(index)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.g(item)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.i(content)) 67108864 else 33554432)
            }
            // Skipping needs bit 0 clear and every parameter at its lower "unchanged" bit.
            // Example: changed 0 with all nine checks false gives
            // 2+16+128+1024+8192+65536+524288+4194304+33554432 = 38347922. If items alone reports
            // true, it adds 16384 instead of 8192, and the item renders.
            if ((0x2492493 and dirty) == 38347922 && composer.C()) {
                composer.P()
            } else {
                // itemIndex is set to this item's index first, on every pass that renders.
                itemIndex.k(index)
                composer.U(-1202491762)
                var expandedSlot = composer.L()
                val empty = Q.l_2.a
                if (expandedSlot === empty) {
                    expandedSlot = Q.d.L(false, Q.P_2.f)
                    composer.d0(expandedSlot)
                }
                val expandedState = expandedSlot as Q.W_2
                composer.q(false)
                composer.U(-1202490444)
                if (expandedState.value as Boolean) {
                    // The shift moves content's bits from positions 25 and 26 down to 4 and 5. For
                    // example, 33554432 shr 21 is 16, which the 0x70 mask keeps.
                    content.d(selectedIndex.j(), composer, (dirty shr 21) and 0x70)
                }
                composer.q(false)
                val clipped = Sc.i_2.m(androidx.compose.foundation.layout.a_2.j(modifier, 2f), D.e_2.d(8f))
                composer.U(-1202482701)
                val sourceSlot = composer.L()
                val interactionSource = (if (sourceSlot === empty) m2.j_2.q(composer) else sourceSlot) as v.i_2
                composer.q(false)
                composer.U(-1202477842)
                // The click action is rebuilt when index's bits equal 1048576 or selectedIndex's
                // bits equal 32, meaning the true result of the check. An unchanged index and
                // selection reuse the stored action.
                val invalid = (if ((dirty and 0x380000) == 1048576) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0)
                var clickSlot = composer.L()
                if (invalid != 0 || clickSlot === empty) {
                    clickSlot = SetFlagAction(selectedIndex, index, expandedState)
                    composer.d0(clickSlot)
                }
                val onClick = clickSlot as Function0<*>
                composer.q(false)
                val clickable = androidx.compose.foundation.a_2.d(clipped, interactionSource, null, false, null, onClick, 28)
                val colors = N.f0_2.h((composer.l(N.v_2.a) as N.t_2).n, composer, 0)
                N.f0_2.b(
                    clickable,
                    if (index == 0) D.e_2.b(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                    else if (index == items.size - 1) D.e_2.b(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                    else D.e_2.b(0, 0, 0, 0),
                    colors,
                    null,
                    Y.f.b(-887491346, ChoiceCardContent(modifier, selectedIndex, index, icons, item), composer),
                    composer,
                    196608,
                    24
                )
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = ChoiceRestartLambda(
                    modifier,
                    selectedIndex,
                    cornerRadius,
                    itemIndex,
                    items,
                    icons,
                    index,
                    item,
                    content,
                    changed
                )
            }
        }

        /**
         * Renders a padded list whose content is a ViewActionFunction built from state and
         * viewModel. A StateBoxRestartLambda holding both and changed is attached afterwards.
         */
        @JvmStatic
        fun renderStateBox(viewModel: MainScreen, state: HomeScreenState, composer: Q.p_2, changed: Int) {
            composer.V(303293922)
            val dirty = if ((changed and 6) == 0) (if (composer.i(viewModel)) 4 else 2) or changed else changed
            val checkedDirty = if ((changed and 0x30) == 0) dirty or (if (composer.i(state)) 32 else 16) else dirty
            // The mask 0x13 checks bit 0 and the lower bit of each parameter. For example, changed
            // 0 with both composer.i calls false gives 2 or 16, which is 18, so the skip branch
            // applies if composer.C() is true.
            if ((checkedDirty and 0x13) == 18 && composer.C()) {
                composer.P()
            } else {
                val zero = 0f
                val padding = w.O_2(16f, zero, zero, zero)
                composer.U(668791888)
                // Kotlin's or on Booleans evaluates both sides, so composer.i(state) and
                // composer.i(viewModel) both run on every pass, unlike with ||.
                val invalid = composer.i(state) or composer.i(viewModel)
                var contentSlot = composer.L()
                if (invalid || contentSlot === Q.l_2.a) {
                    contentSlot = ViewActionFunction(state, 8, viewModel)
                    composer.d0(contentSlot)
                }
                val listContent = contentSlot as Function1<*, *>
                composer.q(false)
                ListLayouts.PaddedList(null, null, padding, null, null, null, false, listContent, composer, 384, 251)
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = StateBoxRestartLambda(viewModel, state, changed, 0)
            }
        }

        /**
         * Lists screen.uiState().items through ListRenderer.ItemList. The key function is
         * ConfigAction(9) and the item renderer is DetailItemAction(screen, 1).
         */
        @JvmStatic
        fun RenderDetailList(screen: ComposeScreen, composer: Q.p_2, changed: Int) {
            composer.V(-1365168141)
            val dirty = if ((changed and 6) == 0) (if (composer.i(screen)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.C()) {
                composer.P()
            } else {
                // toMutableList makes a new list on every rendering pass, so ItemList never holds
                // the ui state's own list.
                val renderItems = screen.uiState().items.toMutableList()
                composer.U(1997053415)
                var keySlot = composer.L()
                val empty = Q.l_2.a
                // The key function is created only when its slot is empty and never depends on
                // screen. Only the item renderer is rebuilt when screen changes.
                if (keySlot === empty) {
                    keySlot = ConfigAction(9)
                    composer.d0(keySlot)
                }
                val itemKey = keySlot as Function1<*, *>
                composer.q(false)
                composer.U(1997055827)
                val screenChanged = composer.i(screen)
                var itemSlot = composer.L()
                if (screenChanged || itemSlot === empty) {
                    itemSlot = DetailItemAction(screen, 1)
                    composer.d0(itemSlot)
                }
                val itemContent = itemSlot as Function2<*, *, *>
                composer.q(false)
                ListRenderer.ItemList(itemKey, renderItems, itemContent, 0L, composer, 6, 8)
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = DetailRestartLambda(screen, changed, 1)
            }
        }

        @JvmStatic
        fun primitiveDescriptor(serialName: String): PrimitiveSerialDescriptor {
            // The kind is always PrimitiveKind.STRING whatever the name, so this cannot build a
            // descriptor for another primitive kind.
            val kind = PrimitiveKind.STRING
            // Blank names are rejected. A name already used by a serializer in BUILTIN_SERIALIZERS is
            // rejected too, so each name resolves to one serializer.
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            // Each call scans every builtin serializer and compares names exactly. "kotlin.String"
            // is rejected, while a differently cased or prefixed name passes.
            for (value in BUILTIN_SERIALIZERS.values) {
                val serializer = value as KSerializer<*>
                if (serialName == serializer.descriptor.serialName) {
                    throw IllegalArgumentException(
                        ("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " +
                                serialName + " there already exists " + serializer::class.simpleName +
                                ".\n                Please refer to SerialDescriptor documentation for additional information.\n            ").trimIndent()
                    )
                }
            }
            return PrimitiveSerialDescriptor(serialName, kind)
        }

        /**
         * left and top come from offset through i0.c_2.d and i0.c_2.e. right and bottom add
         * i0.f.d(size) and i0.f.b(size) to them. For example, if offset reads 10 and 20 and size
         * reads 30 and 40, the result is 10, 20, 40, 60.
         */
        @JvmStatic
        fun rectOf(offset: Long, size: Long): i0.d {
            val left = i0.c_2.d(offset)
            val top = i0.c_2.e(offset)
            val x = i0.c_2.d(offset)
            val right = i0.f.d(size) + x
            val y = i0.c_2.e(offset)
            val bottom = i0.f.b(size) + y
            return i0.d(left, top, right, bottom)
        }

        /**
         * Builds a SuggestDialog with a RegistrationFormContent for the screen, two stored
         * requesters and a variant, then shows it. The variant depends on the customer's contact
         * type.
         */
        @JvmStatic
        fun RegistrationUpdater(screen: AddressScreen, composer: Q.p_2, changed: Int) {
            composer.V(347926455)
            val dirty = if ((changed and 6) == 0) (if (composer.i(screen)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.C()) {
                composer.P()
            } else {
                composer.U(-397516442)
                val firstSlot = composer.L()
                val empty = Q.l_2.a
                // Each requester is made by Ac.k_2.c(composer) only when its slot is empty, so
                // both keep their identity across passes. The second slot is read through Q0.r_2.g
                // with its own key.
                val firstRequester = (if (firstSlot === empty) Ac.k_2.c(composer) else firstSlot) as h0.n_2
                val secondSlot = Q0.r_2.g(composer, false, -397514490)
                val secondRequester = (if (secondSlot === empty) Ac.k_2.c(composer) else secondSlot) as h0.n_2
                composer.q(false)
                val dialog = SuggestDialog()
                // The form of the second receiver's chosen type: 0 guard, 1 store, 2 neighbour, 3 family.
                val variant = when (screen.getCustomerModel().contactType.value) {
                    contact.ContactType.GUARD -> 0
                    contact.ContactType.STORE -> 1
                    contact.ContactType.NEIGHBOR -> 2
                    else -> 3
                }
                dialog.setContent(
                    0,
                    Y.f.b(-768194115, RegistrationFormContent(screen, firstRequester, secondRequester, variant), composer),
                    composer,
                    1
                )
                // show() is called on every pass that does not skip, and each such pass constructs
                // a new SuggestDialog object.
                dialog.show()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = RegistrationRestartLambda(screen, changed, 3)
            }
        }

        @JvmStatic
        fun buildClassDescriptor(
            serialName: String,
            parameterDescriptors: Array<SerialDescriptor>,
            configure: (ClassSerialDescriptorBuilder) -> Unit
        ): SerialDescriptorImpl {
            // The blank check runs before configure, so configure is never invoked for a blank
            // name such as "  ".
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            val builder = ClassSerialDescriptorBuilder(serialName)
            configure.invoke(builder)
            // configure runs before builder.elementNames.size is read, so the element count
            // includes everything configure added.
            return SerialDescriptorImpl(serialName, StructureKind.CLASS, builder.elementNames.size, parameterDescriptors.toList(), builder)
        }

        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String,
            kind: SerialKind,
            parameterDescriptors: Array<SerialDescriptor>,
            configure: (ClassSerialDescriptorBuilder) -> Unit
        ): SerialDescriptorImpl {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            // The blank check comes first, so a blank name with StructureKind.CLASS reports the
            // blank-name error, not the CLASS one.
            if (kind == StructureKind.CLASS) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            val builder = ClassSerialDescriptorBuilder(serialName)
            configure.invoke(builder)
            return SerialDescriptorImpl(serialName, kind, builder.elementNames.size, parameterDescriptors.toList(), builder)
        }

        /**
         * Takes the same checks in the same order as buildSerialDescriptor, but accepts no
         * configure function.
         */
        @JvmStatic
        fun buildEmptySerialDescriptor(serialName: String, kind: SerialKind, parameterDescriptors: Array<SerialDescriptor>): SerialDescriptorImpl {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            if (kind == StructureKind.CLASS) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            val builder = ClassSerialDescriptorBuilder(serialName)
            // No configure step runs, so the element count is whatever ClassSerialDescriptorBuilder
            // starts with.
            return SerialDescriptorImpl(serialName, kind, builder.elementNames.size, parameterDescriptors.toList(), builder)
        }

        /**
         * A cause that is already a java.util.concurrent.CancellationException is passed to
         * channel.g unchanged. Any other cause, including null, is wrapped by Bb.F_2.a with the
         * "Channel was consumed" message and the original cause attached.
         */
        @JvmStatic
        fun cancelOnConsumed(channel: Db.w_2, cause: Throwable?) {
            val cancellation: CancellationException? = if (cause is CancellationException) cause else null
            channel.g(cancellation ?: Bb.F_2.a("Channel was consumed, consumer had failed", cause))
        }

        /**
         * Wraps the throwable in Result.Failure without throwing. Passing the result to
         * throwOnFailure rethrows that same throwable.
         */
        @JvmStatic
        fun failureOf(exception: Throwable): Result.Failure {
            return Result.Failure(exception)
        }

        /**
         * Returns false when e4.g_2.b() throws IllegalStateException. Otherwise it checks the
         * "com.google.firebase.messaging" shared preferences first, then the application's
         * manifest metadata.
         */
        @JvmStatic
        fun isExportToBigQueryEnabled(): Boolean {
            try {
                e4.g_2.b()
            } catch (unused: IllegalStateException) {
                return false
            }
            val app = e4.g_2.b()
            app.a()
            val context: Context = app.a
            val sharedPreferences: SharedPreferences = context.getSharedPreferences(
                "com.google.firebase.messaging",
                0
            )
            // A stored preference wins even when it is false, and the manifest is then not
            // consulted.
            if (sharedPreferences.contains("export_to_big_query")) {
                return sharedPreferences.getBoolean("export_to_big_query", false)
            }
            try {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    val applicationInfo = packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    )
                    if (applicationInfo != null) {
                        val metaData = applicationInfo.metaData
                        // Metadata is used only when the key exists. A NameNotFoundException, a
                        // null package manager or missing metadata all fall through to false.
                        if (metaData != null && metaData.containsKey("delivery_metrics_exported_to_big_query_enabled")) {
                            return applicationInfo.metaData.getBoolean(
                                "delivery_metrics_exported_to_big_query_enabled",
                                false
                            )
                        }
                    }
                }
            } catch (unused: PackageManager.NameNotFoundException) {
            }
            return false
        }

        /**
         * Builds a value from bounds: a fixed minimum of 0, a maximum capped at 262142, and a
         * second pair derived from l3.f.l. These four values go positionally to l3.f.a.
         */
        @JvmStatic
        fun computeBounds(bounds: Long, wrap: Boolean, mode: Int, width: Float): Long {
            val unbounded = Int.MAX_VALUE
            var maxValue: Int
            // && binds before ||, so this is (!wrap && mode != 2) || !W0.a_2.d(bounds). With wrap
            // false and mode 2, only W0.a_2.d decides, and W0.a_2.h supplies the maximum when it
            // returns true.
            if (!wrap && mode != 2 || !W0.a_2.d(bounds)) {
                maxValue = Int.MAX_VALUE
            } else {
                maxValue = W0.a_2.h(bounds)
            }
            if (W0.a_2.j(bounds) != maxValue) {
                // When W0.a_2.j(bounds) differs from the chosen maximum, maxValue becomes the
                // result of m9.q_2.m applied to E.c0_2.p(width), that value and the maximum.
                maxValue = m9.q_2.m(E.c0_2.p(width), W0.a_2.j(bounds), maxValue)
            }
            val otherMax = W0.a_2.g(bounds)
            // Math.min(0, 262142) is always 0, so the minimum passed on is 0.
            val minValue = Math.min(0, 262142)
            // Int.MAX_VALUE passes through unchanged, while other values are capped. For example,
            // 300000 becomes 262142 and 1000 stays 1000.
            val capped: Int = if (maxValue == Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else {
                Math.min(maxValue, 262142)
            }
            val otherLimit = l3.f.l(if (capped == Int.MAX_VALUE) minValue else capped)
            // When W0.a_2.g(bounds) is Int.MAX_VALUE, the second upper value stays Int.MAX_VALUE.
            // Otherwise it is the smaller of that value and otherLimit.
            val otherCapped = if (otherMax != Int.MAX_VALUE) Math.min(otherLimit, otherMax) else unbounded
            return l3.f.a(minValue, capped, Math.min(otherLimit, 0), otherCapped)
        }

        /**
         * Calls ic.b_2.a(0, composer) before reading local through composer.l. The value is cast
         * to ResourceReader, so a value of another type throws ClassCastException.
         */
        @JvmStatic
        fun currentOf(local: Q.k0_2, composer: Q.p_2): ResourceReader {
            composer.U(-1260790148)
            ic.b_2.a(0, composer)
            val current = composer.l(local) as ResourceReader
            composer.q(false)
            return current
        }

        /**
         * Converts only the key code through m9.g_2.e. The action and modifiers of the event do
         * not affect the result.
         */
        @JvmStatic
        fun keyOf(event: KeyEvent): Long {
            return m9.g_2.e(event.keyCode)
        }
    }

    /**
     * These fourteen members have no shared default, so every concrete subclass must implement
     * each of them. The companion functions above do not call them.
     */
    abstract fun edgeOffset(): Int

    abstract fun exceedsThreshold(value: Float): Boolean

    abstract fun checkView(view: View): Boolean

    abstract fun checkOffsets(first: Float, second: Float): Boolean

    abstract fun checkViewOffset(view: View, offset: Float): Boolean

    abstract fun applyMargins(params: ViewGroup.MarginLayoutParams, start: Int, end: Int)

    abstract fun marginOf(params: ViewGroup.MarginLayoutParams): Int

    abstract fun fractionAt(position: Int): Float

    abstract fun minEdge(): Int

    abstract fun maxEdge(): Int

    abstract fun startEdge(): Int

    abstract fun endEdge(): Int

    abstract fun edgeOf(view: View): Int

    abstract fun parentEdge(parent: CoordinatorLayout): Int
}
