package app.countable

interface CountableValues<T> {
    /**
     * The count getter walks the whole sequence on each read, so a once-only sequence fails the
     * second time.
     */
    val values: Sequence<T>

    /**
     * The number of elements in [values].
     * */
    val count: Int
        get() = values.count()
}
