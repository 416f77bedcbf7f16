/*
 * Runs a wrapped callback in one of three ways chosen by kind. Kinds 2 and 3 first launch the
 * current activity's result launcher with the fine and coarse location permissions. Kinds 7 and 8
 * accept a null callback. Every other kind requires a non-null callback. Each branch returns
 * bb.B_2.a.
 */
package app.callbacks

import app.main.MainActivityHolder

internal class DeferredAction(

    private val kind: Int, private val callback: qb.a_2?,

) : qb.a_2 {
    override fun invoke(): Any? {
        when (kind) {

            0, 1, 4, 5, 6, 9, 10, 11, 12, 13, 14 -> {
                // The !! throws NullPointerException if these kinds were built with a null
                // callback.
                callback!!.invoke()
                return bb.B_2.a
            }

            2, 3 -> {
                // Ask for location permission before running the callback
                val locationPermissionRequest = MainActivityHolder.getActivity().activityLauncher as androidx.activity.result.ActivityResultLauncher<Any?>

                // launch returns without waiting for the user's answer, so the callback below runs
                // whether or not the permission is granted.
                locationPermissionRequest.launch(
                    arrayOf(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION",
                    )
                )

                callback!!.invoke()
                return bb.B_2.a

            }

            7, 8 -> {
                callback?.invoke()
                return bb.B_2.a
            }

            else -> {
                callback!!.invoke()
                return bb.B_2.a
            }
        }
    }
}
