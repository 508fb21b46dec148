/*
 * Makes one of three composable calls, chosen by the kind each constructor fixes. Kind 0 is
 * SearchFieldKt.SearchField, kind 1 is ExerciseStatsContent.MetricRow, and kind 2 is
 * ProgramTransitionScreens.showAnimatedPoints. The theme, title, subtitle and onClick slots hold
 * different types per kind. onBack is always a Function0, but each branch passes it in a different
 * argument position. invoke casts each slot back to what its constructor stored, so changing a
 * constructor's assignments requires the matching branch to change too.
 */
package app.onboarding.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.components4.StoryPlayerActions;

import app.navigation18.ActivityNavigationObserver;

import program.transition.ProgramTransitionUiState;


import app.workout3.ExerciseStatsContent;

import com.talratix.guarda.program.transition.ui.ProgramTransitionScreens;

import function.Function1;


import kotlin.jvm.functions.Function0;

import results.FunctionBase;

public final /* synthetic */ class ComposableDispatchLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object title;
    public final /* synthetic */ Object subtitle;
    /**
     * Typed as FunctionBase so it can hold the Function1 value-change callback of kind 0 or the
     * Function0 callbacks of kinds 1 and 2.
     */
    public final /* synthetic */ FunctionBase onClick;
    public final /* synthetic */ Object theme;
    public final /* synthetic */ Function0 onBack;
    /**
     * Changed flags from the original call; every branch sets bit 0 on them before
     * updateChangedFlags.
     */
    public final /* synthetic */ int bits;

    // Constructor for SearchField case
    public /* synthetic */ ComposableDispatchLambda(Modifier modifier2, String str, String str2, Function1 function1, Function0 function0, int i) {
        // theme holds the Modifier, title the current text and subtitle the secondary text. onBack
        // becomes the fifth SearchField argument.
        this.kind = 0;
        this.theme = modifier2;
        this.title = str;
        this.subtitle = str2;
        this.onClick = function1;
        this.onBack = function0;
        this.bits = i;
    }

    // Constructor for ExerciseStatsContent case
    public /* synthetic */ ComposableDispatchLambda(Modifier modifier2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        // The four callbacks are spread over onBack, title, subtitle and onClick. Branch 1 reads
        // them back as the second to fifth MetricRow arguments, in that order.
        this.kind = 1;
        this.theme = modifier2;
        this.onBack = function0;
        this.title = function02;
        this.subtitle = function03;
        this.onClick = function04;
        this.bits = i;
    }

    // Constructor for ProgramTransitionScreens case
    public /* synthetic */ ComposableDispatchLambda(ActivityNavigationObserver activityNavigationObserver, ProgramTransitionUiState programTransitionUiState, Function0 function0, StoryPlayerActions storyPlayerActions, Function0 function02, int i) {
        // Here theme and title carry the navigation observer and the UI state, not a modifier or
        // text, and subtitle carries the StoryPlayerActions.
        this.kind = 2;
        this.theme = activityNavigationObserver;
        this.title = programTransitionUiState;
        this.onBack = function0;
        this.subtitle = storyPlayerActions;
        this.onClick = function02;
        this.bits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.theme;
                String value = (String) this.title;
                String secondaryText = (String) this.subtitle;
                Function1 onValueChange = (Function1) this.onClick;
                Composer j = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets bit 0 of the stored bits, so 8 becomes 9, before updateChangedFlags. The
                // int argument is only unboxed.
                int o = RecomposeScopeImplKt.updateChangedFlags(this.bits | 1);
                SearchFieldKt.SearchField(modifier, value, secondaryText, onValueChange, onBack, j, o);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = (Modifier) this.theme;
                Function0 stats = (Function0) this.title;
                Function0 onClick = (Function0) this.subtitle;
                Function0 showPlayFab = (Function0) this.onClick;
                Composer j2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int o2 = RecomposeScopeImplKt.updateChangedFlags(this.bits | 1);
                // onBack goes second here, ahead of the three callbacks taken from title, subtitle
                // and onClick.
                ExerciseStatsContent.MetricRow(modifier2, this.onBack, stats, onClick, showPlayFab, j2, o2);
                return Unit.INSTANCE;
            default:
                ActivityNavigationObserver uiState = (ActivityNavigationObserver) this.theme;
                ProgramTransitionUiState onStartClick = (ProgramTransitionUiState) this.title;
                StoryPlayerActions onNavigateBack = (StoryPlayerActions) this.subtitle;
                Function0 j3 = (Function0) this.onClick;
                Composer i = (Composer) obj;
                ((Integer) obj2).intValue();
                int o3 = RecomposeScopeImplKt.updateChangedFlags(this.bits | 1);
                // onBack sits third, between the UI state and the StoryPlayerActions, and the
                // callback from onClick comes last before the Composer.
                ProgramTransitionScreens.showAnimatedPoints(uiState, onStartClick, this.onBack, onNavigateBack, j3, i, o3);
                return Unit.INSTANCE;
        }
    }
}
