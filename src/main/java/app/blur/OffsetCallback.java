/*
 * Turns a tap offset into a new packed position and reports it to an interaction source around a
 * click action. ReaderScreenContent builds it with its own offset and zoom states, so the values
 * read in invoke are whatever those states hold at tap time, not at construction. The two
 * coordinates are adjusted separately and repacked before the events are emitted.
 */
package app.blur;


import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.ui.dimens11.Dimens;

import chat.message.PerformClickAction;

/**
 * Converts the tapped offset into a position shifted by the stored sizes,
 * emits an interaction at that position, invokes the action and then emits
 * the follow-up interaction.
 */
public final class OffsetCallback implements Function1 {

    public final Density layoutData;
    public final MutableState offsetState;
    public final MutableState zoomState;
    public final MutableInteractionSource scrollState;
    public final PerformClickAction onDismiss;

    public OffsetCallback(Density layoutData, MutableState offsetState,
                   MutableState zoomState, MutableInteractionSource scrollState,
                   PerformClickAction onDismiss) {
        this.layoutData = layoutData;
        this.offsetState = offsetState;
        this.zoomState = zoomState;
        this.scrollState = scrollState;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object offsetObj) {
        long packedOffset = ((Offset) offsetObj).a;
        long offsetValue = ((a2.h_2) offsetState.getValue()).a;
        long zoomValue = ((a2.h_2) zoomState.getValue()).a;
        // The low 32 bits of Offset's packed long hold its y component; here they feed the sum
        // that becomes pixelY.
        float rawX = Float.intBitsToFloat((int) (packedOffset & 0xffffffffL));
        Density density = layoutData;
        float dpX = density.f1(rawX);
        float sumX = a2.h_2.a(offsetValue) + dpX;
        // sumY adds the zoom state's value, the offset state's value, the converted low-bit
        // coordinate and Dimens.sizeThirtyTwo.
        float sumY = a2.h_2.a(zoomValue) + sumX + Dimens.sizeThirtyTwo;
        // The high 32 bits, Offset's x component, are converted, shifted by Dimens.sizeSixteen and
        // converted back, without either state.
        float pixelX = density.l1(density.f1(Float.intBitsToFloat((int) (packedOffset >> 32))) + Dimens.sizeSixteen);
        float pixelY = density.l1(sumY);
        // Repacks with pixelX in the high 32 bits and pixelY in the low 32; masking the low half
        // keeps a negative int from sign-extending into the high half.
        long packed = (long) Float.floatToRawIntBits(pixelX) << 32 | Float.floatToRawIntBits(pixelY) & 0xffffffffL;
        r0.n_2.b_2 endEvent = new r0.n_2.b_2(packed);
        MutableInteractionSource scroll = this.scrollState;
        // onDismiss runs between the two emissions. The second event wraps the same press
        // instance.
        scroll.a(endEvent);
        onDismiss.invoke();
        scroll.a(new r0.n_2.c_2(endEvent));
        return Unit.INSTANCE;
    }
}
