/*
 * Pairs a photo string with a message as an immutable value.
 */
package app.activity3

data class Info(val photo: String, val message: String)
