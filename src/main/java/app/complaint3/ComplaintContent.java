/*
 * Draws part of the complaint search UI, chosen by tag. Tag 0 draws the AppIcons.search() image
 * with a click handler, an ActionRunner built with code 6 for the owning screen. Any other tag
 * draws an input field bound to the current state's trackNumber. That field sets all six action
 * slots to one CallbackLambda, nests a tag-0 ComplaintContent built through Y.f.b, and then adds a
 * 16 gap.
 */
package app.complaint3;

import N.V_2;

import Q.e0_2;

import app.callbacks2.CallbackLambda;
import app.ui.UiHelpers;
import common.AppIcons;
import contact.ActionRunner;
import spacing.Spacers;

import bb.B_2;

public final class ComplaintContent implements qb.e_2 {
    public final int tag;
    public final ComplaintsScreen owner;

    public ComplaintContent(ComplaintsScreen complaintsScreen, int i) {
        this.tag = i;
        this.owner = complaintsScreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.tag) {
            case 0: {
                Q.p_2 composer = (Q.p_2) obj;
                // Only the two low bits of the flags matter here. For example, 6 & 3 = 2, so when
                // composer.C() is true, composer.P() runs instead of drawing, while 7 & 3 = 3
                // always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    o0.b_2 painter = ic.m_2.a(AppIcons.search(), composer, 0);
                    composer.U(1617318265);
                    ComplaintsScreen complaintsScreen = this.owner;
                    // the click handler is remembered until the screen instance changes
                    boolean changed = composer.i(complaintsScreen);
                    Object remembered = composer.L();
                    // The handler is also rebuilt when the stored value equals Q.l_2.a, which
                    // covers the first pass.
                    if (changed || remembered == Q.l_2.a) {
                        remembered = new ActionRunner(6, complaintsScreen);
                        composer.d0(remembered);
                    }
                    qb.a_2 onClick = (qb.a_2) remembered;
                    composer.q(false);
                    V_2.a(painter, null, androidx.compose.foundation.a_2.e(7, c0.n_2.a, null, onClick, false), 0L, composer, 48, 8);
                }
                return B_2.a;
            }
            default: {
                Q.p_2 composer = (Q.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    ComplaintsScreen complaintsScreen = this.owner;
                    // The value is cast to ComplaintUiState, and its trackNumber is read again on
                    // each pass through this branch.
                    e0_2 trackNumber = ((ComplaintUiState) ((bb.h) complaintsScreen.viewModel).getValue()).trackNumber;
                    composer.U(1981310858);
                    // the keyboard action handler is remembered until the screen instance changes
                    boolean changed = composer.i(complaintsScreen);
                    Object remembered = composer.L();
                    if (changed || remembered == Q.l_2.a) {
                        // One CallbackLambda, built with code 4, fills all six slots of E.e0_2, so
                        // every keyboard action reaches the same handler.
                        remembered = new CallbackLambda(4, complaintsScreen);
                        composer.d0(remembered);
                    }
                    qb.c_2 onAction = (qb.c_2) remembered;
                    composer.q(false);
                    // One argument is a tag-0 ComplaintContent for the same screen, so the icon
                    // and its click handler are drawn as part of this field.
                    UiHelpers.inputField("\u062c\u0633\u062a\u062c\u0648\u06cc \u0634\u06a9\u0627\u06cc\u0627\u062a \u062b\u0628\u062a \u0634\u062f\u0647", null, null, "\u06a9\u062f \u067e\u06cc\u06af\u06cc\u0631\u06cc \u0634\u06a9\u0627\u06cc\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", null, false, trackNumber, null, false, new E.e0_2(onAction, onAction, onAction, onAction, onAction, onAction), false, null, Y.f.b(-233932704, new ComplaintContent(complaintsScreen, 0), composer), false, false, null, 0L, 0, 0L, 3, null, composer, 0xC06, 0xC00, 48, 6282678);
                    // The 16 gap is added only on the drawing path, not when composer.P() is
                    // taken.
                    Spacers.gap(16, composer, 6, 0);
                }
                return B_2.a;
            }
        }
    }
}
