/*
 * Points osmdroid's storage at a folder under the main activity's cache directory, read each time
 * it is called.
 */
package app.utils

import ir.bravifen.melmevik.AppDelegate
import java.io.File

object NeoDebouncer {
    /** Where osmdroid keeps its files and map tiles: a folder in the app's cache. */
    fun getMapStorageDir(): File = File(AppDelegate.mainActivity.cacheDir, "osmdroid")
}
