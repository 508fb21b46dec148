/*
 * Dispatches on caseIndex to one of six composable calls, using a single captured target whose
 * type depends on the case. The target is a List, HealthInsuranceViewModel, HeartRateActivity,
 * ReferralProgramDetailsActivity or EmailPasswordAuthenticationFragment for cases 0 to 4, and a
 * Function0 for any other index. Cases 0 and 1 honour the incoming $changed word and may skip. The
 * rest always call through with a fixed flag word.
 */
package chat.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.game.screen.GameScreens;
import app.navigation2.ReceiverActionReference;
import app.ui.avatars.UserAvatarsSection;
import app.ui.dimens11.Dimens;
import app.ui.signup.SupportChatButtonKt;
import com.talratix.guarda.login.ui.authentication.emailpassword.EmailPasswordAuthenticationFragment;
import com.talratix.guarda.move.heartrate.ui.HeartRateActivity;
import com.talratix.guarda.referral.program.ui.details.ReferralProgramDetailsActivity;
import signup.compose.HealthInsuranceViewModel;
import t0.q0_2;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class MultiLambda implements Function2 {
    public final int caseIndex;
    public final Object target;

    /**
     * The two constructors take caseIndex and target in different positions; both leave the object
     * holding just those two values.
     */
    public MultiLambda(int flags, int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    public MultiLambda(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int caseIndex = this.caseIndex;
        boolean z = false;
        Object target = this.target;
        switch (caseIndex) {
            case 0: {
                List items = (List) target;
                Composer composer = (Composer) arg1;
                int $changed = (Integer) arg2;
                // z stays false, so the condition reduces to ($changed & 3) != 2. With $changed 2
                // it is false and bit 0 is clear, so the composer may skip. With $changed 3 it is
                // true and the row is drawn.
                if (composer.shouldExecute(($changed & 3) != 2 ? true : z, $changed & 1)) {
                    UserAvatarsSection.UserAvatarsRow(q0_2.j(Modifier.Companion, Dimens.sizeSixteen, Dimens.spacingTinyAlias, 0.0f, 0.0f, 12), items, 0, 0.0f, null, composer, 0);
                } else {
                    // skipToGroupEnd moves the composer past this group, keeping what was recorded
                    // for it on the last run.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The target must be the view model here; any other type throws ClassCastException
                // on the first invocation.
                HealthInsuranceViewModel viewModel = (HealthInsuranceViewModel) target;
                Composer composer = (Composer) arg1;
                int $changed = (Integer) arg2;
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Remembers the click callback until the view model changes.
                    boolean changed = composer.changedInstance(viewModel);
                    Object rememberedValue = composer.rememberedValue();
                    // A new ReceiverActionReference is built when changed is true or the stored
                    // value is Composer.Companion.getEmpty(). Otherwise the stored instance is reused, so
                    // SupportChatButton keeps receiving the same callback object.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ReceiverActionReference(viewModel, 3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The null first argument and the 0 flags are fixed; only the remembered
                    // callback varies between runs.
                    SupportChatButtonKt.SupportChatButton(null, (Function0) rememberedValue, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Cases 2 to 4 ignore arg2's value but still cast it, so a null or non-Integer
                // arg2 throws. The callee receives updateChangedFlags(1) regardless of the
                // caller's word.
                HeartRateActivity activity = (HeartRateActivity) target;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                int stabilityFlag = HeartRateActivity.STABILITY_FLAG;
                activity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                ReferralProgramDetailsActivity activity = (ReferralProgramDetailsActivity) target;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                int stabilityFlag = ReferralProgramDetailsActivity.STABILITY_FLAG;
                activity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                EmailPasswordAuthenticationFragment fragment = (EmailPasswordAuthenticationFragment) target;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                fragment.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                // Any caseIndex outside 0 to 4, negatives included, lands here, so the target must
                // then be a Function0.
                Function0 onBack = (Function0) target;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                GameScreens.BackIconButton(onBack, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
