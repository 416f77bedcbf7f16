/*
 * Five shared instances, indexed 0 to 4, are the content lambdas wrapped by ComposableSingletons
 * and ComposableSingletonsB. On invoke, each one checks the change flags and then either calls
 * composer.P() or draws its own label literal with w1_2.b. Every branch uses the same modifier,
 * built from n_2.a, and the same trailing constants. Indices 2, 3 and 4 pass the same label
 * literal.
 */
package app.compose.singletons;

import N.t_2;
import N.v_2;
import N.w1_2;

import Q.p_2;

import bb.B_2;

import c0.n_2;

/**
 * Lambdas que muestran la etiqueta de una unidad con relleno horizontal
 * de 16 y el color tomado del esquema de colores actual.
 */
public final class UnitTextLambda implements qb.e_2 {

    /** "کیلوگرم" */
    public static final UnitTextLambda kilogram = new UnitTextLambda(0);
    /** "تومان" */
    public static final UnitTextLambda toman = new UnitTextLambda(1);
    /** "سانتیمتر" */
    public static final UnitTextLambda centimeter = new UnitTextLambda(2);
    /** "سانتیمتر" */
    public static final UnitTextLambda centimeterB = new UnitTextLambda(3);
    /** "سانتیمتر" */
    public static final UnitTextLambda centimeterC = new UnitTextLambda(4);

    /**
     * Set only by the constructor and used only to pick a branch; 0 to 3 have their own cases, and
     * 4 or any other value uses the default branch.
     */
    public final int index;

    public UnitTextLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (index) {
            case 0: {
                p_2 composer = (p_2) composerArg;
                // Only the low two bits of changedArg are tested. Drawing is skipped in favour of
                // composer.P() only when they equal 2 and composer.C() returns true. For example,
                // 6 (binary 110) gives 2 and may skip, while 7 gives 3 and always draws.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    // The color is read again on every draw, from field k of the t_2 that
                    // composer.l returns for v_2.a.
                    long color = ((t_2) composer.l(v_2.a)).k;
                    w1_2.b("\u06a9\u06cc\u0644\u0648\u06af\u0631\u0645",
                            androidx.compose.foundation.layout.a_2.l(n_2.a, 16, 0.0F, 2), color, 0L, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 54, 0, 131064);
                }
                return B_2.a;
            }
            case 1: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    long color = ((t_2) composer.l(v_2.a)).k;
                    w1_2.b("\u062a\u0648\u0645\u0627\u0646",
                            androidx.compose.foundation.layout.a_2.l(n_2.a, 16, 0.0F, 2), color, 0L, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 54, 0, 131064);
                }
                return B_2.a;
            }
            case 2: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    long color = ((t_2) composer.l(v_2.a)).k;
                    w1_2.b("\u0633\u0627\u0646\u062a\u06cc\u0645\u062a\u0631",
                            androidx.compose.foundation.layout.a_2.l(n_2.a, 16, 0.0F, 2), color, 0L, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 54, 0, 131064);
                }
                return B_2.a;
            }
            case 3: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    long color = ((t_2) composer.l(v_2.a)).k;
                    w1_2.b("\u0633\u0627\u0646\u062a\u06cc\u0645\u062a\u0631",
                            androidx.compose.foundation.layout.a_2.l(n_2.a, 16, 0.0F, 2), color, 0L, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 54, 0, 131064);
                }
                return B_2.a;
            }
            // Handles index 4 and any index outside 0 to 3, drawing the same label literal as
            // cases 2 and 3.
            default: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    long color = ((t_2) composer.l(v_2.a)).k;
                    w1_2.b("\u0633\u0627\u0646\u062a\u06cc\u0645\u062a\u0631",
                            androidx.compose.foundation.layout.a_2.l(n_2.a, 16, 0.0F, 2), color, 0L, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 54, 0, 131064);
                }
                return B_2.a;
            }
        }
    }
}
