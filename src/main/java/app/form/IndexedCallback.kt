package app.form

// Kind 0 reads the list entry at the given index; any other kind adds the string to the given builder.
class IndexedCallback(
    private val data: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // arg must be a Number inside the list's range. Otherwise this throws
            // ClassCastException or IndexOutOfBoundsException.
            val index = (arg as Number).toInt()
            (data as List<*>)[index]
            null
        }
        else -> {
            // For other kinds, data must be a String or the cast throws.
            val value = data as String
            val builder = arg as MK.c0_2.a_2.a_3
            builder.b(value, MK.V_2.a)
            Unit
        }
    }
}
