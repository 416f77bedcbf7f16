/*
 * Maps each home tile to a built-in Material filled icon, so every tile has an ImageVector without
 * bundled artwork.
 */
package app.resources

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.Moped
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.Storefront
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material.icons.filled.Work
import androidx.compose.ui.graphics.vector.ImageVector

/** The home sections' tile icons (material icons in place of the app's own images, which the tree lacks). */
object HomeIcons {
    /**
     * Every field is fixed when the object is initialised; changing a tile's icon means changing
     * its field here.
     */
    val ifa: ImageVector = Icons.Filled.LocalShipping
    val tiNext: ImageVector = Icons.Filled.Moped
    /**
     * jabar and packaging both use Inventory2, so those two tiles show the same icon.
     */
    val jabar: ImageVector = Icons.Filled.Inventory2
    val businesses: ImageVector = Icons.Filled.Work
    val marketplace: ImageVector = Icons.Filled.Storefront
    val timeEstimate: ImageVector = Icons.Filled.Timer
    val changeDestination: ImageVector = Icons.Filled.SwapHoriz
    val academy: ImageVector = Icons.Filled.School
    val packaging: ImageVector = Icons.Filled.Inventory2
    val support: ImageVector = Icons.Filled.SupportAgent
    val agencies: ImageVector = Icons.Filled.Place
    val bankServices: ImageVector = Icons.Filled.AccountBalance
}
