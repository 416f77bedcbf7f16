/*
 * Runs one order action, chosen by which constructor built it. Tag 1 raises the loading flag and
 * asks the screen's OrderCancelViewModel to show the cancel dialog for the order's id. Tag 0 opens
 * the order screen by contract or order number, or sends an error toast when neither number is
 * usable. Both paths reach the view model by casting the ReturnCashScreen to ServiceListScreen, so
 * any other screen type fails with ClassCastException. Each run returns B_2.a.
 */
package app.actions;

import app.estimate.ui.Navigator;
import app.estimate.ui.ServiceListScreen;
import app.order.OrderScreen;
import app.order.result2.OrderBravifenBazarResult;
import toast.ToastFactory;
import toast.ToastType;
import ui.components.StateStore;

import bb.B_2;

public final class CancelOrderAction implements kotlin.jvm.functions.Function0<Object> {
    public final int tag;
    public final ReturnCashScreen viewModel;
    public final OrderBravifenBazarResult order;

    /**
     * Taking the screen first and the order second selects the cancel-dialog path (tag 1).
     */
    public CancelOrderAction(ReturnCashScreen returnCashScreen, OrderBravifenBazarResult orderBravifenBazarResult) {
        this.tag = 1;
        this.viewModel = returnCashScreen;
        this.order = orderBravifenBazarResult;
    }

    @Override
    public final Object invoke() {
        int i = this.tag;
        OrderBravifenBazarResult orderBravifenBazarResult = this.order;
        switch (i) {
            case 0: {
                // The contract number wins, and the order number is read only when the contract
                // number is null.
                String string = orderBravifenBazarResult.getContractNumber();
                if (string == null) {
                    string = orderBravifenBazarResult.getOrderNumber();
                }
                // Null and empty both count as missing. For example, contract "" with order "A1"
                // fails here, because "" is not null and so the order number is never tried.
                if (string == null || string.length() == 0) {
                    // no order number yet: show an error message instead of opening the order
                    StateStore stateStore = ((OrderCancelViewModel) ((ServiceListScreen<?>) this.viewModel).getViewModel());
                    ShowToast viewEffect = new ShowToast(ToastFactory.INSTANCE.create("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0633\u0641\u0627\u0631\u0634 \u0647\u0646\u0648\u0632 \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a", ToastType.ERROR));
                    stateStore.sendUiEffect(viewEffect);
                    break;
                }
                // For example, a null contract number with order "A1" opens OrderScreen("A1",
                // true).
                Navigator.navigate(new OrderScreen(string, true), false, 3);
                break;
            }
            default: {
                ((OrderCancelViewModel) ((ServiceListScreen<?>) this.viewModel).getViewModel()).isLoadingState().setValue(Boolean.TRUE);
                ((OrderCancelViewModel) ((ServiceListScreen<?>) this.viewModel).getViewModel()).sendEvent(new ShowDialogCancelOrder(orderBravifenBazarResult.getId()));
                break;
            }
        }
        return B_2.a;
    }

    /**
     * Taking the order first and the screen second selects the open-order path (tag 0).
     */
    public CancelOrderAction(OrderBravifenBazarResult orderBravifenBazarResult, ReturnCashScreen returnCashScreen) {
        this.tag = 0;
        this.order = orderBravifenBazarResult;
        this.viewModel = returnCashScreen;
    }
}
