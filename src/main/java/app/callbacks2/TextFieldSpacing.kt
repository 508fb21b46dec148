/*
 * Declares one shared float constant with the value 2.
 */
package app.callbacks2

@JvmField
val TextFieldSpacing: Float = 2f
