package brarolio;



import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.input.pointer.N_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.jvm.functions.Function0;


import t0.C_2;



import function.Function1;

/**
 * Chains a drag handler, a tap handler and a drawer onto SizeKt.fillMaxSize(Modifier.Companion, 1.0F), in that order. Each of the three
 * is cached separately.
 */
public final class PointerPanel implements Function2 {

    public final Function2 onDrag;

    public final Function0 onTap;

    public final DetectSleepContinuation continuation;

    public final Color style;

    public final int index;

    public final MutableState pointsState;

    public final MutableState offsetState;

    public final Function0 onRelease;

    public final MutableState pressedState;

    public PointerPanel(Function2 onDrag, Function0 onTap, DetectSleepContinuation continuation, Color style, int index, MutableState pointsState, MutableState offsetState, Function0 onRelease, MutableState pressedState) {
        this.onDrag = onDrag;
        this.onTap = onTap;
        this.continuation = continuation;
        this.style = style;
        this.index = index;
        this.pointsState = pointsState;
        this.offsetState = offsetState;
        this.onRelease = onRelease;
        this.pressedState = pressedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            C_2 fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Unit key = Unit.a;
            Function2 onDrag = this.onDrag;
            boolean dragChanged = composer.changedInstance(onDrag);
            Object dragHandler = composer.rememberedValue();
            MutableState pointsState = this.pointsState;
            Composer.Companion.a empty = Composer.Companion.a;
            // The handler is rebuilt only when composer.O reports onDrag changed or the stored
            // object equals empty. New pointsState or offsetState values alone keep the old
            // handler.
            if (dragChanged || dragHandler == empty) {
                dragHandler = new DragPointerHandler(pointsState, onDrag, this.offsetState);
                composer.updateRememberedValue(dragHandler);
            }
            // Both pointer handlers use Unit as their key.
            Modifier dragModifier = N_2.a(fillModifier, key, (PointerInputEventHandler) dragHandler);
            Function0 onTap = this.onTap;
            boolean tapChanged = composer.changedInstance(onTap);
            Object tapHandler = composer.rememberedValue();
            MutableState pressedState = this.pressedState;
            // This is keyed on onTap only. The handler keeps the onRelease and pressedState it was
            // built with, and they are not compared.
            if (tapChanged || tapHandler == empty) {
                tapHandler = new TapPointerHandler(this.onRelease, pressedState, onTap);
                composer.updateRememberedValue(tapHandler);
            }
            Modifier tapModifier = N_2.a(dragModifier, key, (PointerInputEventHandler) tapHandler);
            // The single | keeps all three checks running. The drawer also captures pointsState
            // and pressedState, which are not compared.
            boolean drawChanged = composer.changedInstance(this.continuation) | composer.changedInstance(this.style);
            int index = this.index;
            boolean invalid = drawChanged | composer.changed(index);
            Object drawer = composer.rememberedValue();
            if (invalid || drawer == empty) {
                drawer = new AnalyzeWindowContinuation(this.continuation, pointsState, this.style, pressedState, index);
                composer.updateRememberedValue(drawer);
            }
            t0.i_2.a(k1.l_2.a(tapModifier, (Function1) drawer), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.a;
    }
}
