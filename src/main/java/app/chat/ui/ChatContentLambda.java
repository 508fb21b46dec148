/*
 * Stores the arguments of a program list call and replays them when invoked with a Composer. Each
 * call re-enters ProgramScreens.ProgramListItems with the list state, selection, year, the two
 * flags and the click handler, and ignores the incoming change flags.
 */
package app.chat.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatContentLambda implements Function2 {
    public final LazyListState interactionSource;
    public final Function0 onClick;
    public final String selected;
    public final boolean visible;
    public final boolean visit;
    public final int year;

    public ChatContentLambda(LazyListState interactionSource, String selected, int year, boolean visit, boolean visible, Function0 onClick, int changed) {
        this.interactionSource = interactionSource;
        this.selected = selected;
        this.onClick = onClick;
        this.visit = visit;
        this.year = year;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj, Object objX2) {
        return this.invoke((Composer) obj, (Integer) objX2);
    }

    public final Unit invoke(Composer composer, Integer changed) {
        // Flags are fixed at 1. In Compose the low bit marks the call as forced, so
        // ProgramListItems runs its body instead of skipping. Note that visit precedes visible
        // both here and in the constructor.
        final int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ProgramScreens.ProgramListItems(this.interactionSource, this.selected, this.year, this.visit, this.visible, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
