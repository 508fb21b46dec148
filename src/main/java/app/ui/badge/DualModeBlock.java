/*
 * Serves two composable calls from one class. Each constructor fixes a variant and puts its inputs
 * into shared untyped slots. invoke switches on that variant, casts the slots back and calls
 * either the badge list row or the badge list screen. The slots first, second and callback change
 * type with the variant, so each constructor and its switch branch must agree on those types.
 */
package app.ui.badge;


import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;


import app.badges7.BadgesListUiState;

import app.badges8.BadgeScreens;

import function.k_2;


import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DualModeBlock implements Function2 {
    // 0: badge list row, 1: full badge list screen
    public final int variant;
    /**
     * Holds an Integer selection in variant 0 and a BadgesListUiState in variant 1. The cast in
     * invoke must match.
     */
    public final Object first;
    public final Object second;
    public final int changed;
    public final k_2 content;
    public final Object callback;

    /**
     * In variant 0, changed is later sent as the first data argument of showBadgeList, not as
     * flags.
     */
    public DualModeBlock(final int changed, final Integer first, final List second, final k_2 content, final k_2 callback, final int flags) {
        this.variant = 0;
        this.changed = changed;
        this.first = first;
        this.second = second;
        this.content = content;
        this.callback = callback;
    }

    public DualModeBlock(final BadgesListUiState listAccessor, final LazyListState firstListState, final k_2 content, final Function0 callback, final int changed) {
        this.variant = 1;
        this.first = listAccessor;
        this.second = firstListState;
        this.content = content;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        switch (this.variant) {
            case 1: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                // Only this branch folds the stored changed value into the flags. It ORs in 0x1
                // before updateChangedFlags, so a changed of 0x6 becomes 0x7.
                BadgeScreens.BadgeList((BadgesListUiState)this.first, (LazyListState)this.second, this.content, (Function0)this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
                return Unit.INSTANCE;
            }
            // Any variant other than 1 lands here, so the casts assume the types from the first
            // constructor: Integer, List and k_2.
            default: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                BadgeComponents.showBadgeList(this.changed, (Integer)this.first, (List)this.second, this.content, (k_2)this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
