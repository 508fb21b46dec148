/*
 * Flow-row content that emits one OtpDigitField for each position from 0 until count. For each
 * position it reads the character from state.otpFields and takes the FocusRequester at the same
 * index in values. It also remembers three callbacks: an OtpValueChangeHandler that edits the OTP
 * and moves focus, an OtpFocusClear and a DecrementIndexAction. Every field is disabled when
 * readOnly is true, and only the field at lastIndex is flagged as last.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusManager


public class OtpFlowRowContent(
    public val count: Int,
    public val state: OtpText,
    public val lastIndex: Int,
    public val values: List<l1.B_2>,
    public val readOnly: Boolean,
    public val isError: Boolean,
    public val spacing: Float,
    public val clipboardManager: E1.E0_2,
    public val focusManager: FocusManager,
    public val onValueChange: (OtpText) -> Unit,
) : Function3<t0.K_2, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: t0.K_2, composer: Composer, changed: Int) {
        // When the changed bits report no new inputs and skipping is allowed, no field is emitted
        // and composer.skipToGroupEnd() runs instead.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // values is indexed by the same loop, so it needs at least count entries.
            for (index in 0 until count) {
                // The safe call leaves charVal null when TJ.u_2.i0 returns null; that value is
                // both what the field shows and the previous character given to the handler.
                val charVal: Char? = TJ.u_2.i0(index, state.otpFields)?.second
                val isLast = lastIndex == index
                val focusRequester = values[index]
                val enabledFlag = !readOnly

                // Each handler is remembered and only rebuilt when one of its inputs changes.
                val handlerChanged = composer.changedInstance(charVal) or composer.changed(clipboardManager) or composer.changed(index) or
                    composer.changed(count) or composer.changed(state) or composer.changed(lastIndex) or
                    composer.changed(focusManager) or composer.changed(values) or composer.changedInstance(onValueChange)
                var handler = composer.rememberedValue()
                val empty = Composer.Empty
                // handlerChanged uses the non-short-circuit or, so every changed call runs on each
                // pass and the composer's slots are read in the same order whether or not an
                // earlier input changed.
                if (handlerChanged || handler === empty) {
                    handler = OtpValueChangeHandler(
                        charVal, clipboardManager, index,
                        count, state, lastIndex,
                        focusManager,
                        values, onValueChange,
                    )
                    composer.updateRememberedValue(handler)
                }

                val focusManagerChanged = composer.changed(focusManager)
                var requestFocusLambda = composer.rememberedValue()
                // This lambda captures only focusManager, so it is rebuilt only when focusManager
                // changes.
                if (focusManagerChanged || requestFocusLambda === empty) {
                    requestFocusLambda = { focusManager.y(false) }
                    composer.updateRememberedValue(requestFocusLambda)
                }

                val clearChanged = composer.changed(values) or composer.changed(index) or composer.changed(lastIndex)
                var clearHandler = composer.rememberedValue()
                // OtpFocusClear captures values, index and lastIndex, exactly the inputs
                // clearChanged compares.
                if (clearChanged || clearHandler === empty) {
                    clearHandler = OtpFocusClear(index, lastIndex, values)
                    composer.updateRememberedValue(clearHandler)
                }

                val moveFocusChanged = composer.changed(values) or composer.changed(index)
                var moveFocusLambda = composer.rememberedValue()
                // DecrementIndexAction captures only values and index, matching moveFocusChanged.
                if (moveFocusChanged || moveFocusLambda === empty) {
                    moveFocusLambda = DecrementIndexAction(values, index)
                    composer.updateRememberedValue(moveFocusLambda)
                }

                // changed is passed as 0, so OtpDigitField gets no change information from this
                // level.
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
            composer.skipToGroupEnd()
        }
    }
}
