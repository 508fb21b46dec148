package app.textfield

/**
 * Emits one OtpDigitField per index from 0 until count. values must hold at least count entries,
 * or values[index] throws.
 */
public class OtpFlowRowContent(
    public val count: Int,
    public val state: OtpText,
    public val lastIndex: Int,
    public val values: List<l1.B_2>,
    public val readOnly: Boolean,
    public val isError: Boolean,
    public val spacing: Float,
    public val clipboardManager: E1.E0_2,
    public val focusManager: l1.p_2,
    public val onValueChange: (OtpText) -> Unit,
) : Function3<t0.K_2, S0.o, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: t0.K_2, composer: S0.o, changed: Int) {
        // When the changed bits report no new inputs and skipping is allowed, no field is emitted
        // and composer.H() runs instead.
        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            for (index in 0 until count) {
                // charVal is null when no pair comes back for this index, so the field shows no
                // character.
                val charVal: Char? = TJ.u_2.i0(index, state.otpFields)?.second
                val isLast = lastIndex == index
                val focusRequester = values[index]
                val enabledFlag = !readOnly

                // Each handler is remembered and only rebuilt when one of its inputs changes.
                val handlerChanged = composer.O(charVal) or composer.C(clipboardManager) or composer.e(index) or
                    composer.e(count) or composer.C(state) or composer.e(lastIndex) or
                    composer.C(focusManager) or composer.C(values) or composer.O(onValueChange)
                var handler = composer.z()
                val empty = S0.o.a_2.a
                if (handlerChanged || handler === empty) {
                    handler = OtpValueChangeHandler(
                        charVal, clipboardManager, index,
                        count, state, lastIndex,
                        focusManager,
                        values, onValueChange,
                    )
                    composer.s(handler)
                }

                // This lambda captures only focusManager, so that is its only key.
                val focusManagerChanged = composer.C(focusManager)
                var requestFocusLambda = composer.z()
                if (focusManagerChanged || requestFocusLambda === empty) {
                    requestFocusLambda = { focusManager.y(false) }
                    composer.s(requestFocusLambda)
                }

                // The clear handler captures only values, index and lastIndex, so only those are
                // checked.
                val clearChanged = composer.C(values) or composer.e(index) or composer.e(lastIndex)
                var clearHandler = composer.z()
                if (clearChanged || clearHandler === empty) {
                    clearHandler = OtpFocusClear(index, lastIndex, values)
                    composer.s(clearHandler)
                }

                // Only values and index feed DecrementIndexAction, so other inputs do not rebuild
                // it.
                val moveFocusChanged = composer.C(values) or composer.e(index)
                var moveFocusLambda = composer.z()
                if (moveFocusChanged || moveFocusLambda === empty) {
                    moveFocusLambda = DecrementIndexAction(values, index)
                    composer.s(moveFocusLambda)
                }

                OtpDigitField(
                    charVal,
                    isLast,
                    isError,
                    focusRequester,
                    enabledFlag,
                    0L,
                    0L,
                    0L,
                    null,
                    spacing,
                    handler as (String) -> Unit,
                    requestFocusLambda as () -> Unit,
                    clearHandler as () -> Unit,
                    moveFocusLambda as DecrementIndexAction,
                    composer,
                    0,
                )
            }
        } else {
            composer.H()
        }
    }
}
