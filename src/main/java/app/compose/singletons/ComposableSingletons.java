package app.compose.singletons;

import Y.a_2;

/**
 * Lambdas singleton con las etiquetas de kilogramo y toman.
 */
public abstract class ComposableSingletons {

    /** Etiqueta "کیلوگرم". */
    public static final a_2 kilogramLambda =
            new a_2(-134902323, false, UnitTextLambda.kilogram);

    /** Etiqueta "تومان". */
    public static final a_2 tomanLambda =
            new a_2(105874628, false, UnitTextLambda.toman);
}
