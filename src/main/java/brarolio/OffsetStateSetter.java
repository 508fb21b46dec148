/*
 * Moves a stored offset horizontally: each call writes an Offset with the given x and a fixed y
 * into offsetState, then forwards the same x to onPositionChange.
 */
package brarolio;



import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.VectorConvertersKt;

public final class OffsetStateSetter implements Function1<Float, Unit> {

    public final MutableState offsetState;

    public final long offset;

    public final Function1 onPositionChange;

    public OffsetStateSetter(MutableState offsetState, long offset, Function1 onPositionChange) {
        this.offsetState = offsetState;
        this.offset = offset;
        this.onPositionChange = onPositionChange;
    }

    @Override
    public final Unit invoke(Float value) {
        float x = value;
        // The y comes from the low 32 bits of the offset captured at construction, not from the
        // current state, so it stays the same across calls.
        float y = Float.intBitsToFloat((int) (this.offset & 4294967295L));
        MutableState offsetState = this.offsetState;
        // The new x with the kept y; Java cannot box an Offset itself, so the library's Offset
        // converter builds it.
        offsetState.setValue(VectorConvertersKt.getVectorConverter(Offset.Companion).getConvertFromVector().invoke(new AnimationVector2D(x, y)));
        this.onPositionChange.invoke(value);
        return Unit.INSTANCE;
    }
}
