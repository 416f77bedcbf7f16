/*
 * Base for named stamps that write their own data as JSON.
 */
package ir.dorravo.internal.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

sealed class ParcelStamp {
    abstract val name: String

    abstract fun toJson(moshi: Moshi, writer: JsonWriter)
}
