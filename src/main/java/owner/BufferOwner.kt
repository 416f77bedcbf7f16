package owner

/** An owner of a BoundedBuffer: IndexedAction's constructor takes one and builds index 13. */
interface BufferOwner
