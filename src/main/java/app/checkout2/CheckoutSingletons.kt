/*
 * Builds shared composable pieces once, when the object is first used, so every caller gets the
 * same lambda instance.
 */
package app.checkout2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The checkout sheets' fixed composable parts.
 */
object CheckoutSingletons {
    /** The credit amount field's trailing unit. */
    @Suppress("UNCHECKED_CAST")
    val fieldDecoration: Function2<Composer, Int, Unit> = run {
        // The lambda is typed as Function2 so composer-style callers can invoke it with a Composer
        // and changed flags.
        val c: @Composable () -> Unit = { Text("تومان") }
        c as Function2<Composer, Int, Unit>
    }
}
