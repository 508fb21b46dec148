/*
 * Holds a silence length in milliseconds, 500 by default, that only this module can create or
 * copy.
 */
package app.media2

@ConsistentCopyVisibility
data class Silence internal constructor(val durationMs: Long = 500L)
