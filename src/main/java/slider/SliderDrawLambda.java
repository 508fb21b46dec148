/*
 * Stores the arguments of a SliderKt.SliderLabel call and replays that call when given a Composer,
 * passing the stored transform, valueRange, displayedValue and value. The Integer argument is only
 * cast; the flags sent are RecomposeScopeImplKt.updateChangedFlags of a fixed constant, not
 * anything the caller supplies.
 */
package slider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;



public final class SliderDrawLambda implements Function2 {
    public final Function1 transform;
    public final oK.f_2 valueRange;
    public final MutableState displayedValue;
    /**
     * A primitive float, unlike the boxed Float held by SliderBoxLambda, so it cannot be null.
     */
    public final float value;

    public SliderDrawLambda(Function1 transform, oK.f_2 valueRange, MutableState displayedValue, float value, int changed) {
        this.transform = transform;
        this.valueRange = valueRange;
        this.displayedValue = displayedValue;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
        SliderKt.SliderLabel(this.transform, this.valueRange, this.displayedValue, this.value, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
