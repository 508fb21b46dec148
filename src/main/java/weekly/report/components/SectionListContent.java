package weekly.report.components;

import ui.common.PermissionEffects;

import controls.ControlComponents;

import java.util.List;

import n0.H0_2;

/**
 * kind is set by the constructor. The List constructor gives 0 and draws SectionList. The H0_2
 * constructor gives 1 and draws Control.
 */
public final class SectionListContent implements iK.o {
    public final int kind;
    public final h1.k_2 modifier;
    public final Object content;
    public final boolean enabled;
    public final int changed;

    public SectionListContent(h1.k_2 modifier, H0_2 content, boolean enabled, int changed) {
        kind = 1;
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // content is cast by kind, so a kind that does not match the constructor used would fail
        // here with ClassCastException.
        switch (kind) {
            case 0: {
                List sections = (List) content;
                S0.o composer = (S0.o) composerArg;
                int flags = PermissionEffects.spreadBits(changed | 1);
                WeeklyReportSections.SectionList(modifier, enabled, sections, composer, flags);
                return SJ.F_2.a;
            }
            default: {
                H0_2 state = (H0_2) content;
                S0.o composer = (S0.o) composerArg;
                int flags = PermissionEffects.spreadBits(changed | 1);
                ControlComponents.Control(modifier, state, enabled, composer, flags);
                return SJ.F_2.a;
            }
        }
    }

    /**
     * Parameter order differs from the H0_2 constructor: enabled comes before content.
     */
    public SectionListContent(h1.k_2 modifier, boolean enabled, List content, int changed) {
        kind = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }
}
