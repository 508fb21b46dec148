package app.academy.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function4;

import kotlin.jvm.functions.Function0;



import lazylayout.Interval;
import lazylayout.IntervalList;

import lazygrid.GridItemInterval;
import lazygrid.GridItemProvider;
import lazygrid.GridItemScope;
import lazygrid.GridItemScopeImpl;

/**
 * One lambda class with two bodies: kind 0 renders an action button, and any other kind renders a
 * single lazy-grid item.
 */
public final class ComposeBlockLambda implements Function2 {
    public final int kind;
    public final Object content;
    public final int changed;

    public ComposeBlockLambda(int changed, int kind, Object content) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Function0 action = (Function0) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kind 0 ignores the incoming change value and passes on the stored flags with bit
                // 0 set.
                SectionCards.ActionButton((Function0)action, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                GridItemProvider scope = (GridItemProvider) this.content;
                Composer composer = (Composer) composerArg;
                int mask = (Integer) changedArg;
                // When the composer declines to execute, the whole group is skipped and no content
                // runs.
                if (composer.shouldExecute((mask & 3) != 2, mask & 1)) {
                    // Render the grid item at the stored index with its index inside its interval.
                    IntervalList spans = scope.intervalContent.getIntervals();
                    // For grid items, changed holds the absolute item index. Example: intervals
                    // starting at 0 and 10 with index 12 give the second interval and local index
                    // 2.
                    int targetIndex = this.changed;
                    Interval span = spans.get(targetIndex);
                    int localIndex = targetIndex - span.startIndex;
                    Function4<GridItemScope, Integer, Composer, Integer, Unit> content =
                            ((GridItemInterval) span.value).item;
                    Integer indexArg = localIndex;
                    GridItemScope scopeArg = GridItemScopeImpl.INSTANCE;
                    Integer idArg = 0;
                    content.invoke(scopeArg, indexArg, composer, idArg);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
