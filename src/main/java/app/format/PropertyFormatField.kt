/*
 * Exposes a PropertyAccessor as a FormatField named after the property, with an optional initial
 * value and no schema.
 */
package app.format

import app.format.schema.FormatSchema

class PropertyFormatField(
    val property: PropertyAccessor,
    val initialValue: Any? = null
) : FormatField() {
    /**
     * The name is read once, at construction.
     */
    val name: String = property.getPropertyName()

    override fun property(): PropertyAccessor {
        return property
    }

    override fun initialValue(): Any? {
        return initialValue
    }

    override fun name(): String {
        return name
    }

    override fun schema(): FormatSchema? = null
}
