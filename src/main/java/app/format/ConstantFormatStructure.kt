/*
 * Turns a fixed string into parser steps and contributes nothing when formatting, which returns an
 * empty FormatChain. Leading and trailing runs of spacing characters each become a group holding
 * one literal, and the text between them is matched as raw text.
 */
package app.format

import app.format.formatter.FormatChain
import app.format.formatter.FormatNode
import app.format.parser.OperationSequence
import app.format.parser.ParserGroup
import app.format.parser.ParserLiteral
import app.format.parser.ParserRaw
import app.format.text.isSpacingChar

class ConstantFormatStructure(
    private val string: String
) : FormatStructure {
    override fun format(): FormatNode {
        return FormatChain()
    }

    override fun parser(): OperationSequence {
        var value = string
        // An empty string yields no steps at all.
        val grammar = when {
            value.isEmpty() -> emptyList()
            else -> buildList(10) {
                // Leading spacing is split off first. For "  ab " the first non-spacing index is
                // 2, so the group gets "  " and value becomes "ab ". A string made only of spacing
                // becomes one group, and value becomes empty.
                if (value[0].isSpacingChar()) {
                    val start = value.indexOfFirst { !it.isSpacingChar() }
                    val prefix = if (start == -1) value else value.substring(0, start)
                    add(
                        ParserGroup(
                            listOf(ParserLiteral(prefix))
                        )
                    )
                    value = value.indexOfFirst {
                        !it.isSpacingChar()
                    }.let {
                        if (it == -1) "" else value.substring(it)
                    }
                }

                when {
                    value.isEmpty() -> Unit
                    // At this point value starts with a non-spacing character, so a trailing run
                    // can be separated from the content. For "ab " the last non-spacing index is
                    // 1, so raw "ab" is added and then a group with " ".
                    value[value.lastIndex].isSpacingChar() -> {
                        val end = value.indexOfLast { !it.isSpacingChar() }
                        val content = value.substring(0, end + 1)
                        // Raw content is added before the trailing group, so the steps stay in
                        // string order: leading group, raw text, trailing group.
                        add(ParserRaw(content))
                        value = value.indexOfLast {
                            !it.isSpacingChar()
                        }.let {
                            if (it == -1) value else value.substring(it + 1)
                        }
                        add(
                            ParserGroup(
                                listOf(ParserLiteral(value))
                            )
                        )
                    }
                    else -> add(ParserRaw(value))
                }
            }
        }

        // Only grammar steps are produced, and the second list is always empty.
        return OperationSequence(grammar, emptyList())
    }

    override fun equals(other: Any?): Boolean {
        return other is ConstantFormatStructure && string == other.string
    }

    override fun hashCode(): Int {
        return string.hashCode()
    }

    override fun toString(): String {
        return "ConstantFormatStructure($string)"
    }
}
