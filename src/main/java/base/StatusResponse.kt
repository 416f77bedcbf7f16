package base

/**
 * Holds no state, so subclasses supply the status field themselves.
 */
abstract class StatusResponse {
    // Status code carried by the response.
    abstract fun statusCode(): Int
}
