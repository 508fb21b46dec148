package app.chat.socket

/** A new list with [element] first, then this list's elements. */
internal fun <T> List<T>.prepend(element: T): List<T> = listOf(element) + this
