/*
 * Commits a fixed slider value and then hides the slider. Each invoke passes the stored float,
 * boxed, to onValueChange and only afterwards sets visibleState to false. If the callback throws,
 * the state is left unchanged.
 */
package app.player2;



import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import function.k_2;

import kotlin.jvm.functions.Function0;

public final class HideSliderAction implements Function0 {
    public final k_2 onValueChange;
    
    public final MutableState visibleState;

    @Override
    public final Object invoke() {
        Float f = Float.valueOf(this.value);
        this.onValueChange.invoke(f);
        Boolean isVisible = Boolean.FALSE;
        this.visibleState.setValue(isVisible);
        return Unit.INSTANCE;
    }

    public final float value;

    public HideSliderAction(float value, MutableState visibleState, k_2 onValueChange) {
        this.onValueChange = onValueChange;
        this.value = value;
        this.visibleState = visibleState;
    }

}
