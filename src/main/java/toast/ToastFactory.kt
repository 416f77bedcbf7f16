/*
 * Builds the ToastMessage that StateStore and performFlow hand on as error toasts.
 */
package toast

object ToastFactory {
    fun create(message: String, type: ToastType): ToastMessage = ToastMessage(message, type)
}
