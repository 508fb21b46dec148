/*
 * Captures a modifier and two integers for one IntroTitle call and replays them with a given
 * Composer when invoked.
 */
package academy.intro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;







public final class ModifiedIconLambda implements Function2 {

    public final Modifier modifier;

    public final int labelResId;

    public final int iconResId;

    /**
     * changedFlags is not stored, so the restart always uses updateChangedFlags(1).
     */
    public ModifiedIconLambda(Modifier modifier, int labelResId, int changedFlags, int iconResId) {
        this.modifier = modifier;
        this.labelResId = labelResId;
        this.iconResId = iconResId;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer p1 = (Composer) arg1;
        ((Integer) arg2).getClass();
        // IntroTitle takes the composer fourth and the modifier last, which differs from the field
        // order.
        IntroScreensKt.IntroTitle(this.labelResId, RecomposeScopeImplKt.updateChangedFlags(1), this.iconResId, p1, this.modifier);
        return Unit.INSTANCE;
    }
}
