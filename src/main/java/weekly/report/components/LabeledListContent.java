package weekly.report.components;

import ui.common.PermissionEffects;

import java.util.List;

/**
 * Stores the arguments for SyteNixBadges and replays them on each invoke. index is
 * not stored.
 */
public final class LabeledListContent implements iK.o {
    public final long duration;
    public final h1.k_2 modifier;
    public final iK.k_2 onItemsSelected;
    public final String title;
    public final boolean enabled;
    public final List items;
    public final String optional;
    public final List options;

    public LabeledListContent(
            int index,
            long duration,
            h1.k_2 modifier,
            iK.k_2 onItemsSelected,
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
        // Flags are built from 1 alone, not from a stored changed value, and changedArg is
        // ignored.
        WeeklyFeedbackScreenKt3.SyteNixBadges(
                PermissionEffects.spreadBits(1),
                duration,
                (S0.o) composerArg,
                modifier,
                onItemsSelected,
                title,
                optional,
                items,
                options,
                enabled
        );
        return SJ.F_2.a;
    }
}
