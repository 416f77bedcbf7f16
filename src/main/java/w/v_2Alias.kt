// Compose UI's MeasurePolicy, as the layouts' measure policies (w.t_2.a, w.T_2.a, w.o_2.e) give it, under its shortened name.
// (In v_2Alias.kt: a file v_2.kt would give the same JVM class as V_2.kt.)
package w

/**
 * v_2 and U_2 name the same MeasurePolicy type, so values move between them freely.
 */
typealias v_2 = androidx.compose.ui.layout.MeasurePolicy
