package toast

/** A message the screen shows once as a toast, styled by its type. */
data class ToastMessage(val message: String, val type: ToastType)
