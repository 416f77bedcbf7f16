/*
 * Wraps one of three fixed pieces of Compose UI in an object that can also be called as a function
 * of two untyped arguments. The two-argument invoke treats its first argument as a Composer and
 * runs the composable invoke through it. The kind given at construction picks the content, and the
 * companion holds one shared instance for each kind.
 */
package app.contact4

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ComposeItemContent(private val kind: Int) : (Any?, Any?) -> Any?
{
    /** The composable lambda form: ComposeLambdaHolder's lambdas run it with their composer. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val c: @Composable () -> Unit = { this() }
        (c as (Composer, Int) -> Unit)(p1 as Composer, 0)
        return Unit
    }

    @Composable
    operator fun invoke()
    {
        // Kind 0 draws a 5 dp spacer and kind 1 a full-width column with centered text; every
        // other value, not only 2, falls to the 16 dp spacer.
        when(kind)
        {
            0->{
                Spacer(modifier = Modifier.height(5.dp))
            }
            1->{
                Column(modifier = Modifier.fillMaxWidth(),horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("خودم فرستنده هستم")
                }

            }
            else->{
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

    companion object
    {
        // These instances are shared, so each call to them draws the same content.
        @JvmField val SmallSpacer = ComposeItemContent(0)
        @JvmField val BorderCardContent = ComposeItemContent(1)
        @JvmField val LargeSpacer = ComposeItemContent(2)
    }
}
