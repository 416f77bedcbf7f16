/*
 * Sets up the activity's Compose content. It publishes shared handles (a keyboard hider, the
 * clipboard and a map controller) and registers one navigation route for each destination. Under
 * each route it keeps a Navigator whose top screen is drawn, with the current SuggestDialog and
 * any notification card drawn over it. The shared handles are written again on every composition,
 * so they follow the current keyboard and clipboard.
 */
package ir.bravifen.melmevik.ui.main

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.estimate.ui.Navigator
import app.session.SessionHolder
import app.sheet.SuggestDialogState
import app.ui.map.MapController
import ir.bravifen.melmevik.AppDelegate
import holder.SecretKeyHolder
import notification.NotificationState
import notification.ui.AnimatedNotificationContent
import ui.components.NavigationHost

/**
 * MainActivity's content: each destination holds a screen stack, and the screen on top of it is
 * what shows.
 */
@Composable
fun ContainerActivity(navController: NavHostController, startDestination: AppDestination) {
    // A dialog that shows (SuggestDialog.show) hides the soft keyboard.
    val keyboard = LocalSoftwareKeyboardController.current
    // Replaced on each composition, so it always refers to the current keyboard controller, which
    // may be null.
    SecretKeyHolder.controller = SecretKeyHolder.Controller { keyboard?.hide() }
    // The window's clipboard (MapController.copyToClipboard) and the one MapController that the
    // screens reach through SessionHolder.settings, as the other version's content sets them.
    AppDelegate.rootState = LocalClipboardManager.current
    // remember keeps one MapController across recompositions of this content.
    SessionHolder.settings = remember { MapController() }
    NavHost(navController = navController, startDestination = startDestination.name) {
        // Every destination gets a route named after its enum name, which matches
        // startDestination.name.
        AppDestination.entries.forEach { destination ->
            composable(destination.name) {
                ScreenStack(destination)
            }
        }
    }
}

@Composable
private fun ScreenStack(destination: AppDestination) {
    // The root screen is built once for each route, and the new navigator also becomes
    // NavigationHost's current one.
    val navigator = remember { Navigator(destination.root()).also { NavigationHost.current.value = it } }
    val top = navigator.current
    // The system back press pops the stack; on its root screen the press goes on to the activity.
    BackHandler(enabled = navigator.screens.size > 1) {
        navigator.popBack()
    }
    // Keyed on the top screen, so onStart runs each time a different screen comes on top,
    // including after a pop.
    LaunchedEffect(top) {
        top.onStart()
    }
    // Each screen composes under its own key, so one screen's remembered state never shows in
    // the next one's.
    key(top) { top.Content() }
    // The dialog shown (SuggestDialog.show) with the content its setContent gave, over whichever
    // screen is on top. The content (a ComposableLambda, whose arity check reads 2) is handed on as
    // the four-argument function the dialog calls, since a cast to it fails.
    SuggestDialogState.current.value?.let { d ->
        d.showIfVisible(d.leadingIcon?.let { l -> { a: Any?, b: Any?, c: Any?, e: Any? -> l(a, b, c as androidx.compose.runtime.Composer, e as Int) } }, currentComposer, 0)
    }
    // The card of a push or launch notification (NotificationState), over the screen on top.
    AnimatedVisibility(visible = NotificationState.current.value != null) { AnimatedNotificationContent(this) }
}
