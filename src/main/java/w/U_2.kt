// Compose foundation's Row measure policy (RowKt.rowMeasurePolicy's result, w.T_2.a) under its
// shortened name, as the public MeasurePolicy it is.
package w

/**
 * Being a typealias, U_2 is MeasurePolicy itself, so the policies from t_2, T_2 and o_2 need no
 * conversion.
 */
typealias U_2 = androidx.compose.ui.layout.MeasurePolicy
