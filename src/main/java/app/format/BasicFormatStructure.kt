/*
 * Wraps one FieldDirective and hands both format and parser to it, so equality, hash and string
 * form follow the wrapped directive and add no behavior of their own.
 */
package app.format

import app.format.formatter.FormatNode
import app.format.parser.OperationSequence

class BasicFormatStructure(
    private val structure: FieldDirective
) : FormatStructure {
    override fun format(): FormatNode {
        return structure.format()
    }

    override fun parser(): OperationSequence {
        return structure.parser()
    }

    /**
     * Two instances are equal only when both wrap equal directives, which keeps this consistent
     * with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        return other is BasicFormatStructure && structure == other.structure
    }

    override fun hashCode(): Int {
        return structure.hashCode()
    }

    override fun toString(): String {
        return "BasicFormatStructure($structure)"
    }
}
