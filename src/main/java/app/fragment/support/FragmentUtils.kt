/*
 * Reports fragment reuse by building a FragmentReuseException, passing it to logReuseException and
 * then walking the fragment's parent chain with findRootManager. The walk calls parentManager on
 * each ancestor that has a host and is added, then returns the shared defaultHandler.
 */
package app.fragment.support

import fragment.Fragment
import fragment.FragmentManager

object FragmentUtils {
    val defaultHandler: FragmentNoOpHandler = FragmentNoOpHandler.instance

    fun reportFragmentReuse(fragment: Fragment, previousFragmentId: String) {
        val reuseException = FragmentReuseException(
            fragment,
            "Attempting to reuse fragment $fragment with previous ID $previousFragmentId"
        )
        logReuseException(reuseException)
        findRootManager(fragment)
    }

    /**
     * The loop stops once parent is null, and a null fragment returns defaultHandler without
     * looping.
     */
    fun findRootManager(fragment: Fragment?): FragmentNoOpHandler {
        var current: Fragment? = fragment
        while (current != null) {
            if (current.host != null && current.added) {
                current.parentManager()
            }
            current = current.parent
        }
        return defaultHandler
    }

    fun logReuseException(reuseException: FragmentReuseException) {
        if (FragmentManager.isLoggingEnabled(3)) {
            reuseException.fragment.javaClass
        }
    }
}
