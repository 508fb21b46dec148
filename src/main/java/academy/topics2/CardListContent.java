/*
 * Captures ten arguments for CalibrationData.AcademyAllTopics. When invoked with a Composer and an
 * Integer, it calls that composable again with the same values in the same order. The Integer is
 * unboxed but not used, and the changed mask passed on is computed from the constant 1, so the
 * caller's flags never reach the call. The fields are final and set once, so every invocation
 * replays identical arguments.
 */
package academy.topics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import academy.topics.AcademyAllTopicsUiState;

import function.Function1;

import java.util.List;

import kotlin.jvm.functions.Function0;




public final class CardListContent implements Function2 {
    public final AcademyAllTopicsUiState isFirstInList;
    public final boolean manager;
    public final String context;
    public final String date;
    public final List model;
    public final Function2 primary;
    public final Function2 onClick;
    public final Function1 onLongClick;
    public final Function1 secondary;
    public final Function0 style;

    /**
     * The trailing flags parameter is accepted but not stored; only the ten values are kept.
     */
    public CardListContent(AcademyAllTopicsUiState uiState, boolean manager, String context, String date, List model, Function2 primary, Function2 onClick, Function1 onLongClick, Function1 secondary, Function0 style, int flags) {
        this.isFirstInList = uiState;
        this.manager = manager;
        this.context = context;
        this.date = date;
        this.model = model;
        this.primary = primary;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.secondary = secondary;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
        AcademyAllTopicsUiState uiState = this.isFirstInList;
        boolean manager = this.manager;
        String context = this.context;
        String date = this.date;
        List model = this.model;
        Function2 primary = this.primary;
        Function2 onClick = this.onClick;
        Function1 onLongClick = this.onLongClick;
        Function1 secondary = this.secondary;
        Function0 style = this.style;
        CalibrationData.AcademyAllTopics(uiState, manager, context, date, model, primary, onClick, onLongClick, secondary, style, composer, $dirty);
        return Unit.INSTANCE;
    }
}
