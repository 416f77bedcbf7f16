package insertorder.mapper

import app.order2.GetLockerResult
import app.order2.LockerResult
import insertorder.response.GetLockerResponse

/** The locker list reply as the checkout screen's result, every locker kept. */
fun GetLockerResponse.toDataModel() = GetLockerResult(
    count,
    ArrayList(lockers.map { LockerResult(it.address, it.description, it.id, it.lat, it.lockerId, it.lon) })
)
