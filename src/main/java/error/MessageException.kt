/*
 * Exception that carries a text message and is a MalformedInputException with an input length of
 * zero.
 */
package error

import java.nio.charset.MalformedInputException

class MessageException(override val message: String) : MalformedInputException(0)
