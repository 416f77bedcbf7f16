/*
 * Converts reply parcels to ParcelResult one for one, in order; an empty list gives an empty
 * ArrayList.
 */
package app.cards

import app.order2.ParcelResult
import insertorder.response.ParcelResponse

/** A reply's parcels as the cards keep them (ParcelResult, untyped as the results hold them). */
fun List<ParcelResponse>.toCardList(): ArrayList<Any> = mapTo(ArrayList()) {
    // Arguments are positional and must follow ParcelResult's parameter order.
    ParcelResult(
        it.count, it.height, it.id, it.length, it.needPacking, it.packageJetDescription,
        it.packageJetId, it.parcelType, it.title, it.value, it.weight, it.width
    )
}
