/*
 * Keeps stamps by name and wraps unstamped parcels with a list of every registered stamp.
 */
package ir.dorravo.internal.messaging.stamp

import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.messaging.Parcel
import ir.dorravo.threading.parcel.StampedParcel

class StampRegistry {
    @JvmField
    val stampsByName: MutableMap<String, ParcelStamp> = mutableMapOf()

    /**
     * A stamp with an existing name replaces the earlier one, here and in registerStamps; this
     * returns the replaced stamp or null.
     */
    fun registerStamp(stamp: ParcelStamp) = stampsByName.put(stamp.name, stamp)

    fun registerStamps(stamps: List<ParcelStamp>) {
        stampsByName.putAll(stamps.associateBy(ParcelStamp::name))
    }

    internal fun stampParcel(parcel: Parcel): StampedParcel {
        if (parcel is StampedParcel) {
            return parcel
        }
        Mlog.debug("Messaging", "Creating parcel stamps", "Available Stamps" to stampsByName.keys)

        return StampedParcel(parcel, stampsByName.values.toList())
    }
}
