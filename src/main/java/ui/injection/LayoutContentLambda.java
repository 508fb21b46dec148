/*
 * Captures a modifier, a LearnMoreUiState and four no-argument callbacks for BottomActionBar, so
 * Compose can redraw that bar with the same inputs on restart.
 */
package ui.injection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class LayoutContentLambda implements Function2 {

    public final Modifier modifier;
    public final LearnMoreUiState state;
    public final Function0 header;
    public final Function0 body;
    public final Function0 footer;
    public final Function0 action;
    public final int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The four callbacks go to BottomActionBar in the order the constructor received them
        // (content, function02, function03, function04); changing either order swaps their roles.
        LearnMoreScreenKt.BottomActionBar(this.modifier, this.state, this.header, this.body, this.footer, this.action, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    public LayoutContentLambda(Modifier modifier, LearnMoreUiState learnMoreUiState, Function0 content, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.modifier = modifier;
        this.state = learnMoreUiState;
        this.header = content;
        this.body = function02;
        this.footer = function03;
        this.action = function04;
        this.flags = i;
    }
}
