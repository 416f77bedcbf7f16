/*
 * Gives every status-bearing reply one shared field for callers to test.
 */
package apimodel

/**
 * Base of the server's replies that carry a status code; 0 means the request succeeded.
 */
abstract class BaseResponse {
    abstract val status: Int
}
