/*
 * Renders six code entry fields inside a FlowRow, acting as the row's content lambda. It receives
 * the FlowRow scope, the Composer and a changed-flags integer, and calls InputCodeRow once per
 * position. For each position it builds four callbacks (value change, focus clear, next and
 * previous) and caches each one in the composer's remembered slots. A callback is rebuilt only
 * when one of the inputs it captures reports a change. The slots are read by position, so the
 * order of the rememberedValue calls must stay the same on every recomposition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.codeinput

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ClipboardManager

class CodeFieldsRow(
    private val inputCodeText: InputCodeText,
    private val focusIndex: Int,
    private val codeFieldsPos1: List<FocusRequester>,
    private val enabled: Boolean,
    private val isError: Boolean,
    private val clipboardManager: ClipboardManager,
    private val focusManager: FocusManager,
    private val onCodeChange: (InputCodeText) -> Unit
) : Function3<FlowRowScope, Composer, Int, Unit> {

    override fun invoke(
        FlowRow: FlowRowScope,
        composer: Composer,
        n: Int
    ) {
        // When the flags show nothing to redraw and the composer allows skipping, the else branch
        // keeps the previous output instead of rebuilding the six fields.
        if (composer.shouldExecute((n and 0x11) != 16, n and 1)) {
            // The range is fixed at six positions, so codeFieldsPos1 needs at least six
            // requesters. codeFields may be shorter, because getOrNull leaves a missing character
            // as null.
            for (codePos in 0..5) {
                val char = inputCodeText.codeFields.getOrNull(codePos)?.second
                val isFocused = focusIndex == codePos
                val fieldState = codeFieldsPos1[codePos]

                // The handlers are remembered the way the compiler keys them, in the same order
                val valueChangeKeysChanged = composer.changed(char) or
                    composer.changedInstance(clipboardManager) or
                    composer.changed(codePos) or
                    composer.changed(6) or
                    composer.changedInstance(inputCodeText) or
                    composer.changed(focusIndex) or
                    composer.changedInstance(focusManager) or
                    composer.changedInstance(codeFieldsPos1) or
                    composer.changed(onCodeChange)
                var onValueChange = composer.rememberedValue()
                // Composer.Empty marks a slot that has never been written, so the handler is also
                // built on the first composition.
                if (valueChangeKeysChanged || onValueChange === Composer.Empty) {
                    onValueChange = CodeValueChangeHandler(
                        char,
                        clipboardManager,
                        codePos,
                        inputCodeText,
                        6,
                        focusManager,
                        codeFieldsPos1,
                        onCodeChange,
                    )
                    composer.updateRememberedValue(onValueChange)
                }

                // The focus-clear callback captures only focusManager, so only that key is
                // checked.
                val focusClearKeysChanged = composer.changedInstance(focusManager)
                var onFocusClear = composer.rememberedValue()
                if (focusClearKeysChanged || onFocusClear === Composer.Empty) {
                    onFocusClear = { focusManager.clearFocus() }
                    composer.updateRememberedValue(onFocusClear)
                }

                // The next callback captures the list, the position and focusIndex, so any change
                // to one of them rebuilds it.
                val nextKeysChanged = composer.changedInstance(codeFieldsPos1) or
                    composer.changed(codePos) or
                    composer.changed(focusIndex)
                var onClickNext = composer.rememberedValue()
                if (nextKeysChanged || onClickNext === Composer.Empty) {
                    onClickNext = nextItemAction(codePos, focusIndex, codeFieldsPos1)
                    composer.updateRememberedValue(onClickNext)
                }

                val previousKeysChanged = composer.changed(codePos) or
                    composer.changedInstance(codeFieldsPos1)
                var onClickPrevious = composer.rememberedValue()
                if (previousKeysChanged || onClickPrevious === Composer.Empty) {
                    onClickPrevious = decrementIndexOnTrue(codePos, codeFieldsPos1)
                    composer.updateRememberedValue(onClickPrevious)
                }

                // rememberedValue returns an untyped value, hence the casts to the callback types
                // that InputCodeRow takes.
                @Suppress("UNCHECKED_CAST")
                InputCodeRow(
                    char,
                    isFocused,
                    enabled,
                    fieldState,
                    isError,
                    onValueChange as (String) -> Unit,
                    onFocusClear as () -> Unit,
                    onClickNext as () -> Unit,
                    onClickPrevious as (Boolean) -> Unit,
                    composer,
                    0,
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
