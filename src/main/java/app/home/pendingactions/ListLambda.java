/*
 * Restart lambda shared by two composables: one constructor captures a Modifier and title for
 * PendingActionSubtitleText, the other a list and title for TitledList. kind is fixed by the
 * constructor used and decides which call invoke replays and how value is cast.
 */
package app.home.pendingactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.lists.TitledListKt;


import java.util.List;

public final class ListLambda implements Function2 {
    // 0 renders the subtitle text, 1 renders the titled list.
    public final int kind;
    /**
     * Holds a Modifier when kind is 0 and a List when kind is 1; the casts in invoke depend on
     * this pairing.
     */
    public final Object value;
    public final String title;
    public final int changed;

    public ListLambda(int changed, Modifier modifier, String title) {
        this.kind = 0;
        this.value = modifier;
        this.title = title;
        this.changed = changed;
    }

    public ListLambda(int changed, List list, String title) {
        this.kind = 1;
        this.title = title;
        this.value = list;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Forces the subtitle to recompose by setting bit 0 of the stored changed bits
                    // before updating them.
                    PendingActionsKt.PendingActionSubtitleText((Modifier) this.value, this.title, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer2 = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Every kind other than 0 lands here, so a value that is not a List would
                    // throw ClassCastException.
                    TitledListKt.TitledList(this.title, (List) this.value, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
