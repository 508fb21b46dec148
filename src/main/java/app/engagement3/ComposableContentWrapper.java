/*
 * Captures the arguments of EngagementScreenKt.EngagementScreen: a UI state, an action, two k_2
 * listeners and a content Function2. On each invoke it replays that call with the supplied
 * Composer and flags from updateChangedFlags(1).
 */
package app.engagement3;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.k_2;

import kotlin.jvm.functions.Function0;

public final class ComposableContentWrapper implements Function2 {
    public final EngagementUiState state;
    public final Function0 action;
    public final k_2 firstListener;
    /**
     * content sits between the two listeners in EngagementScreen's parameter list, and the
     * constructor and invoke keep that order.
     */
    public final Function2 content;
    public final k_2 secondListener;

    public ComposableContentWrapper(EngagementUiState state, Function0 action, k_2 firstListener, Function2 content, k_2 secondListener, int changed) {
        this.state = state;
        this.action = action;
        this.firstListener = firstListener;
        this.content = content;
        this.secondListener = secondListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        EngagementScreenKt.EngagementScreen(this.state, this.action, this.firstListener, this.content, this.secondListener, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
