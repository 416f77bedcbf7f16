package app.cityselect

import app.checkout.AddressScreen
import app.sheet.SuggestObject

/**
 * Used as a callback from a suggestion list; selectionType decides which event each picked item
 * becomes.
 */
class SelectionHandler(
    private val owner: AddressScreen,
    private val selectionType: Int) : (SuggestObject) -> Unit {

    // 0 selects a city, any other type selects a region
    override fun invoke(it: SuggestObject)
    {
        when (selectionType){
            // Only type 0 means city; every other value, including negatives, is sent as a region
            // pick.
            0 ->  owner.onEvent(SelectCity(it))
            else -> owner.onEvent(SelectRegion(it))
        }
    }
}
