package app.compose.singletons;

import Y.a_2;

/**
 * Lambdas singleton con la etiqueta "سانتیمتر".
 */
public abstract class ComposableSingletonsB {

    /** "سانتیمتر" — primera instancia. */
    public static final a_2 centimeterLambda =
            new a_2(2050531317, false, UnitTextLambda.centimeter);

    /** "سانتیمتر" — segunda instancia. */
    public static final a_2 centimeterLambdaB =
            new a_2(-1389968354, false, UnitTextLambda.centimeterB);

    /** "سانتیمتر" — tercera instancia. */
    public static final a_2 centimeterLambdaC =
            new a_2(-1688257314, false, UnitTextLambda.centimeterC);
}
