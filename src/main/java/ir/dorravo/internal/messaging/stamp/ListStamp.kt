package ir.dorravo.internal.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.utils.StampJson

/**
 * Represents a stamp that fills in a list of key-values.
 */
sealed class ListStamp : ParcelStamp() {

    abstract fun collectStampData(): List<Map<String, Any?>>

    /**
     * Represents an abstract class of stamps that will fill the stamp data only once and before
     * attempting to write it to JSON.
     */
    abstract class OneTime : ListStamp() {
        // The lazy delegate runs collectStampData on the first toJson call only, so later writes
        // reuse that first snapshot even if the underlying values change.
        private val parcelData by lazy { collectStampData() }

        final override fun toJson(moshi: Moshi, writer: JsonWriter) {
            StampJson.write(moshi, writer, parcelData)
        }
    }

    /**
     * Represents an abstract class of stamps that will fill the stamp data every time
     * before attempting to write it to JSON.
     */
    abstract class Dynamic : ListStamp() {
        final override fun toJson(moshi: Moshi, writer: JsonWriter) {
            // Data is collected again on every write, so each serialization reflects the values
            // current at that moment.
            StampJson.write(moshi, writer, collectStampData())
        }
    }
}
