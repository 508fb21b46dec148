/*
 * Captures the arguments of one AreaSection call so Compose can re-run it with a fresh Composer.
 * Each invoke forwards the same text, MindArea, enabled flag and two callbacks.
 */
package app.home.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.activity3.MindArea;
import function.Function1;
import kotlin.jvm.functions.Function0;

public final class EnabledActionLambda implements Function2 {
    public final String text;
    public final MindArea textStyle;
    public final boolean enabled;
    public final Function1 action;
    public final Function0 onClick;
    /**
     * The caller's changed mask. invoke ORs in 1 before passing it through updateChangedFlags, so
     * bit 0 is always set; for example, flags 4 becomes 5.
     */
    public final int flags;

    public EnabledActionLambda(String text, MindArea textStyle, boolean enabled, Function1 action, Function0 onClick, int flags) {
        this.text = text;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.action = action;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        ActivitiesScreenKt.AreaSection(this.text, this.textStyle, this.enabled, this.action, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
