/*
 * Restart block for a session button. It holds eleven constructor values and runs
 * SessionComposables.SessionButton with them whenever it is invoked with a Composer. The first
 * flags word is the captured $changed with its lowest bit set, run through updateChangedFlags. The
 * second flags word, $changed1, is passed without change.
 */
package app.ui.session2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;




public final class SessionBannerLambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    /**
     * Holds the Integer given as completedCount and may be null, since the type is boxed.
     */
    public final Integer color;
    /**
     * Despite its name, this holds the float given as icon, passed seventh to SessionButton.
     */
    public final float contentColor;
    public final long icon;
    public final long icon0;
    public final long icon1;
    public final Modifier modifier;
    public final boolean onClick;
    public final Function0 show;
    public final int viewState;

    public SessionBannerLambda(Modifier modifier, int viewState, Integer completedCount, long enabled, long highlightColor, long contentColor, float icon, boolean onClick, Function0 labelRes, int changed, int changed1) {
        this.modifier = modifier;
        this.viewState = viewState;
        this.color = completedCount;
        // The three long slots keep the order of the enabled, highlightColor and contentColor
        // arguments, and they reach SessionButton in that same order.
        this.icon = enabled;
        this.icon0 = highlightColor;
        this.icon1 = contentColor;
        this.contentColor = icon;
        this.onClick = onClick;
        this.show = labelRes;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // Only $changed is adjusted; $changed1 goes through exactly as captured.
        SessionComposables.SessionButton(this.modifier, this.viewState, this.color, this.icon, this.icon0, this.icon1, this.contentColor, this.onClick, this.show, (Composer) composerArg, i, this.$changed1);
        return Unit.INSTANCE;
    }
}
