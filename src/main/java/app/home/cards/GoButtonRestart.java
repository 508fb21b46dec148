/*
 * Replays one of three calls chosen by kind, sharing state, flags and onAction fields whose types
 * change with kind. Kind 0 sends a Modifier and a callback to SessionScreens.showGoCardButton.
 * Kind 1 sends an Integer, the int and a callback to ExerciseScreensKt.ExerciseAnimation. Any
 * other kind hands the int and onAction to f on the y0.x_2 held in state. Every path first checks
 * that secondArg is an Integer.
 */
package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import game.viewmodel.ExerciseScreensKt;
import kotlin.jvm.functions.Function0;

// kind selects which composable is restarted with the captured arguments.
public final class GoButtonRestart implements Function2 {
    public final int kind;
    public final Object state;
    public final int flags;
    public final Object onAction;

    /**
     * Always sets kind 0, so invoke casts state to Modifier and onAction to Function0 and uses
     * flags as the changed bitmask.
     */
    public GoButtonRestart(Modifier state, Function0 onAction, int flags) {
        this.kind = 0;
        this.state = state;
        this.onAction = onAction;
        this.flags = flags;
    }

    /**
     * The second int is dropped. kind must match what state and onAction hold, or the casts in
     * invoke throw ClassCastException.
     */
    public GoButtonRestart(int flags, int ignored, int kind, Object state, Object onAction) {
        this.kind = kind;
        this.state = state;
        this.flags = flags;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.kind) {
            case 0:
                Modifier state = (Modifier) this.state;
                Function0 onAction = (Function0) this.onAction;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // For kind 0 the stored flags get bit 0 set before updateChangedFlags, so 4
                // becomes 5.
                SessionScreens.showGoCardButton(state, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Integer state1 = (Integer) this.state;
                Function0 onAction1 = (Function0) this.onAction;
                Composer composer1 = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // Here flags is an ordinary argument to ExerciseAnimation, so the value passed to
                // RecomposeScopeImplKt.updateChangedFlags is the constant 385 and never depends on flags.
                int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(385);
                ExerciseScreensKt.ExerciseAnimation(state1, this.flags, onAction1, composer1, spreadFlags);
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 and 1 reaches this branch. state must then hold a
                // y0.x_2, and onAction is passed on uncast as an Object.
                y0.x_2 state11 = (y0.x_2) this.state;
                Composer composer11 = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // Only the constant 1 goes to RecomposeScopeImplKt.updateChangedFlags; the stored flags become the first argument
                // to f.
                int spreadFlags1 = RecomposeScopeImplKt.updateChangedFlags(1);
                state11.f(this.flags, this.onAction, composer11, spreadFlags1);
                return Unit.INSTANCE;
        }
    }
}
