package ir.dorravo.internal.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.utils.StampJson

/**
 * Represents a stamp that fills in a map of key-values.
 */
sealed class MapStamp : ParcelStamp() {

    abstract fun collectStampData(): Map<String, Any?>

    /**
     * Represents an abstract class of stamps that will fill the stamp data only once and before
     * attempting to write it to JSON.
     */
    abstract class OneTime : MapStamp() {
        // Collected once on first access, by either stampData or toJson, and shared by both
        // afterwards.
        private val parcelData by lazy { collectStampData() }

        // Reading this triggers collection if toJson has not run yet; the returned map is the same
        // one that gets written.
        val stampData get() = parcelData

        final override fun toJson(moshi: Moshi, writer: JsonWriter) {
            StampJson.write(moshi, writer, parcelData)
        }
    }

    /**
     * Represents an abstract class of stamps that will fill the stamp data every time
     * before attempting to write it to JSON.
     */
    abstract class Dynamic : MapStamp() {
        final override fun toJson(moshi: Moshi, writer: JsonWriter) {
            // A fresh map is built per call, so repeated writes of one stamp can produce different
            // JSON.
            StampJson.write(moshi, writer, collectStampData())
        }
    }
}
