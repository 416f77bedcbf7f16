// Compose UI's LayoutDirection under its shortened name.
package W0

/**
 * Names layout direction, the value that C0.A0_2.l provides: Ltr or Rtl.
 */
typealias k_2 = androidx.compose.ui.unit.LayoutDirection
