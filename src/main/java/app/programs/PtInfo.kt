/*
 * Holds a title, message and signature, all required, plus an optional photo string.
 */
package app.programs

data class PtInfo(val title: String, val message: String, val messageSignature: String, val photo: String?)
