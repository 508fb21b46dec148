/*
 * Handles a Boolean visibility change from a tooltip. On a false value it first copies values
 * between the captured int states, then it always stores the flag in $visible.
 */
package app.assessment.ui;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class ToggleCallback implements Function1 {
    public final MutableIntState $focusState;
    public final MutableIntState $inputState;
    public final ScrollState $scrollState;
    public final MutableIntState $textState;
    public final MutableState $visible;

    public ToggleCallback(MutableIntState focusState, MutableIntState inputState, MutableIntState textState, ScrollState scrollState,
                          MutableState visible) {
        $focusState = focusState;
        $inputState = inputState;
        $textState = textState;
        $scrollState = scrollState;
        $visible = visible;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean visibilityFlag = (Boolean) obj;
        // Only a false value copies: $inputState.s() goes to $focusState.e and the ScrollState's
        // a.s() goes to $textState.e. Both copies finish before $visible is set.
        if (!visibilityFlag) {
            int scrollY = $inputState.s();
            $focusState.e(scrollY);

            int layoutHeight = $scrollState.a.s();
            $textState.e(layoutHeight);
        }

        $visible.setValue(visibilityFlag);

        return Unit.INSTANCE;
    }
}
