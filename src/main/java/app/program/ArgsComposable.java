/*
 * Stores a modifier, a MemberProgramUiState and four callbacks so MemberProgramScreen.Content can
 * be called again with a new Composer. Invoke passes them in the order modifier, state, onDone,
 * onSecondary, onValueChange, onPrimary.
 */
package app.program;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ArgsComposable implements Function2 {
    public final Function0 onDone;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final MemberProgramUiState state;

    /**
     * Content receives onSecondary before onValueChange, and this constructor takes them in that
     * same order; callers must follow it.
     */
    public ArgsComposable(Modifier modifier, MemberProgramUiState state, Function0 onDone, Function0 onSecondary, Function1 onValueChange, Function0 onPrimary, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.onDone = onDone;
        this.onSecondary = onSecondary;
        this.onValueChange = onValueChange;
        this.onPrimary = onPrimary;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Only bit 0 goes into updateChangedFlags here.
        int j = RecomposeScopeImplKt.updateChangedFlags(1);
        MemberProgramScreen.Content(this.modifier, this.state, this.onDone, this.onSecondary, this.onValueChange, this.onPrimary, composer, j);
        return Unit.INSTANCE;
    }
}
