/*
 * Works as a callback that redraws a stored target when called with a Composer and an Integer.
 * kind picks which composable function draws it. Most kinds pass the stored flags with bit 0 set
 * through updateChangedFlags. Kind 7, made by the first constructor, passes flags to
 * ContentHost.Show as data and uses fixed change flags instead.
 */
package app.ui2;

import runtime.Composer;

import runtime.ComposeUtils;

import app.order.state.OrdersScreen;

import app.checkout.AddressScreen;

import app.flow.MainScreen;

import app.estimate.ui.Navigator;

import app.sheet.SkeletonScreen;

import app.checkout2.FavoriteComposables;

import app.checkout2.ScreenUtilsKt;

import app.compose.ComposeHelpers;

import composable.ContentLambda;

import faq.FaqScreen;

import forms.AddressForms;

import host.ContentHost;

import screens.ScreenContent;

import lang.Unit;

import functions.Function2;

public final class ComposeUpdate implements Function2 {
    public final int kind;
    public final Object target;
    public final int flags;

    /**
     * Always yields kind 7, whatever n is. content becomes the target, and flags is later passed
     * as a plain argument, not as change flags.
     */
    public ComposeUpdate(int flags, int n, ContentLambda content) {
        this.kind = 7;
        this.flags = flags;
        this.target = content;
    }

    /**
     * kind picks the branch in invoke: 0 to 8 each have a case, and any other value falls to the
     * FaqScreen default. The target's runtime type must match what that branch casts to, or invoke
     * throws ClassCastException.
     */
    public ComposeUpdate(Object target, int flags, int n) {
        this.kind = n;
        this.target = target;
        this.flags = flags;
    }

    /**
     * Returns Unit for every kind. The second argument must be an Integer, because each branch
     * unboxes it.
     */
    @Override
    public final Object invoke(Object self, Object arguments) {
        Composer composer = (Composer)self;
        switch (kind) {
            case 0: {
                OrdersScreen ordersScreen = (OrdersScreen)this.target;
                ((Integer)arguments).intValue();
                // Sets the lowest bit before updateChangedFlags; for example, stored flags 6
                // become 7 and flags 7 stay 7.
                ScreenContent.OrdersContent(ordersScreen, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            }
            case 1: {
                AddressScreen addressScreen = (AddressScreen)this.target;
                ((Integer)arguments).intValue();
                AddressForms.AddressForm(addressScreen, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            }
            case 2: {
                MainScreen mainScreen = (MainScreen)this.target;
                ((Integer)arguments).intValue();
                mainScreen.setContent(ComposeUtils.updateChangedFlags(this.flags | 1), composer);
                break;
            }
            case 3: {
                AddressScreen addressScreen = (AddressScreen)this.target;
                ((Integer)arguments).intValue();
                ScreenContent.AddressContent(addressScreen, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            }
            case 4: {
                Navigator navigator = (Navigator)this.target;
                ((Integer)arguments).intValue();
                navigator.Content(ComposeUtils.updateChangedFlags(this.flags | 1), composer);
                break;
            }
            case 5: {
                AddressScreen addressScreen = (AddressScreen)this.target;
                ((Integer)arguments).intValue();
                ComposeHelpers.showContentDialog(addressScreen, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            }
            case 6: {
                SkeletonScreen skeletonScreen = (SkeletonScreen)this.target;
                ((Integer)arguments).intValue();
                skeletonScreen.Placeholder(ComposeUtils.updateChangedFlags(this.flags | 1), composer);
                break;
            }
            case 7: {
                ContentLambda contentLambda = (ContentLambda)this.target;
                ((Integer)arguments).intValue();
                // Unlike the other cases, the stored flags go in as the first argument, and the
                // change flags are always updateChangedFlags(439).
                ContentHost.Show(this.flags, contentLambda, composer, ComposeUtils.updateChangedFlags(439));
                break;
            }
            case 8: {
                AddressScreen addressScreen = (AddressScreen)this.target;
                ((Integer)arguments).intValue();
                FavoriteComposables.renderSheet(addressScreen, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            }
            // Reached for any kind outside 0 to 8, so target must then be a FaqScreen.
            default: {
                FaqScreen faqScreen = (FaqScreen)this.target;
                ((Integer)arguments).intValue();
                ScreenUtilsKt.showResultsOrEmpty(faqScreen, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
            }
        }
        return Unit.INSTANCE;
    }
}
