/*
 * Composable callback that draws the full questionnaire form from twelve captured values, using
 * only the Composer it receives. The constructor fills the fields in an order different from their
 * declaration. onClose holds the modifier, onDone the list scroll state, scope the list, and items
 * and header the first two Function1 callbacks. model holds the Function0 and onAction the third
 * Function1.
 */
package app.workout.feedback;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

import app.compose.lazy.LazyListState;
import app.coroutines.CoroutineScope;
import app.ui.sheet.BottomSheetState;
import function.Function1;
import kotlin.jvm.functions.Function0;
import questionnaire2.QuestionnaireData;
import questionnaire2.QuestionnaireValidation;

public final class ComposableScreenLambda implements Function2 {
    public final Function1 onAction;
    public final Modifier onClose;
    public final QuestionnaireData state;
    public final QuestionnaireValidation theme;
    public final Function1 items;
    public final List scope;
    public final CoroutineScope coroutineScope;
    public final BottomSheetState controller;
    public final Function0 model;
    public final Function1 header;
    public final boolean visible;
    public final LazyListState onDone;

    /**
     * The final int is not stored. Arguments reach QuestionnaireForm in the same order the
     * constructor receives them, so a change to one order must be matched in the other.
     */
    public ComposableScreenLambda(Modifier modifier2, LazyListState lazyListState, QuestionnaireData questionnaireData, QuestionnaireValidation questionnaireValidation, Function1 function1, Function1 function12, List list, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, Function0 function0, Function1 function13, boolean z, int i) {
        this.onClose = modifier2;
        this.onDone = lazyListState;
        this.state = questionnaireData;
        this.theme = questionnaireValidation;
        this.items = function1;
        this.header = function12;
        this.scope = list;
        this.coroutineScope = coroutineScope;
        this.controller = bottomSheetState;
        this.model = function0;
        this.onAction = function13;
        this.visible = z;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        DptFeedbackScreenKt.QuestionnaireForm(this.onClose, this.onDone, this.state, this.theme, this.items, this.header, this.scope, this.coroutineScope, this.controller, this.model, this.onAction, this.visible, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
