/*
 * Replays one showTextList call with a stored Modifier, a list, a flag and three ints.
 */
package app.home.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class ListLambda implements Function2 {
    public final Modifier item;
    public final List items;
    public final boolean enabled;
    /**
     * first is a plain argument. second is the changed mask, ORed with 1 before
     * updateChangedFlags. third is passed unchanged as the last argument, after the mask.
     */
    public final int first;
    public final int second;
    public final int third;

    public ListLambda(Modifier topLabel, List items, boolean fullScreen, int first, int second, int third) {
        this.item = topLabel;
        this.items = items;
        this.enabled = fullScreen;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // For example, second 6 becomes 7 before updateChangedFlags.
        SessionScreens.showTextList(this.item, this.items, this.enabled, this.first, composer, RecomposeScopeImplKt.updateChangedFlags(this.second | 1), this.third);
        return Unit.INSTANCE;
    }
}
