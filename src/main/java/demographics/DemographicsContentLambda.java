/*
 * Reruns DemographicsContent with the modifier, list state, UI state, five display flags and ten
 * callbacks it was built with. Each invoke passes the stored final fields straight through, so
 * every rerun shows exactly the values captured at construction.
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

public final class DemographicsContentLambda implements Function2 {
    public final Modifier formState;
    public final LazyListState stateHolder;
    public final DemographicsUiState config;
    /**
     * showTitle through showAction fill the five boolean slots of DemographicsContent, in the
     * order they are declared here.
     */
    public final boolean showTitle;
    public final boolean showSubtitle;
    public final boolean showHint;
    public final boolean showError;
    public final boolean showAction;
    /**
     * onFirst to onFourth are the two-argument callbacks. They go to DemographicsContent in this
     * order, ahead of the one-argument ones.
     */
    public final Function2 onFirst;
    public final Function2 onSecond;
    public final Function2 onThird;
    public final Function2 onFourth;
    /**
     * Five one-argument callbacks follow, and onClose is the only no-argument callback, passed
     * last before the composer.
     */
    public final Function1 onAnswerChanged;
    public final Function1 onDateChanged;
    public final Function1 onTextChanged;
    public final Function1 onSelected;
    public final Function1 onDismissed;
    public final Function0 onClose;

    public DemographicsContentLambda(Modifier formState, LazyListState stateHolder, DemographicsUiState config, boolean showTitle, boolean showSubtitle, boolean showHint, boolean showError, boolean showAction, Function2 onFirst, Function2 onSecond, Function2 onThird, Function2 onFourth, Function1 onAnswerChanged, Function1 onDateChanged, Function1 onTextChanged, Function1 onSelected,
                                       Function1 onDismissed, Function0 onClose, int changed) {
        this.formState = formState;
        this.stateHolder = stateHolder;
        this.config = config;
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
     * The first argument is cast to Composer, so any other object fails with a ClassCastException
     * when invoked.
     */
    @Override
    public final Object invoke(final Object composer, final Object o) {
        ((Integer) o).intValue();
        // The changed input is always 1, which has only the lowest bit set. How the lambda was
        // built does not change the mask that each rerun receives.
        final int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        // formState holds the Modifier and stateHolder holds the LazyListState. Swapping two
        // fields of the same type here would still compile but change what the screen receives.
        DemographicsQuestionsKt.DemographicsContent(this.formState, this.stateHolder, this.config, this.showTitle, this.showSubtitle, this.showHint, this.showError, this.showAction, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onAnswerChanged, this.onDateChanged, this.onTextChanged, this.onSelected, this.onDismissed, this.onClose, (Composer)composer, spreadBits);
        return Unit.INSTANCE;
    }
}
