// Compose UI's Key_androidKt under its shortened name.
package m9

import androidx.compose.ui.input.key.Key

/**
 * Returns Compose's packed key code, not the Android code passed in.
 */
object g_2 {
    /** Key(nativeKeyCode), as its key code. */
    @JvmStatic
    fun e(nativeKeyCode: Int): Long = Key(nativeKeyCode).keyCode
}
