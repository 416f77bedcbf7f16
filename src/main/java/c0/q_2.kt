// Compose UI's Modifier under its shortened name.
package c0

typealias q_2 = androidx.compose.ui.Modifier
