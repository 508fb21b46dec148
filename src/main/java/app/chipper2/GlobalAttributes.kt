/*
 * Process-wide mutable attribute map that EventLogger uses as its default attributes.
 */
package app.chipper2

object GlobalAttributes {
    val attributes = hashMapOf<String, String>()
}
