/*
 * Captures twenty values at construction and forwards them, with the Composer and changed flags
 * from updateChangedFlags(1), to HomeSummaryContent.SummaryContent when invoked. Nothing here
 * computes or checks anything beyond casting the two arguments, so the captured values reach the
 * composable exactly as given.
 */
package app.ui.composables2;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import com.talratix.guarda.domain.WeekDay;

import goals.PriroVel;

import function.k_2;

import java.util.List;

import kotlin.jvm.functions.Function0;



public final class ScheduleComposableLambda implements Function2 {
    public final String title;
    public final boolean enabled;
    public final WeekDay selectedDay;
    public final List days;
    public final boolean isRepeating;
    public final int count;
    public final String subtitle;
    public final boolean isSelected;
    public final int limit;
    public final boolean isLoading;
    public final PriroVel state;
    public final boolean isActive;
    public final boolean isVisible;
    public final Function0 onSelect;
    public final Function0 onRetry;
    public final Function0 onBack;
    public final Function0 onDone;
    public final Function0 onSkip;
    public final k_2 modifier;
    public final Function0 onRefresh;

    /**
     * The parameter order matches the SummaryContent call in invoke. Many parameters share a type
     * (six booleans, two Strings, two ints and six Function0 values), so a reordering would
     * compile yet send values to the wrong parameters.
     */
    public ScheduleComposableLambda(String title, boolean enabled, WeekDay selectedDay, List days,
                                    boolean isRepeating, int count, String subtitle, boolean isSelected,
                                    int limit, boolean isLoading, PriroVel state, boolean isActive,
                                    boolean isVisible, Function0 onSelect, Function0 onRetry, Function0 onBack,
                                    Function0 onDone, Function0 onSkip, k_2 modifier, Function0 onRefresh,
                                    int unused) {
        this.title = title;
        this.enabled = enabled;
        this.selectedDay = selectedDay;
        this.days = days;
        this.isRepeating = isRepeating;
        this.count = count;
        this.subtitle = subtitle;
        this.isSelected = isSelected;
        this.limit = limit;
        this.isLoading = isLoading;
        this.state = state;
        this.isActive = isActive;
        this.isVisible = isVisible;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.onDone = onDone;
        this.onSkip = onSkip;
        this.modifier = modifier;
        this.onRefresh = onRefresh;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        // o2 only has to be an Integer, or the cast above throws. The flags always come from the
        // constant 1, not from o2's value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go out in field order, with the Composer and the flags last.
        HomeSummaryContent.SummaryContent(title, enabled, selectedDay, days, isRepeating, count, subtitle, isSelected, limit, isLoading, state, isActive, isVisible, onSelect, onRetry, onBack, onDone, onSkip, modifier, onRefresh, composer, changed);
        return Unit.INSTANCE;
    }
}
