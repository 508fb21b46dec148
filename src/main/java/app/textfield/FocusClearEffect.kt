package app.textfield

import kotlinx.coroutines.CoroutineScope


/** Moves focus to the first field. */
public class FocusClearEffect(
    public val focusRequesters: List<l1.B_2>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing happens when no first requester comes back.
        val first = TJ.u_2.h0(focusRequesters)
        if (first != null) {
            l1.B_2.a(first)
        }
    }
}
