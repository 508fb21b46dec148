/*
 * Captures the arguments of a SliderKt2.Slider call in final fields and, when run with a Composer
 * and an Integer, calls SliderKt2.Slider again with the same values and that Composer. The flags
 * it sends never come from the caller: they are RecomposeScopeImplKt.updateChangedFlags applied to
 * the constant 1.
 */
package slider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class SliderBoxLambda implements Function2 {
    /**
     * Passed through by reference, so a null Float reaches Slider as null.
     */
    public final Float value;
    public final float maxValue;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final Function1 valueTransform;
    public final List steps;
    public final float thumbSize;
    public final float trackHeight;
    public final float width;
    public final DefaultSliderColors colors;
    public final SliderDimensions dimensions;

    public SliderBoxLambda(Float value, float maxValue, boolean enabled, Function1 onValueChange, Function1 valueTransform, List steps, float thumbSize, float trackHeight, float width, DefaultSliderColors colors, SliderDimensions dimensions, int changed) {
        this.value = value;
        this.maxValue = maxValue;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.valueTransform = valueTransform;
        this.steps = steps;
        this.thumbSize = thumbSize;
        this.trackHeight = trackHeight;
        this.width = width;
        this.colors = colors;
        this.dimensions = dimensions;
    }

    /**
     * changedArg is only cast, so a non-Integer fails with ClassCastException and null with
     * NullPointerException before Slider is called. Its value is otherwise ignored.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SliderKt2.Slider(this.value, this.maxValue, this.enabled, this.onValueChange, this.valueTransform, this.steps, this.thumbSize, this.trackHeight, this.width, this.colors, this.dimensions, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
