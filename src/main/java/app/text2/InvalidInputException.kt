/*
 * Malformed-input exception that carries a caller-supplied message and is built with input length
 * zero.
 */
package app.text2

import java.nio.charset.MalformedInputException

public class InvalidInputException : MalformedInputException {
    override val message: String

    public constructor(message: String) : super(0) {
        this.message = message
    }
}
