/*
 * Holds one app-wide registration, which callers fetch through current(); its runner is the
 * owner's lifecycle scope.
 */
package app

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * The registered app context: the lifecycle owner whose scope runs the app's tasks.
 */
class AppRegistry(private val owner: LifecycleOwner) {
    /**
     * Work launched here is cancelled when the owner is destroyed.
     */
    fun runner(): CoroutineScope = owner.lifecycleScope

    companion object {
        @JvmStatic
        var registered: AppRegistry? = null

        @JvmStatic
        fun current(): AppRegistry? = registered
    }
}
