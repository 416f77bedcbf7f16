/*
 * Two-argument callback that renders one of thirteen screen sections, chosen by the integer
 * selector fixed at construction. It keeps a screen object and an item object as plain Objects and
 * casts both to the types the chosen branch expects only when invoked, so a wrong pairing surfaces
 * as a ClassCastException at call time rather than at construction. The first argument must be a
 * Composer, the second is ignored, and every branch returns Unit.
 */
package app.action;

import app.actions.OrderCancelState;
import app.actions.ReturnCashScreen;
import app.checkout.AddressScreen;
import app.checkout2.FavoriteComposables;
import app.checkout2.ScreenUtilsKt;
import app.common.AppHelpers;
import app.complaint.ComplaintState;
import app.complaint.SupportScreen;
import app.complaint.ui.SupportScreenKt;
import app.contact2.State;
import app.contact4.ui.ContactScreens;
import app.executor2.AppUtils;
import app.favourite2.ParcelList;
import app.locker.ui.LockerScreen;
import app.order.model.ParcelModel;
import app.order.ui.ParcelViews;
import app.order2.GetTotalPolygonResult;
import app.order2.LockerResult;
import app.parcel2.ParcelScreen;
import app.support.SharedUtils;
import app.tickets.TicketState;
import app.tickets.ui.TicketViews;
import app.ui.UiHelpers;
import kotlin.Unit;
import functions.TwoArgCallback;
import ir.bravifen.melmevik.compose.openStreetMap.base.CustomMapView;
import map.MapScreenHost;
import notification.NotificationsScreen;
import notification.NotificationsState;
import runtime.ComposeUtils;
import runtime.Composer;
import serializers.single.BrancheResult;

public final class DispatchingInvoker implements TwoArgCallback {
    public final int $address$info$fav$button;
    public final int $$dirty;
    public final Object $updatedOrderType$delegate;
    public final Object $item;

    /**
     * Arguments arrive as changed flags, then selector, then screen, then item; for example new
     * DispatchingInvoker(flags, 4, lockerScreen, lockerResult) later calls
     * SharedUtils.ShowLockerDialog.
     */
    public DispatchingInvoker(int i, int i2, Object obj, Object obj2) {
        this.$address$info$fav$button = i2;
        this.$updatedOrderType$delegate = obj;
        this.$item = obj2;
        this.$$dirty = i;
    }

    @Override // functions.TwoArgCallback
    public final Object invoke(Object p0, Object p1) {
        // Several screen types recur, such as AddressScreen for 0, 7, 9, 11 and the default, so
        // the selector and not the argument types decides what runs; 0 and 9 even take the same
        // AddressScreen and ParcelModel pair.
        switch (this.$address$info$fav$button) {
            case 0:
                // Each branch ORs bit value 1 into the stored flags and passes the result through
                // the runtime ComposeUtils.updateChangedFlags before handing it to the render
                // function as its last argument.
                int $force = ComposeUtils.updateChangedFlags(this.$$dirty | 1);
                ParcelViews.parcelDetails((AddressScreen) this.$updatedOrderType$delegate, (ParcelModel) this.$item, (Composer) p0, $force);
                break;
            case 1:
                int $force2 = ComposeUtils.updateChangedFlags(this.$$dirty | 1);
                SupportScreenKt.ComplaintContent((SupportScreen) this.$updatedOrderType$delegate, (ComplaintState) this.$item, (Composer) p0, $force2);
                break;
            case 2:
                int $force3 = ComposeUtils.updateChangedFlags(this.$$dirty | 1);
                AppUtils.RenderStateContent((ReturnCashScreen) this.$updatedOrderType$delegate, (OrderCancelState) this.$item, (Composer) p0, $force3);
                break;
            case 3:
                int $force4 = ComposeUtils.updateChangedFlags(this.$$dirty | 1);
                UiHelpers.showBranchDialog((LockerScreen) this.$updatedOrderType$delegate, (BrancheResult) this.$item, (Composer) p0, $force4);
                break;
            case 4:
                int $force5 = ComposeUtils.updateChangedFlags(this.$$dirty | 1);
                SharedUtils.ShowLockerDialog((LockerScreen) this.$updatedOrderType$delegate, (LockerResult) this.$item, (Composer) p0, $force5);
                break;
            case 5:
                int $force6 = ComposeUtils.updateChangedFlags(this.$$dirty | 1);
                AppHelpers.FaqSection((NotificationsScreen) this.$updatedOrderType$delegate, (NotificationsState) this.$item, (Composer) p0, $force6);
                break;
            case 6:
                int $force7 = ComposeUtils.updateChangedFlags(this.$$dirty | 1);
                SharedUtils.MapContent((MapScreenHost) this.$updatedOrderType$delegate, (CustomMapView) this.$item, (Composer) p0, $force7);
                break;
            case 7:
                int $force8 = ComposeUtils.updateChangedFlags(this.$$dirty | 1);
                // This ComposeUtils is app.ui.helpers.ComposeUtils, a different class from the
                // runtime one that produced the flags.
                app.ui.helpers.ComposeUtils.ScreenWithState((AddressScreen) this.$updatedOrderType$delegate, (State) this.$item, (Composer) p0, $force8);
                break;
            case 8:
                int $force9 = ComposeUtils.updateChangedFlags(this.$$dirty | 1);
                AppHelpers.FavoritesList((ParcelScreen) this.$updatedOrderType$delegate, (ParcelList) this.$item, (Composer) p0, $force9);
                break;
            case 9:
                int $force10 = ComposeUtils.updateChangedFlags(this.$$dirty | 1);
                FavoriteComposables.renderSelectedFavorite((AddressScreen) this.$updatedOrderType$delegate, (ParcelModel) this.$item, (Composer) p0, $force10);
                break;
            case 10:
                int $force11 = ComposeUtils.updateChangedFlags(this.$$dirty | 1);
                TicketViews.ticketContent((SupportScreen) this.$updatedOrderType$delegate, (TicketState) this.$item, (Composer) p0, $force11);
                break;
            case 11:
                int $force12 = ComposeUtils.updateChangedFlags(this.$$dirty | 1);
                ContactScreens.render((AddressScreen) this.$updatedOrderType$delegate, (app.contact4.State) this.$item, (Composer) p0, $force12);
                break;
            // Any selector outside 0 to 11, such as 12 or a negative value, lands here and calls
            // ScreenUtilsKt.showBottomSheet with a GetTotalPolygonResult item.
            default:
                int $force13 = ComposeUtils.updateChangedFlags(this.$$dirty | 1);
                ScreenUtilsKt.showBottomSheet((AddressScreen) this.$updatedOrderType$delegate, (GetTotalPolygonResult) this.$item, (Composer) p0, $force13);
                break;
        }
        return Unit.INSTANCE;
    }
}
