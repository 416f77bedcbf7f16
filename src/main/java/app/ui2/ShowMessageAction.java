package app.ui2;

import app.order3.TrackingOrderDetails;

import app.complaint.SupportScreen;

import app.order.OrderScreen;

import app.estimate.ui.Navigator;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Action for an order: kind 0 opens support, any other value opens the order screen.
 * The order is the complaint screen's tracked order (the tree's OrderInfo, TrackingOrderDetails
 * here, as SuccessGetTrackingOrder carries it).
 */
public final class ShowMessageAction implements Function0 {
    public final int kind;
    public final TrackingOrderDetails order;

    public ShowMessageAction(TrackingOrderDetails orderInfo, int i) {
        this.kind = i;
        this.order = orderInfo;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Navigator.navigate(
                        new SupportScreen(this.order.getOrderNo(), null, null),
                        false,
                        3);
                return Unit.INSTANCE;
            default: {
                TrackingOrderDetails orderInfo = this.order;
                // Prefers the contract (track) number and falls back to the order number; when both
                // are null nothing is navigated.
                String s0 = orderInfo.getContractCode();
                if (s0 == null) {
                    s0 = orderInfo.getOrderNo();
                }
                if (s0 != null) {
                    Navigator.navigate(new OrderScreen(s0, false), false, 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
