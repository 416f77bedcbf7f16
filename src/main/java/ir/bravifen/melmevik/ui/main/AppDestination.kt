/*
 * Lists the start destinations; each one builds a fresh root screen when its stack is created.
 */
package ir.bravifen.melmevik.ui.main

import app.estimate.ui.BaseScreen
import app.startup.SplashScreen

/**
 * Where the container starts; each destination gives the root screen of its stack.
 */
enum class AppDestination(val root: () -> BaseScreen) {
    SPLASH({ SplashScreen() }),
}
