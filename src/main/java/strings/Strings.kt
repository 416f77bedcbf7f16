/*
 * Builds the StringResource once, when the object first loads, and returns that same instance on
 * every notAvailable call.
 */
package strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/** OrderScreen kind 1's text for a missing value, from the app's strings (strings.commonMain.cvr). */
@OptIn(InternalResourceApi::class)
object Strings {
    /**
     * The key and the .cvr entry must match the packaged resources for the string to load.
     */
    private val notAvailable = StringResource(
        "string:not_available",
        "not_available",
        setOf(ResourceItem(setOf(), "composeResources/app.generated.resources/values/strings.commonMain.cvr", 99, 37)),
    )

    fun notAvailable(): StringResource = notAvailable
}
