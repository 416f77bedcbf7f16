/*
 * Effect whose message OrderReducer shows in a failure dialog before popping.
 */
package app.locker.order

data class UnSuccessGetOrderToLocker(val message: String) : OrderEffect()
