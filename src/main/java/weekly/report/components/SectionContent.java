package weekly.report.components;

import ui.common.PermissionEffects;

import java.util.List;

/**
 * Same field set as LabeledListContent but calls WeeklyReportSections.Section. The index argument
 * is dropped.
 */
public final class SectionContent implements iK.o {
    public final h1.k_2 modifier;
    public final boolean enabled;
    public final String title;
    public final String optional;
    public final List items;
    public final long duration;
    public final List options;
    public final iK.k_2 onItemsSelected;

    public SectionContent(int index, long duration, h1.k_2 modifier, iK.k_2 onItemsSelected, String title, String optional, List items, List options, boolean enabled) {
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
        S0.o composer = (S0.o) composerArg;
        // Flags start from 1 rather than from a stored changed value, so the caller's bits never
        // reach Section.
        WeeklyReportSections.Section(PermissionEffects.spreadBits(1), duration, composer, modifier, onItemsSelected, title, optional, items, options, enabled);
        return SJ.F_2.a;
    }
}
