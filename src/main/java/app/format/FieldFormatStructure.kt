/*
 * Binds a FormatField to both directions. Formatting reads the field's property through
 * getterNotNull. Parsing yields a single group with one literal step tied to that property and
 * named after the field.
 */
package app.format

import app.format.formatter.FormatFieldNode
import app.format.formatter.FormatNode
import app.format.parser.OperationSequence
import app.format.parser.ParserGroup
import app.format.parser.ParserLiteral

abstract class FieldFormatStructure(
    val field: FormatField,
    private val extras: List<Any>
) : FieldDirective {
    override fun format(): FormatNode {
        // The property is resolved here, but its getter runs only when the node reads a value, and
        // it fails if the value is null.
        return FormatFieldNode(field.property()::getterNotNull, extras)
    }

    override fun parser(): OperationSequence {
        return OperationSequence(
            listOf(
                ParserGroup(
                    listOf(
                        ParserLiteral(field.property(), field.name())
                    )
                )
            ),
            emptyList()
        )
    }

    override fun field(): FormatField {
        return field
    }
}
