/*
 * Defines one attribute key for an Attributes registry, with type info whose reified type falls
 * back to null if typeOf fails.
 */
package app.plugin

import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import app.typeinfo.TypeInfo
import kotlin.reflect.typeOf

object PluginRegistryHolder {
    private val reifiedType = try {
        typeOf<Attributes>()
    } catch (_: Throwable) {
        null
    }

    val registry: AttributeKey<Attributes> = AttributeKey(
        "ApplicationPluginRegistry",
        TypeInfo(Attributes::class, reifiedType)
    )
}
