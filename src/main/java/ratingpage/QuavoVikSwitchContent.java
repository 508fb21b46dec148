/*
 * Holds the arguments for one of two composable calls and forwards them when Compose invokes it.
 * Mode 0 renders GoSession.ShowGoSession from a questionnaire UI state and four callbacks. Mode 1
 * renders SectionCards.SectionCard from a modifier, two strings, a recommendation item and onBack.
 * The constructor that was used fixes the mode, and invoke casts the shared Object fields back to
 * the types that constructor stored.
 */
package ratingpage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import academy3.AcademyRecommendationItem;
import app.academy.ui.SectionCards;
import app.questionnaire2.QuestionnaireUiState;

import kotlin.jvm.functions.Function0;



public final class QuavoVikSwitchContent implements Function2 {
    public final int mode;
    public final Object state;   // for mode 0: QuestionnaireUiState, for mode 1: the modifier
    public final Object onRetry; // for mode 0: callback, for mode 1: String
    public final Object onSelect; // for mode 0: callback, for mode 1: String
    public final Function0 onBack;
    public final Object extra;   // for mode 0: Function0, for mode 1: AcademyRecommendationItem

    // Constructor for mode 0
    public QuavoVikSwitchContent(QuestionnaireUiState state, Function1 onRetry, Function1 onSelect, Function0 onBack, Function0 extra, int dummy) {
        this.mode = 0;
        this.state = state;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.extra = extra;
    }

    // Constructor for mode 1
    public QuavoVikSwitchContent(Modifier state, String onRetry, String onSelect, AcademyRecommendationItem extra, Function0 onBack, int dummy) {
        this.mode = 1;
        this.state = state;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.extra = extra;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        if (mode == 0) {
            QuestionnaireUiState state = (QuestionnaireUiState) this.state;
            Function1 onRetry = (Function1) this.onRetry;
            Function1 onSelect = (Function1) this.onSelect;
            // The extra field is read into a local named onBack, so ShowGoSession receives the
            // onBack field as its fourth argument and extra as its fifth. Swapping the two would
            // change which callback each slot gets.
            Function0 onBack = (Function0) this.extra;
            ((Integer) p2).getClass();
            // In both branches the incoming flags are only null-checked, and the child mask comes
            // from the constant 1.
            int mask = RecomposeScopeImplKt.updateChangedFlags(1);
            GoSession.ShowGoSession(state, onRetry, onSelect, this.onBack, onBack, (Composer) p1, mask);
        } else {
            Modifier modifier = (Modifier) this.state;
            String contentDescription = (String) this.onRetry;
            String action = (String) this.onSelect;
            AcademyRecommendationItem item = (AcademyRecommendationItem) this.extra;
            ((Integer) p2).getClass();
            int mask = RecomposeScopeImplKt.updateChangedFlags(1);
            // Here the onBack field is the last argument before the composer, after the
            // recommendation item.
            SectionCards.SectionCard(modifier, contentDescription, action, item, this.onBack, (Composer) p1, mask);
        }
        return Unit.INSTANCE;
    }
}
