// Compose UI's FocusRequester under the name the sign-in cards import.
package focus

/**
 * An alias only; its values are FocusRequester instances with nothing added.
 */
typealias FocusHandle = androidx.compose.ui.focus.FocusRequester
