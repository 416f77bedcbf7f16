package app.format

import app.format.formatter.FormatChain
import app.format.formatter.FormatNode
import app.format.parser.OperationSequence
import app.format.tree.toNestedTree

open class ConcatenatedFormatStructure(
    private val formats: List<FormatStructure>
) : FormatLeaf {
    override fun format(): FormatNode {
        // A single part returns its own node; an empty or multi-part list gives a FormatChain of
        // the parts' nodes.
        return formats.map { it.format() }.let { it.singleOrNull() ?: FormatChain(it) }
    }

    override fun parser(): OperationSequence {
        // Parsers are combined in list order, so equality below is order-sensitive too.
        return formats.map { it.parser() }.toNestedTree()
    }

    override fun equals(other: Any?): Boolean {
        return other is ConcatenatedFormatStructure && formats == other.formats
    }

    override fun hashCode(): Int {
        return formats.hashCode()
    }

    override fun toString(): String {
        return "ConcatenatedFormatStructure(${formats.joinToString()})"
    }
}
