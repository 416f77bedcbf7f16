package app.ui.bridge

/**
 * The composition's clipboard (LocalClipboardManager): AppDelegate keeps it so that code outside
 * composition can copy text (`setText(AnnotatedString(text))`).
 */
typealias RootWindow = androidx.compose.ui.platform.ClipboardManager
