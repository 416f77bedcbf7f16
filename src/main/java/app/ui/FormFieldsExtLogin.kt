package app.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.ImeAction

/*
 * UiHelpers' members that the registration screen (RegisterScreenContent) calls under these names,
 * on FormFields while app/ui/UiHelpers.kt is out.
 */

/**
 * UiHelpers.textField with a label, a placeholder and the text it edits; as there, the keyboard's
 * action key is the field's default one (imeAction is not taken).
 */
@Composable
fun FormFields.LabeledTextField(
    label: String,
    modifier: Modifier,
    placeholderText: String,
    value: MutableState<String>,
    keyboardActions: KeyboardActions,
    @Suppress("UNUSED_PARAMETER") imeAction: ImeAction,
) = labeledTextField(
    label, null, modifier, placeholderText, null, true, value, null, true, keyboardActions, true, null, null,
    false, false, null, 0L, 500, 0L, 1, null, currentComposer, 0, 0, 0,
    // Defaults for everything but label, modifier, placeholder, text and keyboardActions.
    0x2 or 0x10 or 0x20 or 0x80 or 0x100 or 0x400 or 0x1000 or 0x2000 or 0x4000 or 0x8000 or 0x10000 or 0x40000 or 0x80000 or 0x200000,
)

/** UiHelpers.clipWithShape. */
fun FormFields.styled(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

/** UiHelpers.clipToBounds. */
fun FormFields.labelModifier(modifier: Modifier): Modifier = modifier.clipToBounds()
