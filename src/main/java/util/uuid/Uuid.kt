/*
 * Holds a 128-bit identifier as two signed longs. It gives the identifier value equality, ordering
 * that reads both halves as unsigned, and two text forms: a plain one and a dashed one.
 */
package util.uuid

import app.common.encodeBytes
import util.codec.decodeHex
import java.io.Serializable

class Uuid(val mostSigBits: Long, val leastSigBits: Long) : Comparable<Uuid>, Serializable {

    /**
     * The 32-byte buffer has no separators. The high half writes its eight bytes from offset 0 and
     * the low half from offset 16.
     */
    fun toHexString(): String {
        val buffer = ByteArray(32)
        mostSigBits.encodeBytes(buffer, 0, 0, 8)
        leastSigBits.encodeBytes(buffer, 16, 0, 8)
        return buffer.decodeHex()
    }

    override fun toString(): String {
        // The buffer is 36 bytes. Dashes at 8, 13, 18 and 23 split the high half into byte ranges
        // 0–4, 4–6 and 6–8, and the low half into 0–2 and 2–8.
        val buffer = ByteArray(36)
        mostSigBits.encodeBytes(buffer, 0, 0, 4)
        buffer[8] = '-'.code.toByte()
        mostSigBits.encodeBytes(buffer, 9, 4, 6)
        buffer[13] = '-'.code.toByte()
        mostSigBits.encodeBytes(buffer, 14, 6, 8)
        buffer[18] = '-'.code.toByte()
        leastSigBits.encodeBytes(buffer, 19, 0, 2)
        buffer[23] = '-'.code.toByte()
        leastSigBits.encodeBytes(buffer, 24, 2, 8)
        return buffer.decodeHex()
    }

    /**
     * High halves decide the order first. For example, a high half of -1 sorts after a high half
     * of 1, because it is read as an unsigned value.
     */
    override fun compareTo(other: Uuid): Int {
        if (mostSigBits != other.mostSigBits)
            return compareUnsigned(mostSigBits, other.mostSigBits)
        return compareUnsigned(leastSigBits, other.leastSigBits)
    }

    // Flipping the sign bit lets a signed comparison order the values as unsigned.
    private fun compareUnsigned(a: Long, b: Long): Int =
        java.lang.Long.compare(a xor Long.MIN_VALUE, b xor Long.MIN_VALUE)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Uuid) return false
        return mostSigBits == other.mostSigBits && leastSigBits == other.leastSigBits
    }

    /**
     * Equal values share both halves, so they always hash alike. Swapping the two halves gives the
     * same hash.
     */
    override fun hashCode(): Int = (mostSigBits xor leastSigBits).hashCode()

    companion object {
        val NIL = Uuid(0L, 0L)
    }
}
