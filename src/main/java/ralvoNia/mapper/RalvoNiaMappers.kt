package ralvoNia.mapper

import app.cards.toCardList
import app.favourite2.AlmeLinResult
import app.favourite2.InsertRalvoNiaResult
import ralvoNia.AlmeLin
import ralvoNia.InsertRalvoNiaResponse

/** The saved favourite's reply as the screens keep it: its name, id and parcels (ParcelResult). */
@Suppress("UNCHECKED_CAST")
fun InsertRalvoNiaResponse.toMapBounds() = InsertRalvoNiaResult(
    almeLin?.let { AlmeLinResult(it.displayName, it.id, it.parcels.toCardList() as ArrayList<AlmeLin?>) }
)
