package activities;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

import com.talratix.guarda.domain.member.EnvironmentType;

import app.about.AboutScreenKt;
import app.home.viewmodel.HomeScreenKt;
import app.home.viewmodel.HomeViewModel;
import app.exercise.history.ExerciseHistoryKt;
import app.exercise.history.ExerciseHistoryViewModel;

import academy.intro.MultiCaseLambda;

import dashboard.home.datafactory.HomeDataUiState;

/**
 * Dispatches on variant: 0 shows InsertionPointMarker, 1 shows EnvironmentInstructions, 2 shows
 * the home ContentLayout, and any other value shows historyScreen. first and second must match
 * that branch's casts.
 */
public final class DispatchingComposable implements iK.o {
    public final int variant;
    public final Object first;
    public final Object second;

    public DispatchingComposable(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * Same fields as the other constructor, but in a different argument order, with second typed
     * SJ.e_2.
     */
    public DispatchingComposable(Object first, SJ.e_2 second, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object content, Object obj) {
        switch (this.variant) {
            case 0: {
                h1.k_2 modifier = (h1.k_2) this.first;
                Function0 onDone = (Function0) this.second;
                S0.o composer = (S0.o) content;
                ((Integer) obj).getClass();
                // This branch alone passes Bp.h_2.j(7); the others pass 1 or 0.
                InsertionPointMarker.show(modifier, onDone, composer, Bp.h_2.j(7));
                return F_2.a;
            }

            case 1: {
                EnvironmentType environment = (EnvironmentType) this.first;
                iK.k_2 update = (iK.k_2) this.second;
                S0.o composer = (S0.o) content;
                ((Integer) obj).getClass();
                AboutScreenKt.EnvironmentInstructions(environment, update, composer, Bp.h_2.j(1));
                return F_2.a;
            }

            case 2: {
                HomeDataUiState homeData = (HomeDataUiState) this.first;
                HomeViewModel vm = (HomeViewModel) this.second;
                S0.o composer = (S0.o) content;
                int i = (Integer) obj;
                // The flag value 2 gives (0, false). Then only composer.H() runs, and
                // ContentLayout is skipped.
                if (composer.r(i & 1, (i & 3) != 2)) {
                    // homeData and vm are wrapped in a MultiCaseLambda with case 5, which renders
                    // inside ContentLayout.
                    HomeScreenKt.ContentLayout(0.0f, 0.0f, a1.j_2.c(-1117491310, new MultiCaseLambda(5, homeData, vm), composer), composer, 384, 3);
                } else {
                    composer.H();
                }
                return F_2.a;
            }

            // Catches every variant above 2, and negative values too.
            default: {
                ExerciseHistoryViewModel historyVm = (ExerciseHistoryViewModel) this.first;
                v0.F_2 listState = (v0.F_2) this.second;
                S0.o composer = (S0.o) content;
                int i = (Integer) obj;
                // Same bit test as case 2. On false, historyScreen is not called.
                if (composer.r(i & 1, (i & 3) != 2)) {
                    ExerciseHistoryKt.historyScreen(historyVm, listState, composer, 0);
                } else {
                    composer.H();
                }
                return F_2.a;
            }
        }
    }
}
