package enrollment.painareas

import java.util.concurrent.CancellationException

// Mode 0 gives a list item's content type (always null); any other mode cancels the target on failure.
internal class ListItemOrCancelHandler(private val target: Any, private val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(arg1: Any?): Any? {
        when (mode) {
            0 -> {
                // The lookup only checks bounds: an index outside the list throws
                // IndexOutOfBoundsException.
                val index = (arg1 as Number).toInt()
                val array = target as List<Any?>
                array[index]
                return null
            }
            else -> {
                // A null throwable cancels nothing; either way the result is Unit.
                val throwable = arg1 as Throwable?
                if (throwable != null) {
                    val receiver = target as rL.p0_2
                    receiver.Y(CancellationException(throwable.message))
                }
                return Unit
            }
        }
    }
}
