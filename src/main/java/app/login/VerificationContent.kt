/*
 * Builds the verification-code screen as a composable lambda whose branch is chosen by `mode`. Any
 * non-zero mode gets a scope, a composer and change flags, and lays out a weighted gap, an
 * illustration, a card and a second weighted gap. For the card's content it creates a mode-0
 * instance of this same class. Mode 0 emits a column with a header, a title, a message naming the
 * phone number from the view model's state, a code field, a button and a spacer, then hands the
 * view model and ViewEffect to CollectEffects. The code field reads its value from the view
 * model's state, and its edits and keyboard actions return to that state through
 * KeyboardActionHandler instances.
 */
package app.login

import androidx.compose.ui.focus.FocusRequester
import Q.*
import N.d
import N.m
import app.ui.common.AppTextField
import app.ui.common.CollectEffects
import app.ui.components.LineMetrics
import app.ui.launch.LaunchIllustration as TypefaceLoader
import app.checkout.ui.FieldType
import app.ui.header.HeaderBar
import app.login.ForgetPasswordVerificationScreen as VerificationScreen
import app.ui.spacing.AppSpacer
import app.ui.widgets.CardComposable
import app.ui.widgets.MyButton
import app.transition.BuilderUtils
import app.validation.input.VerificationCode

/**
 * focusRequester is attached only to the code field. Mode 0 renders the card's inner content, and
 * any other value renders the outer layout.
 */
class VerificationContent(
    val viewModel: VerificationScreen,
    val focusRequester: FocusRequester,
    val mode: Int,
) : (Any?, Any?, Any?) -> Any {
    /**
     * Both branches return Unit. p2 must be a Q.p_2 and p3 a Number, or the casts throw
     * ClassCastException; p1 is ignored in mode 0 and must be a w.w_2 otherwise.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (mode) {
            0 -> {
                val composer = p2 as Q.p_2
                val changed = (p3 as Number).toInt()
                // The test passes only when bit 0x10 is set and bit 0x01 is clear: 16 and 0x11
                // gives 16 and passes, while 17 gives 17 and fails. Only then is composer.C()
                // consulted, and if it returns true, composer.P() runs in place of the whole body.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Layout node holding the header, the spacer and the title
                    val alignment = c0.b_2.k
                    val columnMeasurePolicy = w.T_2.a(
                        w.j_2.a,
                        alignment,
                        composer,
                        48,
                    )
                    val compositeKeyHash = composer.P
                    val compositionLocalMap = composer.n()
                    val modifier = c0.n_2.a
                    val materializeModifier = c0.a_2.c(composer, modifier)
                    val nodeFactory = B0.i_2.b

                    composer.X()

                    // Exactly one of m(nodeFactory) or g0() runs, chosen by composer.O. The Q.d.T
                    // calls then pass the measure policy, the locals map and the modifier along
                    // with their B0.i_2 members.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.g0()
                    }

                    Q.d.T(
                        composer,
                        columnMeasurePolicy,
                        B0.i_2.e,
                    )

                    Q.d.T(
                        composer,
                        compositionLocalMap,
                        B0.i_2.d,
                    )

                    val setKeyHash = B0.i_2.f
                    // updateCompositeKeyHash runs when composer.O is true or when composer.L()
                    // differs from the hash read above.
                    if (composer.O || composer.L() != compositeKeyHash) {
                        BuilderUtils.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }

                    Q.d.T(
                        composer,
                        materializeModifier,
                        B0.i_2.c,
                    )


                    // Callbacks are remembered and recreated only when the view model changes
                    composer.U(295303401)

                    val headerChanged = composer.i(viewModel)
                    var rememberedValue = composer.L()
                    val empty = Q.l_2.a
                    // `empty` is compared by identity, so any stored value other than that exact
                    // object is reused unless the view-model check returns true.
                    if (headerChanged || rememberedValue === empty) {
                        rememberedValue = VerificationProducer(viewModel, 0)
                        composer.d0(rememberedValue)
                    }

                    @Suppress("UNCHECKED_CAST")
                    val headerAction = rememberedValue as () -> Unit

                    composer.q(false)

                    HeaderBar(headerAction, composer, 0)


                    AppSpacer(
                        16,
                        composer,
                        6,
                        0,
                    )


                    val typography = N.y1_2.a
                    // The cast to N.x1_2 must match what the typography local provides, or the
                    // style lookup throws.
                    val titleStyle = (composer.l(typography) as N.x1_2).d
                    N.w1_2.b(
                        "فراموشی رمز عبور",
                        null, 0L, 0L, null, 0L, V0.i_2(3), 0L, 0, false, 0, 0,
                        titleStyle,
                        composer,
                        6,
                        0,
                        65022,
                    )

                    composer.q(true)


                    // The message is rebuilt on every pass of this branch, so it shows whatever
                    // phone number the state holds at that moment.
                    val phoneLocal = viewModel.getPhoneNumberState().phoneNumber
                    val message = "پیامکی حاوی کد تایید 5 رقمی به شماره موبایل $phoneLocal ارسال شد."
                    val messageStyle = (composer.l(typography) as N.x1_2).m
                    N.w1_2.b(
                        message,
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.b(
                                modifier,
                                1.0f,
                            ),
                            0.0f,
                            16f,
                            0.0f,
                            0.0f,
                            13,
                        ),
                        0L, 0L, null, 0L, V0.i_2(2), 0L, 0, false, 0, 0,
                        messageStyle,
                        composer,
                        48,
                        0,
                        65020,
                    )


                    val otpCode = viewModel.getPhoneNumberState().verificationCode.value.code
                    val errorText = viewModel.getPhoneNumberState().verificationCode.value.code
                    val fieldType = FieldType.PHONE_NUMBER


                    // This is the only place the focus requester given to this class is attached.
                    val focusModifier = androidx.compose.ui.focus.a_2.a(modifier, focusRequester)

                    composer.U(1609635480)



                    val actionsChanged = composer.i(viewModel)
                    rememberedValue = composer.L()
                    if (actionsChanged || rememberedValue === empty) {
                        // Mode 0 of KeyboardActionHandler ignores its argument and calls
                        // viewModel.onSubmit(SubmitAction).
                        rememberedValue = KeyboardActionHandler(viewModel, 0)
                        composer.d0(rememberedValue)
                    }

                    @Suppress("UNCHECKED_CAST")
                    val actionHandler = rememberedValue as (Any?) -> Unit

                    composer.q(false)


                    // The same mode-0 handler fills all six arguments, so each of them leads to
                    // onSubmit.
                    val keyboardActions = E.e0_2(
                        actionHandler,
                        actionHandler,
                        actionHandler,
                        actionHandler,
                        actionHandler,
                        actionHandler,
                    )


                    // A fresh VerificationCode is wrapped around the current code string on each
                    // pass.
                    val otpValue = VerificationCode(otpCode)

                    composer.U(1609640178)
                    val textChanged = composer.i(viewModel)
                    rememberedValue = composer.L()
                    if (textChanged || rememberedValue === empty) {
                        // Mode 1 casts the incoming value to String and writes a new
                        // VerificationCode into the state, which is where otpCode is read from on
                        // the next pass.
                        rememberedValue = KeyboardActionHandler(viewModel, 1)
                        composer.d0(rememberedValue)
                    }

                    @Suppress("UNCHECKED_CAST")
                    val onTextChange = rememberedValue as (Any?) -> Unit

                    composer.q(false)

                    // The field shows what the state holds, and its edits go back into that same
                    // state through onTextChange.
                    AppTextField(
                        otpValue,
                        null,
                        null,
                        null,
                        focusModifier,
                        null,
                        false,
                        errorText,
                        fieldType,
                        false,
                        keyboardActions,
                        false,
                        false,
                        null,
                        null,
                        false,
                        null,
                        0L,
                        5,
                        0L,
                        7,
                        null,
                        onTextChange,
                        composer,
                        100663296,
                        100663296,
                        6,
                        2882158,
                    )



                    val buttonIcon = ic.m_2.a(
                        LineMetrics.icon(),
                        composer,
                        0,
                    )


                    composer.U(1609652080)
                    val buttonChanged = composer.i(viewModel)
                    rememberedValue = composer.L()
                    if (buttonChanged || rememberedValue === empty) {
                        // The button gets mode 1 of VerificationProducer, while the header gets
                        // mode 0; both are rebuilt only when the view-model check asks for it.
                        rememberedValue = VerificationProducer(viewModel, 1)
                        composer.d0(rememberedValue)
                    }

                    @Suppress("UNCHECKED_CAST")
                    val buttonAction = rememberedValue as () -> Unit

                    composer.q(false)

                    MyButton(
                        "بررسی کد تایید",
                        null,
                        buttonIcon,
                        false,
                        0.0f,
                        0L,
                        0L,
                        buttonAction,
                        composer,
                        6,
                        250,
                    )


                    AppSpacer(
                        16,
                        composer,
                        6,
                        0,
                    )


                    // Called after the rest of the column is emitted, with the same view model
                    // that every callback above is keyed on.
                    CollectEffects(
                        viewModel,
                        ViewEffect,
                        composer,
                        48,
                    )
                }

                return Unit
            }

            else -> {
                val scope = p1 as w.w_2
                val composer = p2 as Q.p_2
                var switchingField = (p3 as Number).toInt()

                // When neither bit 0x02 nor bit 0x04 is set, composer.g(scope) decides which one
                // is added: 4 if it returns true, 2 otherwise. For example, p3 = 0 with g
                // returning false gives 2.
                if ((switchingField and 6) == 0) {
                    val augmentedSwitchingField =
                        if (composer.g(scope)) 4 else 2
                    switchingField =
                        switchingField or augmentedSwitchingField
                }

                // Bits 0x02 and 0x10 must be set and bit 0x01 clear. For example, p3 = 16 with g
                // returning false becomes 18 and passes, but with g returning true it becomes 20,
                // and 20 and 0x13 = 16, so the body always runs.
                if ((switchingField and 0x13) == 18 && composer.C()) {
                    composer.P()
                } else {
                    // weight(1f) is only reachable inside the scope, hence the with(scope) block.
                    // The same weighted call is repeated after the card.
                    w.c_2.b(
                        composer,
                        with(scope) { c0.n_2.a.weight(1f) },
                    )

                    TypefaceLoader.drawIllustration(
                        null,
                        composer,
                        0,
                    )

                    // The card's content is this class again in mode 0, so it shares viewModel and
                    // focusRequester with this outer layout.
                    val cardContent = Y.f.b(
                        -1446453393,
                        VerificationContent(viewModel, focusRequester, 0),
                        composer,
                    )
                    CardComposable(
                        cardContent,
                        composer,
                        6,
                    )

                    w.c_2.b(
                        composer,
                        with(scope) { c0.n_2.a.weight(1f) },
                    )
                }

                return Unit
            }
        }
    }
}
