/*
 * OrderCancelAction carrying one string id, named for showing the cancel-order dialog.
 */
package app.actions

data class ShowDialogCancelOrder(val id: String) : OrderCancelAction()
