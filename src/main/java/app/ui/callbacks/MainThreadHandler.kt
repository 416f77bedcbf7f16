/*
 * Builds a Handler for a given Looper whose messages are asynchronous where the platform allows
 * it, using reflection to reach the API 28 factory or the older three-argument constructor. When
 * the companion is first initialized, it also wraps a main-looper handler in HandlerExecutor and
 * discards the result, ignoring any failure.
 */
package app.ui.callbacks

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

abstract class MainThreadHandler {
    companion object {
        @JvmField
        val status: Int = 0

        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // Builds the main-thread executor; a failure is swallowed
            runCatching { HandlerExecutor(createMainHandler(Looper.getMainLooper())) }.getOrNull()
        }

        /** Creates an asynchronous handler for [looper], falling back to a plain one. */
        @JvmStatic
        fun createMainHandler(looper: Looper): Handler {
            // From API 28 the static Handler.createAsync(Looper) is called reflectively;
            // exceptions from this lookup or invoke are not caught here and reach the caller.
            if (Build.VERSION.SDK_INT >= 28) {
                val handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
                return handler as Handler
            }
            val declaredConstructor: Constructor<Handler>
            try {
                // Below API 28 this looks up the (Looper, Callback, boolean) constructor, whose
                // boolean asks for asynchronous messages.
                declaredConstructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // Without that constructor the result is an ordinary synchronous handler on the
                // same looper.
                return Handler(looper)
            }
            // Passes a null callback and true for asynchronous delivery.
            return declaredConstructor.newInstance(looper, null, true)
        }
    }
}
