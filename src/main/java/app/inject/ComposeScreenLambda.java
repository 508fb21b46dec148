/*
 * A composable Function2 whose body is chosen by kind: 0 hosts the password-recovery navigation
 * with an activity observer, 1 lays out home content through a remembered lambda, and any other
 * value renders member content. The two captured objects are cast differently per branch, so the
 * constructor arguments must match the kind. Kinds 0 and 1 honour Compose's skip logic; the last
 * branch renders on every invocation.
 */
package app.inject;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.cv.session.ui.welsaro.WelsaRoActivity;
import com.talratix.guarda.domain.member.MemberUnitType;

import i5.J_2;

import app.home.viewmodel.HomeScreenKt;
import app.home.viewmodel.HomeViewModel;

import dashboard.home.datafactory.HomeDataUiState;

import app.ui.dimens11.Dimens;

import reminders.icon.CompositionLambda;

import member.MemberContent;

import recoverpassword.RecoverPasswordHelpers;

import app.navigation18.NavIntentsKt;

public final class ComposeScreenLambda implements Function2 {

    public final Object first;
    public final Object second;
    /**
     * Picks the branch in invoke; values other than 0 and 1 all reach the member branch.
     */
    public final int kind;

    public ComposeScreenLambda(
            int kind,
            Object first,
            Object second
    ) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Convenience constructor for the member branch. kind is fixed at 2, and mode is not stored.
     */
    public ComposeScreenLambda(MemberUnitType memberUnit, ComposableLambda resultAddendumDrawer, int mode) {
        this(2, memberUnit, resultAddendumDrawer);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        // Compose's changed bits for this lambda, read by the skip checks in kinds 0 and 1.
        int i = (Integer) arg1;

        switch (kind) {
            case 0: {
                J_2 navController = (J_2) first;
                WelsaRoActivity activity = (WelsaRoActivity) second;

                int defaultOrg = WelsaRoActivity.STABILITY;
                // When (i & 3) equals 2 the composer may skip the body. For example, i = 2 passes
                // false and lets shouldExecute skip, while i = 3 passes true and forces execution.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    RecoverPasswordHelpers.recoverPasswordNavHostSecondary(navController, NavIntentsKt.toActivityObserver(activity, navController), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 1: {
                HomeDataUiState state = (HomeDataUiState) first;
                HomeViewModel viewModel = (HomeViewModel) second;

                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    ComposableLambda content =
                            ComposableLambdaKt.rememberComposableLambda(372023656, true, new CompositionLambda(3, state, viewModel), composer, 54);

                    HomeScreenKt.ContentLayout(Dimens.sizeSixteen, 0f, content, composer, 384, 2);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            default: {
                MemberUnitType memberUnit = (MemberUnitType) first;
                ComposableLambda resultAddendumDrawer = (ComposableLambda) second;
                // Unlike the other branches, this one never reads i and never skips; the flags are
                // the constant 0x31 normalised by updateChangedFlags.
                MemberContent.render(memberUnit, resultAddendumDrawer, composer, RecomposeScopeImplKt.updateChangedFlags(0x31));

                return Unit.INSTANCE;
            }
        }
    }
}
