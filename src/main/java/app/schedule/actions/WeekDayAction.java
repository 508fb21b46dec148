/*
 * Wraps one of two composable calls as a function of a Composer and a changed-flags Integer,
 * chosen by kind when the object is built. The RowScope constructor sets kind 0 for a WeekDayCell,
 * and the index constructor sets kind 1 for an item call on an H_2. The receiver, target and value
 * fields mean different things depending on kind.
 */
package app.schedule.actions;


import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import com.talratix.guarda.domain.WeekDay;



import x0.H_2;

public final class WeekDayAction implements Function2 {

    // 0: week day cell content, otherwise: item content at an index
    public final int kind;
    public final Object receiver;
    public final int target;
    public final Object value;

    /**
     * Here target holds the caller's changed flags, not an index.
     */
    public WeekDayAction(RowScope scope, WeekDay day, int changed) {
        this.kind = 0;
        this.receiver = scope;
        this.value = day;
        this.target = changed;
    }

    public WeekDayAction(int index, Object key, H_2 itemProvider) {
        this.kind = 1;
        this.receiver = itemProvider;
        this.target = index;
        this.value = key;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                {
                    RowScope scope = (RowScope) this.receiver;
                    WeekDay day = (WeekDay) this.value;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).intValue();
                    CalendarViewKt.WeekDayCell(scope, day, composer, RecomposeScopeImplKt.updateChangedFlags(this.target | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    H_2 itemProvider = (H_2) this.receiver;
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) changedObject;
                    // Runs the item only when the low two bits of changed are not 2. For example,
                    // changed 2 gives false, and the composer may then skip to the group end
                    // instead of calling f.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        itemProvider.f(this.target, this.value, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
