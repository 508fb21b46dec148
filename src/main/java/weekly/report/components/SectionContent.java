/*
 * Holds the arguments of one WeeklyReportSections.Section call and repeats it when invoked, always
 * with updateChangedFlags(1) since no flags are captured.
 */
package weekly.report.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class SectionContent implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final String title;
    public final String optional;
    public final List items;
    public final long duration;
    public final List options;
    public final Function1 onItemsSelected;

    /**
     * index is accepted but not kept, and the parameter order matches the call's order after the
     * flags and composer.
     */
    public SectionContent(int index, long duration, Modifier modifier, Function1 onItemsSelected, String title, String optional, List items, List options, boolean enabled) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.title = title;
        this.optional = optional;
        this.items = items;
        this.duration = duration;
        this.options = options;
        this.onItemsSelected = onItemsSelected;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The call order is flags, duration, composer, then the remaining fields; title, optional,
        // items, options and enabled end the list.
        WeeklyReportSections.Section(RecomposeScopeImplKt.updateChangedFlags(1), duration, composer, modifier, onItemsSelected, title, optional, items, options, enabled);
        return Unit.INSTANCE;
    }
}
