/*
 * Exposes one shared pool of 4096-byte arrays, built by PoolFactory kind 0.
 */
package app.buffer;

public abstract class BufferPools {
    public static final PoolFactory BYTE_BUFFER_POOL = new PoolFactory(128, 0);
}
