package ui

import androidx.compose.ui.Alignment

object Alignments {
    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
}
