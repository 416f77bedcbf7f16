/*
 * Pooling contract: acquire() hands out an object, release() takes it back, and the pool is
 * closable.
 */
package app.buffer;

public interface Recycler extends AutoCloseable {
    void release(Object obj);

    Object acquire();
}
