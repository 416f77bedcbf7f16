/*
 * Serves as a view factory that casts its argument to Context and returns the view it was built
 * with, whatever index holds.
 */
package app.map

import android.content.Context
import android.view.View

class ViewContextCallback(val view: View, val index: Int) : (Any?) -> View {

    override fun invoke(it: Any?): View {
        // Any argument that is not a Context makes this cast throw ClassCastException.
        val _context = it as Context
        when (index) {
            0 -> _context
            1 -> _context
            2 -> _context
            3 -> _context
            else -> _context
        }
        return view
    }
}
