/*
 * Iterates over elements kept in a tree of nested arrays. Each level picks a child array by a
 * five-bit slice of the index, and the deepest array holds the elements. path caches the arrays
 * from the root down to the current leaf. next and previous move index by one and refill only the
 * levels below a slice that rolled over.
 */
package app.collections

import app.common.indexAtShift
import java.util.NoSuchElementException

public class TrieIterator(buffer: Array<out Any?>, index: Int, size: Int, levels: Int) :
    PersistentListIterator(index = index, size = size) {

    var depth = levels
    var path: Array<Any?> = arrayOfNulls(levels)
    var reachedEnd = index == size

    init {
        path[0] = buffer
        // At the end position the path is filled for index - 1, so previous can read the last
        // element without refilling.
        fillPath(if (reachedEnd) index - 1 else index, 1)
    }

    fun getValue(): Any? {
        // The low five bits pick the slot in the leaf; for example, index 37 gives slot 5.
        val indexInBuffer = index and 0x1F
        val buffer = path[depth - 1]
        return (buffer as Array<out Any?>)[indexInBuffer]
    }

    // Walks down from fromLevel, picking the 5-bit segment of index for each level
    fun fillPath(index: Int, fromLevel: Int) {
        // With depth 3 and fromLevel 1, the shifts are 10 and then 5; the last five bits are left
        // for getValue.
        var shift = (depth - fromLevel) * 5
        for (level in fromLevel until depth) {
            val buffer = path[level - 1]
            path[level] = (buffer as Array<out Any?>)[indexAtShift(index, shift)]
            shift -= 5
        }
    }

    // Refills the path below the deepest level whose index segment wrapped around
    fun popToLevel(currentLevel: Int) {
        var level = 0
        while (indexAtShift(index, level) == currentLevel) {
            level += 5
        }
        if (level > 0) {
            // For example, moving forward from 31 to 32 wraps only the lowest slice, so level ends
            // at 5 and only path[depth - 1] is refilled.
            fillPath(index, depth - 1 - level / 5 + 1)
        }
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val e = getValue()
        index += 1
        // The path is not refilled here, so it still points at the last element's leaf for a later
        // previous.
        if (index == size) reachedEnd = true
        else popToLevel(0)
        return e
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        index -= 1
        return if (reachedEnd) {
            reachedEnd = false
            getValue()
        } else {
            // Stepping back across a leaf boundary, for example from 32 to 31, leaves the low
            // slice at 31, which triggers the refill.
            popToLevel((1 shl 5) - 1)
            getValue()
        }
    }
}
