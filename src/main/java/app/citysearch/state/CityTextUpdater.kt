package app.citysearch.state

import app.checkout.AddressScreen
import app.sheet.SuggestObject

// index 0 fills the destination id, any other index the origin id
class CityTextUpdater(private val screen: AddressScreen, private val index: Int):
  (SuggestObject) -> Unit { override fun invoke(suggest: SuggestObject) { when (index){
    0 -> screen.getCouponModel().destinationCityId.value = suggest.id.toString()
    else -> screen.getCouponModel().originCityId.value = suggest.id.toString()
  } } }
