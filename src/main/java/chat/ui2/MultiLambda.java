package chat.ui2;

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
import ui.common.PermissionEffects;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Six lambdas share this class, and caseIndex picks both the cast applied to target and the
 * content drawn. 0 expects a List, 1 a HealthInsuranceViewModel, 2 a HeartRateActivity, 3 a
 * ReferralProgramDetailsActivity, 4 an EmailPasswordAuthenticationFragment, and any other index a
 * Function0. A target of the wrong type throws only when invoked.
 */
public final class MultiLambda implements iK.o {
    public final int caseIndex;
    public final Object target;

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
                S0.o composer = (S0.o) arg1;
                int $changed = (Integer) arg2;
                // z is always false here, so this is the same test as in case 1: true unless the
                // low two bits of $changed equal 2.
                if (composer.r($changed & 1, ($changed & 3) != 2 ? true : z)) {
                    UserAvatarsSection.UserAvatarsRow(q0_2.j(h1.k_2.a_2.a, Dimens.sizeSixteen, Dimens.spacingTinyAlias, 0.0f, 0.0f, 12), items, 0, 0.0f, null, composer, 0);
                } else {
                    composer.H();
                }
                return SJ.F_2.a;
            }
            case 1: {
                HealthInsuranceViewModel viewModel = (HealthInsuranceViewModel) target;
                S0.o composer = (S0.o) arg1;
                int $changed = (Integer) arg2;
                if (composer.r($changed & 1, ($changed & 3) != 2)) {
                    // Remembers the click callback until the view model changes.
                    boolean changed = composer.O(viewModel);
                    Object rememberedValue = composer.z();
                    // A new ReceiverActionReference is built when changed is true or the stored
                    // value is S0.o.a_2.a. Otherwise the stored instance is reused, so
                    // SupportChatButton keeps receiving the same callback object.
                    if (changed || rememberedValue == S0.o.a_2.a) {
                        rememberedValue = new ReceiverActionReference(viewModel, 3);
                        composer.s(rememberedValue);
                    }
                    SupportChatButtonKt.SupportChatButton(null, (Function0) rememberedValue, composer, 0);
                } else {
                    composer.H();
                }
                return SJ.F_2.a;
            }
            case 2: {
                HeartRateActivity activity = (HeartRateActivity) target;
                S0.o composer = (S0.o) arg1;
                ((Integer) arg2).getClass();
                int stabilityFlag = HeartRateActivity.STABILITY_FLAG;
                // Cases 2 to 5 all pass the constant flag word spreadBits(1), not anything derived
                // from arg2.
                activity.Content(composer, PermissionEffects.spreadBits(1));
                return SJ.F_2.a;
            }
            case 3: {
                ReferralProgramDetailsActivity activity = (ReferralProgramDetailsActivity) target;
                S0.o composer = (S0.o) arg1;
                ((Integer) arg2).getClass();
                int stabilityFlag = ReferralProgramDetailsActivity.STABILITY_FLAG;
                activity.Content(composer, PermissionEffects.spreadBits(1));
                return SJ.F_2.a;
            }
            case 4: {
                EmailPasswordAuthenticationFragment fragment = (EmailPasswordAuthenticationFragment) target;
                S0.o composer = (S0.o) arg1;
                ((Integer) arg2).getClass();
                fragment.Content(composer, PermissionEffects.spreadBits(1));
                return SJ.F_2.a;
            }
            default: {
                Function0 onBack = (Function0) target;
                S0.o composer = (S0.o) arg1;
                ((Integer) arg2).getClass();
                GameScreens.BackIconButton(onBack, composer, PermissionEffects.spreadBits(1));
                return SJ.F_2.a;
            }
        }
    }
}
