/*
 * Bundles the seven arguments of ExerciseSessionContent.ExerciseSetsList with the caller's changed
 * mask and replays that call with the supplied Composer. The arguments include padding, a
 * LazyListState and two Function0 callbacks. The references are kept as given, so the replay uses
 * the same state and callback objects the first call received.
 */
package app.session.ui2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import exercise.results.UpcomingSessionDetails;
import kotlin.jvm.functions.Function0;

public final class ComposableInvokerL implements Function2 {
    public final boolean $enabled;
    public final PaddingValues $uiState;
    public final UpcomingSessionDetails $viewState;
    public final Function0 $onAddSet;
    public final LazyListState $updatedSetIndex;
    public final boolean $swipeEnabled;
    public final Function0 $onRemoveSet;
    public final int $$changed;

    public ComposableInvokerL(boolean enabled, PaddingValues uiState, UpcomingSessionDetails viewState, Function0 onAddSet, LazyListState updatedSetIndex, boolean swipeEnabled, Function0 onRemoveSet, int changed) {
        this.$enabled = enabled;
        this.$uiState = uiState;
        this.$viewState = viewState;
        this.$onAddSet = onAddSet;
        this.$updatedSetIndex = updatedSetIndex;
        this.$swipeEnabled = swipeEnabled;
        this.$onRemoveSet = onRemoveSet;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Only the low bit is forced on. The other bits of $$changed carry through to
        // updateChangedFlags, which produces the mask that ExerciseSetsList receives.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ExerciseSessionContent.ExerciseSetsList(this.$enabled, this.$uiState, this.$viewState, this.$onAddSet, this.$updatedSetIndex, this.$swipeEnabled, this.$onRemoveSet, composer, flags);
        return Unit.INSTANCE;
    }
}
