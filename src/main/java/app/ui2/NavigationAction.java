/*
 * A no-argument action for one order on the orders screen. Which constructor is called sets kind:
 * (event, screen) gives 1 and (screen, event) gives 0. Kind 0 sends an OrderSelected effect for
 * the order through the screen's view model. Kind 1 reads the view model's current step and
 * navigates to an OrderDetailScreen built from the order and that step.
 */
package app.ui2;

import app.order.state.OrdersScreen;

import app.order.state.OrderSelected;

import app.order3.OrderListResult;

import app.feature.contacts.OrderDetailScreen;

import app.estimate.ui.Navigator;

import functions.Producer;

import kotlin.Unit;

public final class NavigationAction implements Producer {
    public final int kind;
    public final OrdersScreen viewModel;
    public final OrderListResult event;

    /**
     * The argument order alone marks this as kind 1, the detail-navigation action.
     */
    public NavigationAction(OrderListResult event, OrdersScreen ordersScreen) {
        this.kind = 1;
        this.event = event;
        this.viewModel = ordersScreen;
    }

    public NavigationAction(OrdersScreen ordersScreen, OrderListResult event) {
        this.kind = 0;
        this.viewModel = ordersScreen;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                this.viewModel.viewModel().sendEffect(new OrderSelected(this.event));
                break;
            }
            default: {
                // Reads the step at call time, not at construction, so a step change between the
                // two is reflected.
                int n = this.viewModel.viewModel().getCurrentStep();
                OrderListResult result = this.event;
                Navigator.navigate(new OrderDetailScreen(result, n), false, 3);
            }
        }
        return Unit.INSTANCE;
    }
}
