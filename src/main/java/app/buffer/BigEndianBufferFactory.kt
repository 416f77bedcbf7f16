/*
 * Supplies fixed-capacity ByteBuffers for ObjectPool. create allocates heap or direct storage
 * depending on kind. validate rejects any buffer whose capacity or storage kind differs from this
 * factory's settings. prepare resets position and limit and forces big-endian order.
 */
package app.buffer

import java.nio.ByteBuffer
import java.nio.ByteOrder

// kind 0 produces heap buffers, any other value produces direct buffers.
class BigEndianBufferFactory(
    poolSize: Int,
    private val capacity: Int,
    private val kind: Int,
) : ObjectPool(poolSize) {

    override fun create(): Any {
        return if (kind != 0) {
            ByteBuffer.allocateDirect(this.capacity)
        } else {
            ByteBuffer.allocate(this.capacity)
        }
    }

    override fun validate(instance: Any) {
        val valueByteBuffer = instance as ByteBuffer
        check(valueByteBuffer.capacity() == this.capacity)
        if (kind != 0) {
            check(valueByteBuffer.isDirect)
        } else {
            check(valueByteBuffer.isDirect.not())
        }
    }

    override fun prepare(value: Any?): Any? {
        val valueByteBuffer = value as ByteBuffer
        // clear sets position to 0 and limit to capacity but leaves the old bytes in place.
        valueByteBuffer.clear()
        valueByteBuffer.order(ByteOrder.BIG_ENDIAN)
        return value
    }
}
