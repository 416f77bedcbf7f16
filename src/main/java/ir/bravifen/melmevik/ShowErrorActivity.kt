/*
 * Shows the error screen built by ErrorContent and passes the activity in, so the content can act
 * on it.
 */
package ir.bravifen.melmevik

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

import java.util.Locale

class ShowErrorActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = resources.configuration
        // The layout direction comes from the Persian locale, which is right-to-left.
        config.setLayoutDirection(Locale("fa"))
        this.createConfigurationContext(config)
        setContent {
            ErrorContent(activity = this)
        }
    }
}
