/*
 * Replays ActivityCards with a stored title, a FenriTixDay, a one-argument action and a click
 * callback each time Compose calls it.
 */
package app.home.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.activity3.FenriTixDay;
import function.Function1;
import kotlin.jvm.functions.Function0;

public final class TitledActionLambda implements Function2 {
    public final String title;
    public final FenriTixDay style;
    public final Function1 action;
    public final Function0 onClick;
    /**
     * The caller's changed mask. invoke passes flags | 1 through updateChangedFlags, so flags 2
     * becomes 3.
     */
    public final int flags;

    public TitledActionLambda(String title, FenriTixDay style, Function1 action, Function0 onClick, int flags) {
        this.title = title;
        this.style = style;
        this.action = action;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        ActivitiesScreenKt.ActivityCards(this.title, this.style, this.action, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
