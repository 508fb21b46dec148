/*
 * Adapts six screen-level composables to Compose's two-argument Function2 shape, so one class can
 * stand wherever content taking a Composer and a changed-flags Integer is expected. Each instance
 * holds a kind and two untyped slots. invoke switches on kind, casts the slots to the types that
 * branch needs and forwards them with the composer. The caller must fill the slots to match the
 * kind, or the casts throw ClassCastException only when the composer runs the lambda. Every branch
 * returns Unit.INSTANCE.
 */
package app.callbacks3;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.domain.member.MemberUnitType;

import app.compose.lambdas.SectionListLambda;

import app.home.viewmodel.HomeScreenKt;
import app.home.viewmodel.HomeViewModel;

import app.ui.dimens11.Dimens;

import dashboard.home.datafactory.HomeDataUiState;

import journey.ui.DraraRoScreenKt;

import app.badges8.BadgesUiKt;

import app.assessment.card.InfoCardsKt;

import app.game.model.GameUiState;
import app.game.screen.GameScreens;


/**
 * Only the constructors write the fields, and they are final, so the branch an instance takes is
 * fixed for its whole life.
 */
public final class ChatComposableWrapper implements Function2 {
    // Selects which composable invoke() renders.
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The caller chooses kind here, so first and second must be the pair that kind's branch casts
     * to; for example, kind 4 needs two Strings.
     */
    public ChatComposableWrapper(Object first, int unused, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind to 2, so invoke always takes the home-content branch with this state and view
     * model.
     */
    public ChatComposableWrapper(HomeDataUiState state, HomeViewModel viewModel) {
        this.kind = 2;
        this.first = state;
        this.second = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kinds 0 to 4 each have their own branch, and any other value, negative or above 4, falls
        // to the default GameHud branch.
        switch (this.kind) {
            case 0: {
                androidx.lifecycle.B_2 owner = (androidx.lifecycle.B_2) this.first;
                ChatViewModel viewModel = (ChatViewModel) this.second;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The incoming Integer is only checked for type and null on the line above.
                // ChatScreen gets updateChangedFlags(1) rather than the caller's bits.
                ChatScreenKt.ChatScreen(owner, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                MemberUnitType unit = (MemberUnitType) this.first;
                ComposableLambda lambda = (ComposableLambda) this.second;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // This branch passes updateChangedFlags(49) rather than 1. The lambda in second is
                // handed on as it is.
                DraraRoScreenKt.DraraRoScreen(unit, lambda, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            case 2: {
                HomeDataUiState state = (HomeDataUiState) this.first;
                HomeViewModel viewModel = (HomeViewModel) this.second;
                Composer composer = (Composer) p1;
                int bits = (Integer) p2;
                // Skip check: with bits 2 (2 & 3 == 2, low bit 0) the composer may skip and jump
                // to the group end, while with bits 3 the first argument is true and the layout is
                // emitted.
                if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
                    // The section list is built through rememberComposableLambda with a fixed key,
                    // so the composer can keep one lambda across recompositions while state and
                    // viewModel stay captured in the SectionListLambda.
                    HomeScreenKt.ContentLayout(
                            Dimens.spacingNone,
                            Dimens.sizeTwelve,
                            ComposableLambdaKt.rememberComposableLambda(1386359492, true, new SectionListLambda(state, viewModel, 0), composer, 54),
                            composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // The y0.b_2 object is passed on to PagerIndicator without being read here.
                y0.b_2 composeLambda = (y0.b_2) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                BadgesUiKt.PagerIndicator(composeLambda, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                String title = (String) this.first;
                String description = (String) this.second;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                InfoCardsKt.showCardTitle(title, description, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Reached for kind 5 or any value outside 0 to 4. Here first must be a Modifier and
            // second a GameUiState.
            default: {
                Modifier modifier = (Modifier) this.first;
                GameUiState uiState = (GameUiState) this.second;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                GameScreens.GameHud(modifier, uiState, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
        }
    }
}
