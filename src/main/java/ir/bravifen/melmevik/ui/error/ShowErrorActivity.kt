/*
 * Shows the app's error screen in Compose, first setting a right-to-left Persian layout direction
 * on the resource configuration.
 */
package ir.bravifen.melmevik.ui.error

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer

import app.error.ErrorScreenContent

import java.util.Locale

class ShowErrorActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = resources.configuration
        config.setLayoutDirection(Locale("fa"))
        this.createConfigurationContext(config)

        setContent {
            ErrorScreenContent(this, 2)(currentComposer, 0)
        }
    }
}
