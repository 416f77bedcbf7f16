package buffer

/**
 * The buffer IndexedAction hands out for index 13 (and its BufferOwner constructor); callers name
 * only its capacity.
 */
class BoundedBuffer(val capacity: Int)
