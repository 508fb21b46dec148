/*
 * Replays one ActivitySection call with a stored label, an enabled flag, a FenriTixDay, a
 * one-argument action and a click callback.
 */
package app.home.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.activity3.FenriTixDay;
import function.Function1;
import kotlin.jvm.functions.Function0;

public final class SessionActionLambda implements Function2 {
    public final String label;
    public final boolean enabled;
    public final FenriTixDay style;
    public final Function1 action;
    public final Function0 onClick;

    public SessionActionLambda(String label, boolean enabled, FenriTixDay style, Function1 action, Function0 onClick, int changed) {
        this.label = label;
        this.enabled = enabled;
        this.style = style;
        this.action = action;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // Arguments go in the order label, enabled, style, action, onClick. This differs from the
        // order AreaSection receives in EnabledActionLambda. The mask is always
        // updateChangedFlags(1).
        ActivitiesScreenKt.ActivitySection(this.label, this.enabled, this.style, this.action, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
