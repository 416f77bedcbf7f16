/*
 * Handles a pick from a package search field: it records the chosen option in the view model, then
 * sets the type text from the item in items whose string id equals the option's id. Variant 0 lets
 * id 0 clear the text; any other variant always looks the item up.
 */
package app.packages

import app.packaging.EventList
import app.sheet.SuggestObject
import app.ui.components.AlmeLinViewModel
import app.ui.components.ChangeSuggest
import app.ui.components.ChangeTypeText

class PackageSelectionAction(
    val viewModel: AlmeLinViewModel,
    val items: EventList,
    val variant: Int
) : (SuggestObject) -> Unit {

    override fun invoke(packageType: SuggestObject) {
        when (variant) {
            0 -> {
                viewModel.onEvent(ChangeSuggest(packageType))
                val id = packageType.id
                // An id of zero means no package type, so the description is cleared
                if (id.toInt() == 0) {
                    viewModel.onEvent(ChangeTypeText(""))
                } else {
                    // first throws when no item id matches, and ChangeSuggest has already been
                    // sent by then, so the pick stays recorded without a type text.
                    val item = items.items.first { it.id == id.toString() }
                    viewModel.onEvent(ChangeTypeText(item.text))
                }
            }
            else -> {
                viewModel.onEvent(ChangeSuggest(packageType))
                val item = items.items.first { it.id == packageType.id.toString() }
                viewModel.onEvent(ChangeTypeText(item.text))
            }
        }
    }
}
