/*
 * Routes each value emitted to this collector to one behaviour chosen by mode, casting both the
 * value and the target to the types that mode expects. The modes push numbers into an animation,
 * forward items to a channel, fill a code field and submit it on one of three screens, track
 * active user interactions, register or unregister the SMS code receiver, dispatch results and
 * messages, and advance a pager after a delay. The only state kept across calls is the
 * SmsRetrieverControl.registered flag, which mode 8 reads and writes. A value or target of the
 * wrong type for the mode fails with a ClassCastException.
 */
package app.ui.bridge

import android.content.IntentFilter
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager

import animation.Animations
import channels.ChannelScope
import events.ResultEvent
import flow.ValueCollector
import flowsupport.Markers
import handlers.MessageHandler
import ime.Api34Input
import ime.InputSession
import input.TextValue
import interaction.DragBegin
import interaction.DragCancel
import interaction.DragEnd
import interaction.FocusIn
import interaction.FocusOut
import interaction.HoverEnter
import interaction.HoverExit
import interaction.UserInteraction
import ir.bravifen.melmevik.data.model.common.ResponseParent
import ir.bravifen.melmevik.ui.main.MainActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import messages.Message
import pager.PageController
import pager.PageScroller
import result.ResultState
import result.SuccessResult
import screens.ScreenViewModel
import signin.SignInViewModel
import signin.SubmitSignInCode
import signup.SignUpViewModel
import signup.SubmitSignUpCode
import smsreceiver.ReceiverCompat
import smsreceiver.SmsCodeReceiver
import smsretriever.SmsRetrieverControl
import snapshot.ObservableList
import verify.CodeEntryViewModel
import verify.SubmitVerifyCode
import kotlin.time.Duration.Companion.seconds

/**
 * The mode and target are fixed at construction and must match each other: for example, mode 4
 * needs a SignInViewModel target and String values, and mode 11 needs a MessageHandler target and
 * Message values.
 */
class ActionCollector(val mode: Int, val target: Any?) : ValueCollector<Any?> {

    /**
     * Wraps a suspend block in mode 7, so every emitted value is passed to the block except a
     * successful response whose code is 7.
     */
    constructor(block: suspend (Any?) -> Unit) : this(7, block)

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Casting to Number accepts any numeric type, so an Int 3 and a Double 3.0 both
                // become 3.0f.
                val floatValue = (value as Number).toFloat()
                (target as FloatValueHolder).animatable.update(floatValue)
            }
            1 -> {
                // Null elements are sent as a marker object.
                (target as ChannelScope).channel.send(value ?: Markers.NULL)
            }
            2 -> {
                val code = value as String
                val viewModel = target as CodeEntryViewModel
                // An empty code is ignored, and neither the field nor the submit action is
                // touched. The code is stored before the action is dispatched, so codeState
                // already holds it when the action runs.
                if (code.length > 0) {
                    viewModel.codeState.value = TextValue(code)
                    viewModel.onAction(SubmitVerifyCode)
                }
            }
            3 -> {
                val session = target as InputSession
                // Below API 34 this mode does nothing, and the emitted value is never read here.
                if (Build.VERSION.SDK_INT >= 34) {
                    val manager: InputMethodManager = session.inputMethodManager()
                    val view = session.view as View
                    Api34Input.handle(manager, view)
                }
            }
            4 -> {
                val code = value as String
                val viewModel = target as SignInViewModel
                if (code.length > 0) {
                    viewModel.codeState.value = TextValue(code)
                    viewModel.onAction(SubmitSignInCode)
                }
            }
            5 -> {
                val interactions = target as ObservableList<UserInteraction>
                // Each end event removes the start event it carries, so the list holds only
                // interactions still in progress. After HoverEnter A and FocusIn B, a HoverExit
                // for A leaves just B. Interaction types not listed here are ignored.
                when (val interaction = value as UserInteraction) {
                    is HoverEnter -> interactions.add(interaction)
                    is HoverExit -> interactions.remove(interaction.enter)
                    is FocusIn -> interactions.add(interaction)
                    is FocusOut -> interactions.remove(interaction.focus)
                    is DragBegin -> interactions.add(interaction)
                    is DragEnd -> interactions.remove(interaction.start)
                    is DragCancel -> interactions.remove(interaction.start)
                }
            }
            6 -> {
                val code = value as String
                val viewModel = target as SignUpViewModel
                if (code.length > 0) {
                    viewModel.codeState.value = TextValue(code)
                    viewModel.onAction(SubmitSignUpCode)
                }
            }
            7 -> {
                // A response with code 7 starts a deferred action instead of being forwarded.
                if (value is SuccessResult<*> && (value.data as ResponseParent).code == 7) {
                    // A new MainScope is created for each such response, and the block is not
                    // called for it.
                    MainScope().launch(block = DeferredAction(2, null, 7))
                    return
                }
                (target as suspend (Any?) -> Unit).invoke(value)
            }
            8 -> {
                val isEnabled = value as Boolean
                val hostActivity = target as MainActivity
                when (isEnabled) {
                    true -> {
                        // The receiver is registered only while the flag is clear, but the
                        // retriever is started again on every true value.
                        if (!SmsRetrieverControl.registered) {
                            val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                            // API 33 and later register through ReceiverCompat. Older versions
                            // call registerReceiver on the activity directly.
                            if (Build.VERSION.SDK_INT >= 33) {
                                ReceiverCompat.register(hostActivity, SmsCodeReceiver, filter)
                            } else {
                                hostActivity.registerReceiver(SmsCodeReceiver, filter)
                            }
                            SmsRetrieverControl.registered = true
                        }
                        SmsRetrieverControl.start(hostActivity)
                    }
                    false -> {
                        if (SmsRetrieverControl.registered) {
                            // The finally block clears the flag even when unregistering throws, so
                            // a later true value registers the receiver again.
                            try {
                                hostActivity.unregisterReceiver(SmsCodeReceiver)
                            } catch (e: IllegalArgumentException) {
                                // The receiver was not registered.
                            } finally {
                                SmsRetrieverControl.registered = false
                            }
                        }
                    }
                }
            }
            9 -> {
                val result = value as ResultState
                (target as ScreenViewModel).dispatch(ResultEvent(result, 9))
            }
            // emit returns only after the eight-second wait and the scroll have finished.
            10 -> waitAndRetry((value as Number).toInt())
            11 -> {
                (target as MessageHandler).handle(value as Message)
            }
            else -> {
                // Any mode above 11 or below 0 lands here. The target is called only when the
                // value is false, and a true value does nothing.
                if (!(value as Boolean)) (target as () -> Any?).invoke()
            }
        }
    }

    // Waits eight seconds, then scrolls to the next page.
    suspend fun waitAndRetry(rsId: Int) {
        delay(8.seconds)
        val controller: PageScroller = target as PageController
        // The next page is the current index plus one, so from page 2 the pager scrolls to page 3.
        val nextIndex = controller.currentIndex() + 1
        controller.scrollToPage(nextIndex, Animations.easedSpec())
    }
}
