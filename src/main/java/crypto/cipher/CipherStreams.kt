/*
 * Runs the bytes taken from input through the Cipher and returns a new Tb.a_2 on which block has
 * already been called. Each round fills inputView through j_2.e, passes it through cipher.update
 * into outputView, and hands the result with the Tb.a_2 to j_2.j. When no input is left, the
 * cipher is finalized and its last bytes are added. In finally, inputView goes back through
 * io.ktor.network.util.a_2.a.T, and outputView goes back to bufferPool only while it still came
 * from there.
 */
package crypto.cipher

import Tb.i_2
import Tb.j_2

import java.nio.ByteBuffer

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.ShortBufferException

object CipherStreams {
    val bufferPool: A5.c_2 = A5.c_2(128, 1 shl 16, 0)

    @Throws(BadPaddingException::class, IllegalBlockSizeException::class, ShortBufferException::class)
    fun transform(input: i_2, cipher: Cipher, block: qb.c_2): Tb.a_2 {
        val inputView = io.ktor.network.util.a_2.a.n()
        var outputView = bufferPool.n()
        var outputViewIsFromPool = true

        try {
            return Tb.a_2().apply {
                inputView.clear()
                block(this)

                while (true) {
                    // readed is how far j_2.e moved inputView's position. When the buffer is
                    // already full, no call is made and readed is 0.
                    val readed = if (inputView.hasRemaining()) {
                        val remaining = inputView.remaining()
                        j_2.e(input, inputView)
                        remaining - inputView.remaining()
                    } else 0

                    inputView.flip()

                    val eof = inputView.hasRemaining().not() && (readed == -1 || input.e())
                    if (eof) {
                        inputView.hasRemaining()
                        outputView.hasRemaining()
                        // Input exhausted: flush whatever the cipher still holds
                        val finalSize = cipher.getOutputSize(0)
                        if (finalSize == 0) {
                            break
                        }
                        // A final block larger than the pooled buffer is taken as a fresh array,
                        // so outputView never overflows.
                        if (finalSize > outputView.capacity()) {
                            val finalBytes = cipher.doFinal()
                            y5.a_2.g(this, finalBytes, 0, finalBytes.size)
                            break
                        }
                        outputView.clear()
                        cipher.doFinal(CipherBuffers.finalInput, outputView)
                        outputView.flip()
                        if (outputView.hasRemaining()) {
                            j_2.j(this, outputView)
                        } else {
                            val finalBytes = cipher.doFinal()
                            y5.a_2.g(this, finalBytes, 0, finalBytes.size)
                        }
                        break
                    }

                    outputView.clear()
                    val maxSize = cipher.getOutputSize(inputView.remaining())
                    // When the pooled buffer is too small for this chunk, it goes back to
                    // bufferPool and a heap buffer of exactly getOutputSize replaces it for the
                    // rest of the call. The flag keeps finally from giving that heap buffer to the
                    // pool.
                    if (maxSize > outputView.remaining()) {
                        if (outputViewIsFromPool) {
                            bufferPool.T(outputView)
                        }
                        outputView = ByteBuffer.allocate(cipher.getOutputSize(inputView.remaining()))
                        outputViewIsFromPool = false
                    }

                    cipher.update(inputView, outputView)
                    outputView.flip()
                    j_2.j(this, outputView)
                    // compact moves the bytes the cipher left unread to the front, and the next
                    // j_2.e call appends after them.
                    inputView.compact()
                }
            }
        } finally {
            io.ktor.network.util.a_2.a.T(inputView)
            if (outputViewIsFromPool) {
                bufferPool.T(outputView)
            }
        }
    }

}
