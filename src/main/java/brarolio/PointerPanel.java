package brarolio;

import S0.t0_2;

import runtime.Composer;

import androidx.compose.ui.input.pointer.N_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.jvm.functions.Function0;

import n1.I_2;

import t0.C_2;
import t0.E0_2;

import obvera.Modifier;

import results.Unit;

import function.Function1;
import function.Function2;

/**
 * Chains a drag handler, a tap handler and a drawer onto E0_2.c, in that order. Each of the three
 * is cached separately.
 */
public final class PointerPanel implements Function2 {

    public final Function2 onDrag;

    public final Function0 onTap;

    public final DetectSleepContinuation continuation;

    public final I_2 style;

    public final int index;

    public final t0_2 pointsState;

    public final t0_2 offsetState;

    public final Function0 onRelease;

    public final t0_2 pressedState;

    public PointerPanel(Function2 onDrag, Function0 onTap, DetectSleepContinuation continuation, I_2 style, int index, t0_2 pointsState, t0_2 offsetState, Function0 onRelease, t0_2 pressedState) {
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
        if (composer.r(changed & 1, (changed & 3) != 2)) {
            C_2 fillModifier = E0_2.c;
            Unit key = Unit.a;
            Function2 onDrag = this.onDrag;
            boolean dragChanged = composer.O(onDrag);
            Object dragHandler = composer.z();
            t0_2 pointsState = this.pointsState;
            Composer.Companion.a empty = Composer.Companion.a;
            // The handler is rebuilt only when composer.O reports onDrag changed or the stored
            // object equals empty. New pointsState or offsetState values alone keep the old
            // handler.
            if (dragChanged || dragHandler == empty) {
                dragHandler = new DragPointerHandler(pointsState, onDrag, this.offsetState);
                composer.s(dragHandler);
            }
            // Both pointer handlers use Unit as their key.
            Modifier dragModifier = N_2.a(fillModifier, key, (PointerInputEventHandler) dragHandler);
            Function0 onTap = this.onTap;
            boolean tapChanged = composer.O(onTap);
            Object tapHandler = composer.z();
            t0_2 pressedState = this.pressedState;
            // This is keyed on onTap only. The handler keeps the onRelease and pressedState it was
            // built with, and they are not compared.
            if (tapChanged || tapHandler == empty) {
                tapHandler = new TapPointerHandler(this.onRelease, pressedState, onTap);
                composer.s(tapHandler);
            }
            Modifier tapModifier = N_2.a(dragModifier, key, (PointerInputEventHandler) tapHandler);
            // The single | keeps all three checks running. The drawer also captures pointsState
            // and pressedState, which are not compared.
            boolean drawChanged = composer.O(this.continuation) | composer.O(this.style);
            int index = this.index;
            boolean invalid = drawChanged | composer.e(index);
            Object drawer = composer.z();
            if (invalid || drawer == empty) {
                drawer = new AnalyzeWindowContinuation(this.continuation, pointsState, this.style, pressedState, index);
                composer.s(drawer);
            }
            t0.i_2.a(k1.l_2.a(tapModifier, (Function1) drawer), composer, 0);
        } else {
            composer.H();
        }
        return Unit.a;
    }
}
