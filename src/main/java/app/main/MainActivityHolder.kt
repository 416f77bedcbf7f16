/*
 * Gives static Java callers the running MainActivity by reading AppDelegate.mainActivity on every
 * call; it keeps no copy of its own.
 */
package app.main

import ir.bravifen.melmevik.AppDelegate
import ir.bravifen.melmevik.ui.main.MainActivity

/** The running MainActivity, which it stores in [AppDelegate.mainActivity] on create. */
object MainActivityHolder {
    @JvmStatic
    fun getActivity(): MainActivity = AppDelegate.mainActivity
}
