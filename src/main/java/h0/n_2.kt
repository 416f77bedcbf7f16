// Compose UI's FocusRequester under its shortened name.
package h0

/**
 * The same FocusRequester type as FocusHandle, under a second alias.
 */
typealias n_2 = androidx.compose.ui.focus.FocusRequester
