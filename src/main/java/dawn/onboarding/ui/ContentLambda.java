/*
 * Holds the arguments of one OnboardingUtils.PaywallSection call so it can be run again with a
 * Composer. invoke casts the first argument to Composer, only unboxes the second, and passes every
 * stored value through unchanged.
 */
package dawn.onboarding.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ContentLambda implements Function2 {
    public final boolean flag;
    public final String text;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function1 onValueChange;
    public final Function0 thirdAction;
    /**
     * This is the change mask from the original call. invoke ORs 1 into it before handing it to
     * updateChangedFlags.
     */
    public final int changed;

    public ContentLambda(int changed, Function1 onValueChange, String text, Function0 firstAction, Function0 secondAction, Function0 thirdAction, boolean flag) {
        this.flag = flag;
        this.text = text;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.onValueChange = onValueChange;
        this.thirdAction = thirdAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored mask. For example, a stored changed of 0 reaches
        // updateChangedFlags as 1, and 4 reaches it as 5.
        OnboardingUtils.PaywallSection(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.onValueChange, this.text, this.firstAction, this.secondAction, this.thirdAction, this.flag);
        return Unit.INSTANCE;
    }
}
