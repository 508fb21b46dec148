/*
 * Logging sink contract with one lazily evaluated method per level; only the verbose method
 * accepts a null tag.
 */
package pt.pelranor.algorithmsvision.log

interface LogService {
    fun v(tag: String?, message: () -> String)
    fun w(tag: String, message: () -> String)
    fun a(tag: String, message: () -> String)
    fun d(tag: String, message: () -> String)
    fun i(tag: String, message: () -> String)
}
