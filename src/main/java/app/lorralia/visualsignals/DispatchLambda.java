/*
 * Runs one of five screen composables, chosen by kind, with a single captured value and a
 * composer. kind 0 calls StepTitle with a String, 1 calls SessionPerformanceScreen with a
 * Modifier, 2 calls SeriesScreen with an EpisodesListViewModel, 3 calls LastSessionSection with a
 * LastSession, and any other kind calls SetupFitbitContent with a SetupFitbitViewModel. The caller
 * must pair kind with a value of the matching type. Every branch passes updateChangedFlags(1),
 * which carries only the force bit.
 */
package app.lorralia.visualsignals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import academy.episodes.EpisodesListViewModel;
import academy.episodes.SeriesScreenKt;
import app.home.cards.SessionPerformanceScreenKt;
import app.sections.LastSession;
import app.sessions2.HomeSessionsComposables;
import wearable.fitbit.setup.SetupFitbitScreen;
import wearable.fitbit.setup.SetupFitbitViewModel;

public final class DispatchLambda implements Function2 {
    // Selects which composable this lambda renders
    public final int kind;
    /**
     * value is typed Object and is cast only inside invoke, so a type mismatch shows up as a
     * ClassCastException on the first composition, not at construction; a null value passes any
     * cast.
     */
    public final Object value;
    public DispatchLambda(int changed, int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only 0 through 3 have their own branch; negative kinds and kinds above 3 both reach
        // default.
        switch (kind) {
            case 0: {
                String title = (String) value;
                // p1 is cast to Composer in each branch; the p2 changed int is unboxed but unused.
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                TutorialStepScreens.StepTitle(title, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) value;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                SessionPerformanceScreenKt.SessionPerformanceScreen(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                EpisodesListViewModel episodesListViewModel = (EpisodesListViewModel) value;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                SeriesScreenKt.SeriesScreen(episodesListViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                LastSession lastSession = (LastSession) value;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                HomeSessionsComposables.LastSessionSection(lastSession, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // For example, kind 4, 9 or -1 all cast value to SetupFitbitViewModel here.
            default: {
                SetupFitbitViewModel setupFitbitViewModel = (SetupFitbitViewModel) value;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                SetupFitbitScreen.SetupFitbitContent(setupFitbitViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
