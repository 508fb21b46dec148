/*
 * Turns a failed check into an IllegalStateException carrying the given message.
 */
package failure

fun fail(message: String) {
    throw IllegalStateException(message)
}
