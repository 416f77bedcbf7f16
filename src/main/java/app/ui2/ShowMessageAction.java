package app.ui2;

import app.order3.OrderInfo;

import app.complaint.SupportScreen;

import app.order.OrderScreen;

import app.estimate.ui.Navigator;

import lang.Unit;

import functions.Function0;

/**
 * Action for an order: kind 0 opens support, any other value opens the order screen.
 */
public final class ShowMessageAction implements Function0 {
    public final int kind;
    public final OrderInfo order;

    public ShowMessageAction(OrderInfo orderInfo, int i) {
        this.kind = i;
        this.order = orderInfo;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Navigator.navigate(
                        new SupportScreen(this.order.id, null, null),
                        false,
                        3);
                return Unit.INSTANCE;
            default: {
                OrderInfo orderInfo = this.order;
                // Prefers preferredId and falls back to id; when both are null nothing is
                // navigated.
                String s0 = orderInfo.preferredId;
                if (s0 == null) {
                    s0 = orderInfo.id;
                }
                if (s0 != null) {
                    Navigator.navigate(new OrderScreen(s0, false), false, 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
