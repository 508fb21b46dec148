/*
 * Composes a full-size Spacer that takes drag input, tap input and drawing from three remembered
 * objects. A DragPointerHandler gets pointsState, onDrag and offsetState; a TapPointerHandler gets
 * onRelease, pressedState and onTap; a BraroLioInitialPoints drawer gets colors, pointsState,
 * style, pressedState and index, so pointsState and pressedState are shared between input and
 * drawing.
 */
package brarolio;



import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.jvm.functions.Function0;



import kotlin.jvm.functions.Function1;

/**
 * Chains a drag handler, a tap handler and a drawer onto SizeKt.fillMaxSize(Modifier.Companion, 1.0F), in that order. Each of the three
 * is cached separately.
 */
public final class PointerPanel implements Function2<Composer, Integer, Unit> {

    public final Function2 onDrag;

    public final Function0 onTap;

    public final BraroLioColors colors;

    public final Long style;

    public final int index;

    public final MutableState pointsState;

    public final MutableState offsetState;

    public final Function0 onRelease;

    public final MutableState pressedState;

    public PointerPanel(Function2 onDrag, Function0 onTap, BraroLioColors colors, Long style, int index, MutableState pointsState, MutableState offsetState, Function0 onRelease, MutableState pressedState) {
        this.onDrag = onDrag;
        this.onTap = onTap;
        this.colors = colors;
        this.style = style;
        this.index = index;
        this.pointsState = pointsState;
        this.offsetState = offsetState;
        this.onRelease = onRelease;
        this.pressedState = pressedState;
    }

    @Override
    public final Unit invoke(Composer composer, Integer p2) {
        int changed = p2;
        // Same skip test as PageContent: when it fails, nothing is rebuilt and the Spacer call is
        // skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // One constant key for both pointerInput calls, so the key never differs between
            // passes.
            Unit key = Unit.INSTANCE;
            Function2 onDrag = this.onDrag;
            boolean dragChanged = composer.changedInstance(onDrag);
            // Each rememberedValue call reads the next slot in this group, so the drag, tap and
            // drawer reads must keep this order.
            Object dragHandler = composer.rememberedValue();
            MutableState pointsState = this.pointsState;
            // Fetched once and compared by identity for all three caches.
            Object empty = Composer.Companion.getEmpty();
            // The handler is rebuilt only when changedInstance reports onDrag changed or the stored
            // object equals empty. New pointsState or offsetState values alone keep the old
            // handler.
            if (dragChanged || dragHandler == empty) {
                dragHandler = new DragPointerHandler(pointsState, onDrag, this.offsetState);
                composer.updateRememberedValue(dragHandler);
            }
            Modifier dragModifier = SuspendingPointerInputFilterKt.pointerInput(fillModifier, key, (PointerInputEventHandler) dragHandler);
            Function0 onTap = this.onTap;
            boolean tapChanged = composer.changedInstance(onTap);
            Object tapHandler = composer.rememberedValue();
            MutableState pressedState = this.pressedState;
            // Only a changed onTap rebuilds the tap handler; new onRelease or pressedState objects
            // alone keep the remembered one.
            if (tapChanged || tapHandler == empty) {
                tapHandler = new TapPointerHandler(this.onRelease, pressedState, onTap);
                composer.updateRememberedValue(tapHandler);
            }
            // The tap input is chained onto the drag modifier, so the modifier given to drawBehind
            // carries both pointer inputs.
            Modifier tapModifier = SuspendingPointerInputFilterKt.pointerInput(dragModifier, key, (PointerInputEventHandler) tapHandler);
            boolean drawChanged = composer.changedInstance(this.colors) | composer.changedInstance(this.style);
            int index = this.index;
            // The drawer is keyed on colors, style and index; the | keeps all three comparisons
            // running each pass.
            boolean invalid = drawChanged | composer.changed(index);
            Object drawer = composer.rememberedValue();
            if (invalid || drawer == empty) {
                // pointsState and pressedState are not keys, so a replaced state object alone
                // leaves the old drawer in place.
                drawer = new BraroLioInitialPoints(this.colors, pointsState, this.style, pressedState, index);
                composer.updateRememberedValue(drawer);
            }
            SpacerKt.Spacer(DrawModifierKt.drawBehind(tapModifier, (Function1) drawer), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
