/*
 * Routes a composable restart to one of six screens by $mode, casting the one captured object to
 * the type that branch needs. The branches cover an on-call view model, a home view model, two
 * activities, a forgot-PIN callback and a summary text. Every branch except mode 1 ignores the
 * incoming mask and passes updateChangedFlags(1). A mode paired with an object of the wrong type
 * fails the cast.
 */
package app.dashboard.oncall;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.home.viewmodel.HomeViewModel;

import app.home.viewmodel.HomeScreenKt;

import app.ui.dimens11.Dimens;

import pin.code.ui.PinCodeComposables;

import app.enrollment.summary2.SummaryScreenKt;

import com.talratix.guarda.login.tablet.ui.LoginOnDTActivity;
import com.talratix.guarda.member.program.learn.more.ui.LearnMoreActivity;

public final class ScreenLambda implements Function2 {
    public final Object $viewModel;
    public final int $mode;

    /**
     * Fixes mode 1, the HomeViewModel branch, without the int arguments of the other constructor.
     */
    public ScreenLambda(HomeViewModel homeViewModel) {
        $mode = 1;
        $viewModel = homeViewModel;
    }

    public ScreenLambda(int i, int mode, Object obj) {
        $mode = mode;
        $viewModel = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changedInstance;
        // Mode 1 is the only branch that checks the changed mask and can skip; every other branch
        // always calls its content.
        switch ($mode) {
            case 0: {
                OnCallViewModel onCallViewModel = (OnCallViewModel) $viewModel;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int intValue2 = RecomposeScopeImplKt.updateChangedFlags(1);
                OnCallScreenKt.OnCallContent(onCallViewModel, composer2, intValue2);
                break;
            }
            case 1: {
                HomeViewModel homeViewModel = (HomeViewModel) $viewModel;
                Composer composer2 = (Composer) obj;
                changedInstance = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((changedInstance & 3) != 2, changedInstance & 1)) {
                    // ContentLayout gets a remembered composable lambda wrapping
                    // app.login.fragments.ScreenLambda with mode 5 and the same HomeViewModel, so
                    // the inner content lambda is reused across recompositions.
                    HomeScreenKt.ContentLayout(0f,
                            Dimens.sizeFour,
                            ComposableLambdaKt.rememberComposableLambda(-1113654744, true, new app.login.fragments.ScreenLambda(homeViewModel, 5), composer2, 54),
                            composer2,
                            384, 1);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                LearnMoreActivity learnMoreActivity = (LearnMoreActivity) $viewModel;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int intValue3 = RecomposeScopeImplKt.updateChangedFlags(1);
                learnMoreActivity.Content(composer2, intValue3);
                break;
            }
            case 3: {
                LoginOnDTActivity loginOnDTActivity = (LoginOnDTActivity) $viewModel;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int intValue2 = RecomposeScopeImplKt.updateChangedFlags(1);
                loginOnDTActivity.Content(composer2, intValue2);
                break;
            }
            case 4: {
                Function0 function0 = (Function0) $viewModel;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int intValue3 = RecomposeScopeImplKt.updateChangedFlags(1);
                PinCodeComposables.ForgotPinLabel(function0, composer3, intValue3);
                break;
            }
            // Any mode other than 0 to 4, negatives included, treats the captured object as a
            // String for SummaryBody.
            default: {
                String text = (String) $viewModel;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int intValue4 = RecomposeScopeImplKt.updateChangedFlags(1);
                SummaryScreenKt.SummaryBody(text, composer4, intValue4);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
