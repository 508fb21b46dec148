package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import goal.ProgramGoal;
import kotlin.jvm.functions.Function0;
import login.ui.InviteCodeScreenKt;

// kind selects which composable is restarted with the captured arguments.
public final class ProgramDetailsCardRestart implements Function2 {
    public final int kind;
    public final Object state;
    public final boolean enabled;
    public final Function0 onClick;
    public final Object data;

    /**
     * Kind 0 stores a String state and a ProgramGoal in data. The trailing int is discarded.
     */
    public ProgramDetailsCardRestart(boolean enabled, String state, ProgramGoal data, Function0 onClick, int unused) {
        this.kind = 0;
        this.enabled = enabled;
        this.state = state;
        this.data = data;
        this.onClick = onClick;
    }

    /**
     * Kind 1 stores an Modifier state and a Function0 in data. Both kinds share onClick and enabled.
     */
    public ProgramDetailsCardRestart(Modifier state, boolean enabled, Function0 onClick, Function0 data, int unused) {
        this.kind = 1;
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
        this.data = data;
    }

    /**
     * Each constructor fixes kind, so the casts below always match. secondArg must be a non-null
     * Integer, and flags are always RecomposeScopeImplKt.updateChangedFlags(1).
     */
    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.kind) {
            case 0:
                String state = (String) this.state;
                ProgramGoal data = (ProgramGoal) this.data;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ProgramDetailsCardKt.ProgramDetailsCard(enabled, state, data, onClick, composer, spreadFlags);
                return Unit.INSTANCE;
            default:
                Modifier state1 = (Modifier) this.state;
                Function0 data1 = (Function0) this.data;
                Composer composer1 = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                int spreadFlags1 = RecomposeScopeImplKt.updateChangedFlags(1);
                InviteCodeScreenKt.InviteCodeActionButtons(state1, enabled, onClick, data1, composer1, spreadFlags1);
                return Unit.INSTANCE;
        }
    }
}
