/*
 * Captures all eleven arguments of PlanPreviewScreen.PlanCard and passes them again with the
 * Composer handed to invoke. The fields are final, so drawing the card with different values needs
 * a new instance.
 */
package app.screens;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ScreenParamsLambda implements Function2 {
    public final Modifier modifier;
    public final boolean checked;
    public final String title;
    public final String subtitle;
    /**
     * The List is kept by reference, so changes made to it after construction are seen on the next
     * invoke.
     */
    public final List items;
    public final int primaryCount;
    public final int secondaryCount;
    public final int progress;
    public final int total;
    public final boolean highlighted;
    public final Function0 onClick;

    /**
     * The arguments are stored in the same order PlanCard takes them, ending with the click
     * callback.
     */
    public ScreenParamsLambda(Modifier modifier, boolean checked, String title, String subtitle, List items, int primaryCount, int secondaryCount, int progress, int total, boolean highlighted, Function0 onClick, int mask) {
        this.modifier = modifier;
        this.checked = checked;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.primaryCount = primaryCount;
        this.secondaryCount = secondaryCount;
        this.progress = progress;
        this.total = total;
        this.highlighted = highlighted;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // flags is always updateChangedFlags(1); nothing from p2 reaches PlanCard.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PlanPreviewScreen.PlanCard(this.modifier, this.checked, this.title, this.subtitle, this.items, this.primaryCount, this.secondaryCount, this.progress, this.total, this.highlighted, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
