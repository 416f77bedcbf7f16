/*
 * Composable content lambda that runs one of two screens again with captured arguments. The
 * constructor used fixes the variant. The Modifier constructor gives 1, which calls
 * ListViews.itemList, and the callbacks constructor gives 0, which calls
 * UiHelpers.cityPickerScreen. Both pass the invoking Composer and ignore the second argument.
 */
package app.callbacks;

import compose.ComposeUtils;
import compose.Composer;

import composables.ComposableLambda;

import kotlin.Unit;

import functions.OneArgCallback;
import functions.TwoArgCallback;

import layout.Modifier;

import listviews.ListViews;

import app.ui.UiHelpers;

import java.util.List;

public final class ScopedLambda implements TwoArgCallback {
    public final int variant;
    /**
     * Holds a Modifier in variant 1 and a OneArgCallback in variant 0, and invoke casts it back
     * according to the variant.
     */
    public final Object subject;
    public final List primaryList;
    public final List secondaryList;
    /**
     * Holds an Integer in variant 1 and the second OneArgCallback in variant 0.
     */
    public final Object detail;
    public final TwoArgCallback content;

    public ScopedLambda(Modifier modifier, List list, List list2, Integer num, ComposableLambda composableLambda, int i) {
        this.variant = 1;
        this.subject = modifier;
        this.primaryList = list;
        this.secondaryList = list2;
        this.detail = num;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Variant 0 passes updateFlags(1) and variant 1 passes updateFlags(24625), which
                // are fixed values and not flags taken from a caller.
                UiHelpers.cityPickerScreen(this.primaryList, this.secondaryList, (OneArgCallback) this.subject, (OneArgCallback) this.detail, this.content, (Composer) obj, ComposeUtils.updateFlags(1));
                break;
            default:
                ListViews.itemList((Modifier) this.subject, this.primaryList, this.secondaryList, (Integer) this.detail, (ComposableLambda) this.content, (Composer) obj, ComposeUtils.updateFlags(24625));
                break;
        }
        return Unit.INSTANCE;
    }

    public ScopedLambda(List list, List list2, OneArgCallback oneArgCallback, OneArgCallback oneArgCallback2, TwoArgCallback twoArgCallback, int i) {
        this.variant = 0;
        this.primaryList = list;
        this.secondaryList = list2;
        this.subject = oneArgCallback;
        this.detail = oneArgCallback2;
        this.content = twoArgCallback;
    }
}
