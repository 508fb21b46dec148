/*
 * Three composable bodies sit behind one Function2 of a Composer and an Integer flag, chosen by
 * kind. kind 0 builds the home header card, 1 draws ContentScreen, and other values draw an
 * activity card. Branch 0 keeps two derived states in remembered slots. Each is created when its
 * slot holds Composer.Companion.a and reused afterwards, and both go into a HeaderContentLambda
 * inside a HomeCard. Branch 1 and the default branch forward their three stored values, with flags
 * from updateChangedFlags.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import activity.card.ActivityCardConfig;
import app.activitycard.ActivityCardKt;
import app.home.derived.DerivedValueLambda;
import app.home.header.HeaderContentLambda;
import app.home.selectors.ViewModelSelectorLambda;
import app.home.viewmodel.HomeCardLayout;
import app.home.viewmodel.HomeViewModel;
import app.screen.ScreenEnvironment;
import app.screen.content.ContentActions;
import app.screen.content.ContentScreenKt;
import app.screen.state.ContentUiState;
import app.state.DerivedStates;

import dashboard.home.datafactory.HomeDataUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * The three-state constructor sets 0. The other constructor takes the value from the caller.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ScreenContentLambda(HomeViewModel viewModel, HomeDataUiState uiState, HomeDataUiState otherUiState) {
        kind = 0;
        this.first = viewModel;
        this.second = uiState;
        this.third = otherUiState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind other than 0 or 1 falls to the default branch, which expects a Modifier, an
        // ActivityCardConfig and a Function0.
        switch (kind) {
            case 0:
                {
                    HomeViewModel viewModel = (HomeViewModel) this.first;
                    HomeDataUiState uiState = (HomeDataUiState) this.second;
                    HomeDataUiState otherUiState = (HomeDataUiState) this.third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Skips the content when the composer reports nothing changed
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Only the Composer.Companion.a comparison rebuilds these states. No
                        // composer.changed check on the view model is made here.
                        Object firstRemembered = composer.rememberedValue();
                        Object empty = Composer.Companion.a;
                        if (firstRemembered == empty) {
                            // The first derived state comes from DerivedStates.derivedOf over a
                            // DerivedValueLambda on the view model, and is cast to State below.
                            firstRemembered = DerivedStates.derivedOf(new DerivedValueLambda(viewModel, 2));
                            composer.updateRememberedValue(firstRemembered);
                        }
                        State firstState = (State) firstRemembered;
                        Object secondRemembered = composer.rememberedValue();
                        // Read after the first slot, so the order of the two blocks decides which
                        // stored state each rememberedValue call returns.
                        if (secondRemembered == empty) {
                            secondRemembered = DerivedStates.derivedOf(new ViewModelSelectorLambda(viewModel, 6));
                            composer.updateRememberedValue(secondRemembered);
                        }
                        State secondState = (State) secondRemembered;
                        // A new HeaderContentLambda of kind 1 is made on each executed pass. It
                        // receives both derived states and both UI states.
                        HomeCardLayout.HomeCard(0.0F, 0.0F, ComposableLambdaKt.c(-713348936, new HeaderContentLambda(uiState, viewModel, firstState, secondState, otherUiState, 1), composer), composer, 384, 3);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ScreenEnvironment environment = (ScreenEnvironment) this.first;
                    ContentUiState contentUiState = (ContentUiState) this.second;
                    ContentActions actions = (ContentActions) this.third;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // changedArg is cast and dropped. ContentScreen gets updateChangedFlags(1).
                    ContentScreenKt.ContentScreen(environment, contentUiState, actions, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Modifier modifier2 = (Modifier) this.first;
                    ActivityCardConfig activityCardConfig = (ActivityCardConfig) this.second;
                    Function0 function0 = (Function0) this.third;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // drawActivityCardByState gets updateChangedFlags(513) in place of the
                    // incoming flags.
                    ActivityCardKt.drawActivityCardByState(modifier2, activityCardConfig, function0, composer, RecomposeScopeImplKt.updateChangedFlags(513));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * kind 1 expects a ScreenEnvironment, a ContentUiState and ContentActions in first, second and
     * third. A wrong order fails at the casts in invoke.
     */
    public ScreenContentLambda(Object first, Object second, Object third, int unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
