/*
 * Composable callback that renders AcademyScreenKt.HeaderSection from the UI state, padding and
 * two click handlers captured at construction, whenever Compose invokes it with a Composer.
 */
package academy2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import academy.ui2.AcademyUiState;

public final class ActionLambda implements Function2 {
    public final AcademyUiState uiState;
    public final float padding;
    public final Function1 onStoryClick;
    public final Function1 onTagSelected;

    public ActionLambda(AcademyUiState uiState, float padding, Function1 onStoryClick, Function1 onTagSelected, int i) {
        this.uiState = uiState;
        this.padding = padding;
        this.onStoryClick = onStoryClick;
        this.onTagSelected = onTagSelected;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The changed flags come from the constant 1, not from the int in p2 or any stored field,
        // so each call passes the same flags.
        AcademyScreenKt.HeaderSection(this.uiState, this.padding, this.onStoryClick, this.onTagSelected, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
