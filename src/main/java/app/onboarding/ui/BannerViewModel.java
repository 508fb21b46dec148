/*
 * Renders one of several fixed composable bodies chosen by $r8$classId when called with a Composer
 * and an Integer of flags, and always returns Unit.INSTANCE. Ids 0 and 2 first ask
 * composer.shouldExecute whether to run and otherwise skip to the group end. Id 1 and any id other
 * than 0, 1 or 2 call a composable directly with updateChangedFlags(1).
 */
package app.onboarding.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.screens2.SignupButtons;
import app.session.ui2.SessionCards;
import app.ui.badge2.BadgeListKt;


public final class BannerViewModel implements Function2 {

    public final /* synthetic */ int $r8$classId;

    public BannerViewModel(int i) {
        this.$r8$classId = i;
    }

    /**
     * Only the second argument becomes $r8$classId; the first is not stored.
     */
    public /* synthetic */ BannerViewModel(int i, int i2) {
        this.$r8$classId = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.$r8$classId) {
            case 0:
                // When composer.r returns false for the low bits of num, composer.skipToGroupEnd() runs; case 0
                // emits nothing else in either outcome.
                if (!composer.shouldExecute((num.intValue() & 3) != 2, num.intValue() & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                SignupButtons.HintText(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                // The first argument is false only when the low two bits of num equal 2: num = 2
                // gives shouldExecute(false, 0), while num = 3 gives shouldExecute(true, 1).
                if (composer.shouldExecute((num.intValue() & 3) != 2, num.intValue() & 1)) {
                    BadgeListKt.BadgeDivider(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                num.intValue();
                SessionCards.HighlightedMessage(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
