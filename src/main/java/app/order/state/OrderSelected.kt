package app.order.state

import app.order3.OrderListResult
import contract.UiEffect

/** An order picked in the list (app/ui2/NavigationAction.java's select action, kind 0, which nothing builds yet). */
data class OrderSelected(val order: OrderListResult) : UiEffect
