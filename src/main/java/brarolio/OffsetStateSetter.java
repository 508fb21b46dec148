package brarolio;



import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import function.Function1;

/**
 * Replaces only the x of the offset state, keeping the y from the offset captured at construction.
 * It then reports the new x.
 */
public final class OffsetStateSetter implements Function1 {

    public final MutableState offsetState;

    public final long offset;

    public final Function1 onPositionChange;

    public OffsetStateSetter(MutableState offsetState, long offset, Function1 onPositionChange) {
        this.offsetState = offsetState;
        this.offset = offset;
        this.onPositionChange = onPositionChange;
    }

    @Override
    public final Object invoke(Object obj) {
        Float value = (Float) obj;
        float x = value;
        float y = Float.intBitsToFloat((int) (this.offset & 4294967295L));
        MutableState offsetState = this.offsetState;
        // Packs the new x into the high and the kept y into the low 32 bits.
        offsetState.setValue(new Offset((Float.floatToRawIntBits(y) & 4294967295L) | (((long) Float.floatToRawIntBits(x)) << 32)));
        this.onPositionChange.invoke(value);
        return Unit.a;
    }
}
