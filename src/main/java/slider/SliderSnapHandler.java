/*
 * Handles the end of a drag that has a given velocity. It finds the tick in tickFractions whose
 * E2.g_2.m result over 0..maxOffset lies nearest the current offset. It then either finishes at
 * once or launches SliderGestureEndSuspend in scope to go from the current offset to that target.
 * onValueChangeFinished is called directly only when no movement is needed and draggableState says
 * it is not dragging.
 */
package slider;


import androidx.compose.runtime.MutableFloatState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SliderSnapHandler implements Function1 {
    public final MutableFloatState offsetState;
    public final List tickFractions;
    public final float maxOffset;
    public final CoroutineScope scope;
    public final SliderDraggableState draggableState;
    public final Function0 onValueChangeFinished;

    public SliderSnapHandler(MutableFloatState offsetState, List tickFractions, float maxOffset, CoroutineScope scope, SliderDraggableState draggableState, Function0 onValueChangeFinished) {
        this.offsetState = offsetState;
        this.tickFractions = tickFractions;
        this.maxOffset = maxOffset;
        this.scope = scope;
        this.draggableState = draggableState;
        this.onValueChangeFinished = onValueChangeFinished;
    }

    @Override
    public final Object invoke(Object velocityArg) {
        Object closest;
        float velocity = ((Float) velocityArg).floatValue();
        float offset = this.offsetState.d();
        // Find the tick whose position on the track is nearest to the current offset
        Iterator iterator = this.tickFractions.iterator();
        // An empty list leaves closest null, which makes the target equal the current offset
        // below.
        if (!iterator.hasNext()) {
            closest = null;
        } else {
            Object next = iterator.next();
            // A single tick is chosen without computing any distance.
            if (!iterator.hasNext()) {
                closest = next;
            } else {
                float minDistance = Math.abs(E2.g_2.m(0.0f, this.maxOffset, ((Number) next).floatValue()) - offset);
                do {
                    Object candidate = iterator.next();
                    float distance = Math.abs(E2.g_2.m(0.0f, this.maxOffset, ((Number) candidate).floatValue()) - offset);
                    // Only a strictly smaller distance replaces the best, so on a tie the earlier
                    // tick is kept; e.g. offset 50 with ticks that map to 40 and 60 keeps the
                    // first.
                    if (Float.compare(minDistance, distance) > 0) {
                        next = candidate;
                        minDistance = distance;
                    }
                } while (iterator.hasNext());
                closest = next;
            }
        }
        Float target = (Float) closest;
        float targetOffset = target != null ? E2.g_2.m(0.0f, this.maxOffset, target.floatValue()) : offset;
        SliderDraggableState draggableState = this.draggableState;
        Function0 onValueChangeFinished = this.onValueChangeFinished;
        // Exact float equality decides whether to animate; any nonzero gap, however small,
        // launches the coroutine.
        if (offset == targetOffset) {
            if (!((Boolean) draggableState.isDragging.getValue()).booleanValue() && onValueChangeFinished != null) {
                onValueChangeFinished.invoke();
            }
        } else {
            // The velocity and both offsets are captured as values now, so later writes to
            // offsetState do not move this run's start point.
            rL.f_2.c(this.scope, null, null, new SliderGestureEndSuspend(draggableState, offset, targetOffset, velocity, onValueChangeFinished, null), 3);
        }
        return Unit.INSTANCE;
    }
}
