// Shortened name of a class that gathers functions of several files; the members are written as
// their callers need them.
package w7

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.flow.GlobalState

object a_2 {
    /**
     * What stands in the wheel of fortune's place once the wheel was used
     * (MessagingUtils.RenderSelector): the message of what was won (GlobalState.wheelMessage).
     */
    @JvmStatic
    fun c(changed: Int, composer: Q.p_2) {
        // GlobalState.wheelMessage is read each time the lambda runs rather than captured at the
        // call. The text gets 16 dp padding on every side and the titleMedium style, and it runs
        // with the given composer and a changed value of 0.
        val c: @Composable () -> Unit = {
            Text(GlobalState.wheelMessage, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
        }
        (c as (Q.p_2, Int) -> Unit)(composer, 0)
    }
}
