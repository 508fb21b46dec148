/*
 * Constructor, field and call orders all differ. The constructor takes enabled last, while
 * SyteNixBadges takes flags, duration and the composer first and ends with items, options and
 * enabled.
 */
package weekly.report.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

/**
 * Stores the arguments for SyteNixBadges and replays them on each invoke. index is
 * not stored.
 */
public final class LabeledListContent implements Function2 {
    /**
     * Passed as the second argument, right after the flags.
     */
    public final long duration;
    public final Modifier modifier;
    public final Function1 onItemsSelected;
    public final String title;
    public final boolean enabled;
    public final List items;
    public final String optional;
    public final List options;

    /**
     * optional comes before items here, mirroring the call, although the fields are declared in a
     * different order.
     */
    public LabeledListContent(
            int index,
            long duration,
            Modifier modifier,
            Function1 onItemsSelected,
            String title,
            String optional,
            List items,
            List options,
            boolean enabled
    ) {
        this.duration = duration;
        this.modifier = modifier;
        this.onItemsSelected = onItemsSelected;
        this.title = title;
        this.enabled = enabled;
        this.items = items;
        this.optional = optional;
        this.options = options;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Flags are always updateChangedFlags(1) since no changed value is captured, and the
        // composer is cast inline as the third argument.
        WeeklyFeedbackScreenKt3.SyteNixBadges(
                RecomposeScopeImplKt.updateChangedFlags(1),
                duration,
                (Composer) composerArg,
                modifier,
                onItemsSelected,
                title,
                optional,
                items,
                options,
                enabled
        );
        return Unit.INSTANCE;
    }
}
