/*
 * Returns the first underscore-separated integer token, e.g. "a_12_3" gives 12, else null.
 */
@file:JvmName("MovementEventKt")

package pt.pelranor.algorithmsvision.movementevents

fun firstIntegerOf(input: String): Int? =
    input.split("_")
        .mapNotNull { it.toIntOrNull() }
        .firstOrNull()
