/*
 * Keeps one process-wide nullable value of any type, next to a plain object to synchronize on.
 */
package app.chipper2

internal object ChipperHolder {
    var value: Any? = null
    val lock = Any()
}
