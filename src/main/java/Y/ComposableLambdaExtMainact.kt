// Compose runtime's ComposableLambda invoke under its shortened member name.
package Y

import androidx.compose.runtime.Composer

/** invoke(p1, composer, changed). */
fun a_2.d(p1: Any?, composer: Composer, changed: Int): Any? = invoke(p1, composer, changed)
