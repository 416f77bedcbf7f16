package app.http

import io.ktor.utils.io.copyTo
import io.ktor.utils.io.m_2
import io.ktor.utils.io.t_2
import io.ktor.utils.io.writeFully

/**
 * Write the first bytes of the buffer to the channel, then copy the input into it.
 *
 * @param channel destination channel
 * @param cache array buffer
 * @param length number of buffered bytes to write
 * @param input input channel
 * @return number of bytes copied from [input]
 */
suspend fun ByteChannelWriter(
    channel: m_2,
    cache: ByteArray,
    length: Int,
    input: t_2
): Long {
    // The buffered bytes go first so they stay ahead of the rest of the input in the channel.
    channel.writeFully(cache, 0, length)
    val transfer: Long = input.copyTo(channel)
    channel.c()
    // The count covers only the bytes copied from input, not the length bytes written from cache.
    return transfer
}
