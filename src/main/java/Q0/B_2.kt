// Compose text's TextFieldValue under its shortened name, with its shortened members.
package Q0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Names a text field value and reads its annotated string, its selection range and an annotated
 * string's plain text.
 */
typealias B_2 = TextFieldValue

/** annotatedString. */
val B_2.a: AnnotatedString get() = annotatedString

/** selection. */
val B_2.b: TextRange get() = selection

/** AnnotatedString.text. */
val AnnotatedString.a: String get() = text
