package app.textfield

/** Moves focus to the first field. */
public class FocusClearEffect(
    public val focusRequesters: List<l1.B_2>,
) : suspend (rL.D_2) -> Unit {

    override suspend fun invoke(scope: rL.D_2) {
        // Nothing happens when no first requester comes back.
        val first = TJ.u_2.h0(focusRequesters)
        if (first != null) {
            l1.B_2.a(first)
        }
    }
}
