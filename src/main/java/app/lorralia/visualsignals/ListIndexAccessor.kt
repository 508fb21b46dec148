/*
 * Content-type function given to LazyRow items: it casts the incoming value to a Number and reads
 * that index from the list.
 */
package app.lorralia.visualsignals

class ListIndexAccessor(private val list: List<*>, private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                this.list[(value as Number).toInt()]
            }
            1 -> {
                this.list[(value as Number).toInt()]
            }
        }
        return null
    }
}
