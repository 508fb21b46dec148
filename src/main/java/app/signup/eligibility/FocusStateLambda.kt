package app.signup.eligibility

class FocusStateLambda(
    val focusState: S0.t0_2<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * kind 0 stores only the Boolean hasFocus. Any other kind stores the argument itself, cast to
     * a2.f_2.
     */
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val state = it as l1.H_2
                focusState.value = state.hasFocus
            }
            else -> focusState.value = it as a2.f_2
        }
    }
}
