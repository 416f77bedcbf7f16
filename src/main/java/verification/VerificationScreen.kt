/*
 * Compose layout for entering the code: a back row with a title, a message containing
 * host.credentialsState.cellNumber, a code field and a submit button. Field edits go into
 * host.credentialsState.passwordState through InputCallback mode 1. VerificationLaunchContent
 * centres the card between two equal spacers.
 */
package verification

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.input.VerificationScreen
import app.validation.input.VerificationCode
import buttons.BackButton
import app.checkout.ui.FieldType
import app.generated.resources.Res
import app.generated.resources.button_icon
import app.ui.components.PrimaryButton
import app.ui.components.UIRoundedCard
import app.ui.input.textField
import app.ui.launch.LaunchHeader
import app.widgets.HorizontalSpacer
import org.jetbrains.compose.resources.painterResource

@Composable
fun ColumnScope.VerificationCardContent(host: VerificationScreen) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // remember(host) keeps one SendCodeAction instance across recompositions, so BackButton
        // gets the same callback until host changes.
        val onBack = remember(host) { SendCodeAction(host, 0) }
        BackButton(onBack)
        HorizontalSpacer(16)
        Text(
            text = "\u062a\u0627\u06cc\u06cc\u062f \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644",
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Right,
            style = MaterialTheme.typography.headlineMedium,
        )
    }
    // The cell number is concatenated between two fixed strings each time this text is composed.
    Text(
        text = "\u067e\u06cc\u0627\u0645\u06a9\u06cc \u062d\u0627\u0648\u06cc \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f 5 \u0631\u0642\u0645\u06cc \u0628\u0647 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 " +
            host.credentialsState.cellNumber + " \u0627\u0631\u0633\u0627\u0644 \u0634\u062f.",
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        textAlign = TextAlign.Right,
        style = MaterialTheme.typography.labelLarge,
    )
    // code and codeText read the same passwordState value; one builds the VerificationCode passed
    // as value, the other is passed as text.
    val code = host.credentialsState.passwordState.value.code
    val codeText = host.credentialsState.passwordState.value.code
    val codeFieldModifier = Modifier.testTag("VERIFICIATION_CODE_TEXT_FIELD")
    // Mode 0 submits through host.onDone with SendCodeEvent, and it is remembered per host like
    // the other callbacks.
    val onDoneAction = remember(host) { InputCallback(host, 0) }
    // Every keyboard action submits the code.
    val keyboardActions = KeyboardActions(onAny = onDoneAction)
    val value = VerificationCode(code)
    // Mode 1 stores each new field text in passwordState as a VerificationCode, which the reads
    // above pick up when the field is composed again.
    val onValueChange = remember(host) { InputCallback(host, 1) }
    textField(
        value = value,
        modifier = codeFieldModifier,
        text = codeText,
        fieldType = FieldType.PHONE_NUMBER,
        keyboardActions = keyboardActions,
        maxLength = 5,
        onValueChange = onValueChange,
    )
    // Test tags are matched by exact string, so changing their spelling breaks any lookup by tag.
    val sendButtonModifier = Modifier.testTag("VERIFICIATION_SEND_CODE_BUTTON")
    val icon = painterResource(Res.drawable.button_icon)
    // Mode 1 backs this button and mode 0 the back arrow above.
    val onSendCode = remember(host) { SendCodeAction(host, 1) }
    PrimaryButton(
        text = "\u0628\u0631\u0631\u0633\u06cc \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f",
        modifier = sendButtonModifier,
        icon = icon,
        onClick = onSendCode,
    )
}

/**
 * Two weight(1f) spacers split the leftover column height equally, which places the header and
 * card in the vertical middle.
 */
@Composable
fun ColumnScope.VerificationLaunchContent(host: VerificationScreen) {
    Spacer(modifier = Modifier.weight(1f))
    LaunchHeader(null)
    UIRoundedCard {
        VerificationCardContent(host)
    }
    Spacer(modifier = Modifier.weight(1f))
}
