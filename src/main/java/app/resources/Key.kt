/*
 * Theme and resource id pair whose data-class equals and hashCode let it serve as a map key.
 */
package app.resources

import android.content.res.Resources

data class Key(val theme: Resources.Theme, val id: Int)
