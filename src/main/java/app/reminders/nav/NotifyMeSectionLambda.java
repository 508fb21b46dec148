/*
 * Packs the arguments of NotifyMeComposablesKt.NotifyMeSection into a Function2. invoke casts the
 * first argument to Composer and ignores the Integer's value. It then forwards the
 * NotifyMeTimeOption, ReminderTime, enabled flag and the click, change and remove callbacks in
 * their stored order, and returns Unit.
 */
package app.reminders.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import reminders2.ReminderTime;
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption;

public final class NotifyMeSectionLambda implements Function2 {
    public final NotifyMeTimeOption notifyOption;
    public final ReminderTime timeValue;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onChange;
    public final Function1 onRemove;

    /**
     * changedFlags is dropped. The three callbacks are kept as given and are only passed on, never
     * invoked here.
     */
    public NotifyMeSectionLambda(NotifyMeTimeOption notifyOption, ReminderTime timeValue, boolean enabled, Function0 onClick, Function1 onChange, Function1 onRemove, int changedFlags) {
        this.notifyOption = notifyOption;
        this.timeValue = timeValue;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onChange = onChange;
        this.onRemove = onRemove;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The composer flags are always updateChangedFlags(1).
        int bits = RecomposeScopeImplKt.updateChangedFlags(1);
        NotifyMeComposablesKt.NotifyMeSection(this.notifyOption, this.timeValue, this.enabled, this.onClick, this.onChange, this.onRemove, composer, bits);
        return Unit.INSTANCE;
    }
}
