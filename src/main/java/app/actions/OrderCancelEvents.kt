/*
 * Singleton actions and results of the order-cancel flow. Each overrides toString to return its
 * own name, so logs show that name instead of the default class-and-hash text.
 */
package app.actions

/** Loads the profile and then the cancel reasons. */
object LoadOrderCancelData : OrderCancelAction() {
    override fun toString(): String = "LoadOrderCancelData"
}

/** Loads the store's orders, which SuccessGetListOrderBazar hands to the panel's list. */
object GetListOrderBazar : OrderCancelAction() {
    override fun toString(): String = "GetListOrderBazar"
}

/** Cancels the order chosen by ShowDialogCancelOrder with the selected reason. */
object OrderEffect : OrderCancelAction() {
    override fun toString(): String = "OrderEffect"
}

/**
 * Carries no data, so one instance serves every use.
 */
object StartLoading : OrderResult() {
    override fun toString(): String = "StartLoading"
}

object StopLoading : OrderResult() {
    override fun toString(): String = "StopLoading"
}

/** The order was cancelled. */
object CancelOrderInquiry : OrderResult() {
    override fun toString(): String = "CancelOrderInquiry"
}
