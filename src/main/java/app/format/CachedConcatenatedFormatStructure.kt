/*
 * Builds the parser and format node once at construction and returns those same objects on every
 * later call.
 */
package app.format

import app.format.formatter.FormatNode
import app.format.parser.OperationSequence

class CachedConcatenatedFormatStructure(
    formats: List<FormatStructure>
) : ConcatenatedFormatStructure(formats) {
    /**
     * Computed in the constructor, so later changes to the parts are not reflected.
     */
    private val cachedParser: OperationSequence = super.parser()
    private val cachedFormat: FormatNode = super.format()

    override fun format(): FormatNode {
        return cachedFormat
    }

    override fun parser(): OperationSequence {
        return cachedParser
    }
}
