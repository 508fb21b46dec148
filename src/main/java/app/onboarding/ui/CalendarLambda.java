/*
 * Holds the arguments of one ProviderComponents.ProviderItem call and makes that call again when
 * invoked with a Composer, passing the same modifier, calendar provider and click callback.
 */
package app.onboarding.ui;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.mind.setup.logic.domain.CalendarProvider;



import kotlin.jvm.functions.Function0;


public final /* synthetic */ class CalendarLambda implements Function2 {
    public final /* synthetic */ Modifier theme;
    public final /* synthetic */ CalendarProvider calendarProvider;
    public final /* synthetic */ Function0 onClick;
    /**
     * Changed flags from the original call; invoke sets bit 0 on them before updateChangedFlags.
     */
    public final /* synthetic */ int bits;

    public /* synthetic */ CalendarLambda(Modifier modifier2, CalendarProvider calendarProvider, Function0 function0, int i) {
        this.theme = modifier2;
        this.calendarProvider = calendarProvider;
        this.onClick = function0;
        this.bits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer i = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing with 1 sets the lowest bit, so stored bits of 6 become 7 before the flags are
        // updated.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.bits | 1);
        ProviderComponents.ProviderItem(theme, calendarProvider, onClick, i, changed);
        return Unit.INSTANCE;
    }
}
