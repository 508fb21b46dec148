/*
 * Gives the current wall-clock time in epoch milliseconds as decimal text.
 */
package pt.pelranor.algorithmsvision.utils

fun currentTimeMillisString() = System.currentTimeMillis().toString()
