/*
 * Restart callback for composable content. It keeps three captured arguments and the caller's
 * changed flags, and each invoke(composer, ignored) calls one of five rendering functions again
 * with them. The variant picks the target, and the casts inside each case fix which types first,
 * second and third must hold. The result is Unit in every case.
 */
package app.callbacks;

import compose.ComposeUtils;
import compose.Composer;

import app.checkout.AddressScreen;

import app.order.state.OrdersScreen;

import app.order.state.OrderScreenState;

import app.order3.OrderListResult;

import ordermodels.OrderItem;

import models.AddressEntry;

import images.Icon;

import screens.ScreenParts;

import app.support.SharedUtils;

import app.common.AppHelpers;

import app.executor2.AppUtils;

import kotlin.Unit;

import functions.OneArgCallback;
import functions.Producer;
import functions.TwoArgCallback;

import java.util.List;

public final class DispatchLambda implements TwoArgCallback {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * The first int is the changed flags and the second is the variant, the reverse of the field
     * order, so swapping them selects another case and its casts.
     */
    public DispatchLambda(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 to 3 call AddressSuggestions, renderAddress, RenderOrderRow and ParcelItem,
        // while 4 and any other value fall through to renderAction. Only obj is used, as the
        // Composer, and obj2 is ignored.
        switch (this.variant) {
            case 0:
                List list = (List) this.first;
                OneArgCallback onClick = (OneArgCallback) this.second;
                Producer onRetry = (Producer) this.third;
                Composer composer0 = (Composer) obj;
                // Every case ORs bit 0 into the stored flags before updateFlags, so changed 4 is
                // passed as 5 and changed 5 stays 5.
                SharedUtils.AddressSuggestions(list, onClick, onRetry, composer0, ComposeUtils.updateFlags(this.changed | 1));
                break;
            case 1:
                AddressScreen addressScreen = (AddressScreen) this.first;
                AddressEntry addressEntry = (AddressEntry) this.second;
                Producer producer = (Producer) this.third;
                Composer composer = (Composer) obj;
                ScreenParts.renderAddress(addressScreen, addressEntry, producer, composer, ComposeUtils.updateFlags(this.changed | 1));
                break;
            case 2:
                OrdersScreen ordersScreen = (OrdersScreen) this.first;
                OrderScreenState orderScreenState = (OrderScreenState) this.second;
                OrderListResult orderListResult = (OrderListResult) this.third;
                Composer composer2 = (Composer) obj;
                AppUtils.RenderOrderRow(ordersScreen, orderScreenState, orderListResult, composer2, ComposeUtils.updateFlags(this.changed | 1));
                break;
            case 3:
                OrdersScreen ordersScreen2 = (OrdersScreen) this.first;
                OrderScreenState orderScreenState2 = (OrderScreenState) this.second;
                OrderItem orderItem = (OrderItem) this.third;
                Composer composer3 = (Composer) obj;
                AppHelpers.ParcelItem(ordersScreen2, orderScreenState2, orderItem, composer3, ComposeUtils.updateFlags(this.changed | 1));
                break;
            default:
                String str = (String) this.first;
                Icon icon = (Icon) this.second;
                Producer producer2 = (Producer) this.third;
                Composer composer4 = (Composer) obj;
                ScreenParts.renderAction(str, icon, producer2, composer4, ComposeUtils.updateFlags(this.changed | 1));
                break;
        }
        // Unit is returned after every variant, so callers get no value back from the render.
        return Unit.INSTANCE;
    }
}
