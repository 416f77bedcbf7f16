/*
 * Exception that keeps the reused Fragment alongside its message.
 */
package app.fragment.support

import fragment.Fragment

class FragmentReuseException(val fragment: Fragment, message: String?) : RuntimeException(message)
