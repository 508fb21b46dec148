/*
 * Captures the arguments of a PullRefreshKt.PullRefreshBox call, including a ComposableLambda, and
 * issues that call again on each invoke with the supplied Composer. Only the change mask is
 * recomputed per call. The default mask and every captured reference are passed as stored.
 */
package app.ui.components4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import colors.ClickableBoxColors;
import kotlin.jvm.functions.Function0;

public final class ClickableBoxInvoker implements Function2 {
    public final boolean $coinSystemEnabled;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;
    public final ClickableBoxColors $borderWidth;
    public final Function0 $onDismiss;
    public final ComposableLambda $onItemClick$delegate;
    public final boolean $tutorialActive;

    /**
     * The constructor takes its values in the same order PullRefreshBox receives them. A new
     * parameter must go in at the matching position in both places.
     */
    public ClickableBoxInvoker(Modifier modifier, boolean bl, Function0 function0, boolean bl2, ClickableBoxColors clickableBoxColors, ComposableLambda composableLambda, int n, int n2) {
        this.$modifier = modifier;
        this.$coinSystemEnabled = bl;
        this.$onDismiss = function0;
        this.$tutorialActive = bl2;
        this.$borderWidth = clickableBoxColors;
        this.$onItemClick$delegate = composableLambda;
        this.$$changed = n;
        this.$$default = n2;
    }

    public final void invoke(Composer composer, int n) {
        // The incoming int is ignored. The stored mask with bit 0 set, for example 6 becoming 7,
        // is what updateChangedFlags receives.
        n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PullRefreshKt.PullRefreshBox(this.$modifier, this.$coinSystemEnabled, this.$onDismiss, this.$tutorialActive, this.$borderWidth, this.$onItemClick$delegate, composer, n, this.$$default);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // Non-Composer or non-Number arguments throw ClassCastException. The result is always
        // Unit.INSTANCE.
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
