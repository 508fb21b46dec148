/*
 * Draws a home card with small and medium spacing whose body is a HomeCardContentLambda built from
 * the six captured values. invoke only passes those values through. On every executed pass it
 * creates a new HomeCardContentLambda, hands it with a fixed key and the composer to
 * ComposableLambdaKt.c, and passes the result to HomeCard.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.home.viewmodel.HomeCardLayout;
import app.home.viewmodel.HomeViewModel;
import spacing.Spacing;

import dashboard.home.datafactory.HomeDataUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeCardLambda implements Function2 {
    public final HomeDataUiState uiState;
    public final State state;
    public final int selectedIndex;
    /**
     * startTime and endTime are forwarded unchanged, and nothing here checks that startTime comes
     * before endTime.
     */
    public final long startTime;
    public final long endTime;
    public final HomeViewModel viewModel;

    public HomeCardLambda(HomeDataUiState uiState, State state, int selectedIndex, long startTime, long endTime, HomeViewModel viewModel) {
        this.uiState = uiState;
        this.state = state;
        this.selectedIndex = selectedIndex;
        this.startTime = startTime;
        this.endTime = endTime;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When shouldExecute returns false, no HomeCardContentLambda is made and the group is
        // skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            HomeCardLayout.HomeCard(Spacing.spacingSmall, Spacing.spacingMedium, ComposableLambdaKt.c(-1008691325, new HomeCardContentLambda(uiState, state, selectedIndex, startTime, endTime, viewModel), composer), composer, 384, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
