/*
 * The three styles a toast takes; the store's failures always use ERROR.
 */
package toast

enum class ToastType {
    SUCCESS,
    ERROR,
    WARNING
}
