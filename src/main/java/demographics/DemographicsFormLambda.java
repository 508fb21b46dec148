/*
 * Reruns DemographicsContent from stored arguments with the same parameter layout
 * DemographicsContentLambda uses: a modifier, a lazy list state, the form's DemographicsUiState,
 * five booleans and ten callbacks. Every field is final and set once in the constructor, so every
 * rerun repeats the captured values.
 */
package demographics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;
import kotlin.jvm.functions.Function0;
import lists.LazyListState;

public final class DemographicsFormLambda implements Function2 {
    /**
     * state is the Modifier for the content, not a state object; formState is the list's
     * LazyListState.
     */
    public final Modifier state;
    public final LazyListState formState;
    public final DemographicsUiState form;
    public final boolean showTitle;
    public final boolean showSubtitle;
    public final boolean showHint;
    public final boolean showError;
    public final boolean showAction;
    /**
     * These four Function2 callbacks are passed in this order, ahead of the Function1 callbacks.
     */
    public final Function2 onFirst;
    public final Function2 onSecond;
    public final Function2 onThird;
    public final Function2 onFourth;
    /**
     * Five Function1 callbacks follow; onClose is the only Function0.
     */
    public final Function1 onAnswerChanged;
    public final Function1 onDateChanged;
    public final Function1 onTextChanged;
    public final Function1 onSelected;
    public final Function1 onDismissed;
    public final Function0 onClose;

    /**
     * Constructor arguments are copied one to one into the fields, in the same order
     * DemographicsContent later receives them.
     */
    public DemographicsFormLambda(Modifier state, LazyListState formState, DemographicsUiState form, boolean showTitle, boolean showSubtitle, boolean showHint, boolean showError, boolean showAction, Function2 onFirst, Function2 onSecond, Function2 onThird, Function2 onFourth, Function1 onAnswerChanged, Function1 onDateChanged, Function1 onTextChanged, Function1 onSelected,
                                  Function1 onDismissed, Function0 onClose, int changed) {
        this.state = state;
        this.formState = formState;
        this.form = form;
        this.showTitle = showTitle;
        this.showSubtitle = showSubtitle;
        this.showHint = showHint;
        this.showError = showError;
        this.showAction = showAction;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onAnswerChanged = onAnswerChanged;
        this.onDateChanged = onDateChanged;
        this.onTextChanged = onTextChanged;
        this.onSelected = onSelected;
        this.onDismissed = onDismissed;
        this.onClose = onClose;
    }

    /**
     * The first argument is cast to Composer when DemographicsContent is called.
     */
    @Override
    public final Object invoke(final Object composer, final Object o) {
        ((Integer) o).intValue();
        final int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        // state holds the Modifier, formState the LazyListState and form the DemographicsUiState.
        // Fields of the same type are positional, so reordering them would compile yet change what
        // the screen gets. The flags are fixed at spreadBits(1).
        DemographicsQuestionsKt.DemographicsContent(this.state, this.formState, this.form, this.showTitle, this.showSubtitle, this.showHint, this.showError, this.showAction, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onAnswerChanged, this.onDateChanged, this.onTextChanged, this.onSelected, this.onDismissed, this.onClose, (Composer)composer, spreadBits);
        return Unit.INSTANCE;
    }
}
