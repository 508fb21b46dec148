package weekly.report.components;

import ui.common.PermissionEffects;

import texts.TextComponents;

/**
 * kind picks the call. The modifier constructor sets 0 and draws Title. The String constructor
 * sets 1 and draws TitledText with target as the secondary text.
 */
public final class TextContent implements iK.o {
    public final int kind;
    public final Object target;
    public final String text;
    public final int changed;

    public TextContent(int changed, h1.k_2 target, String text) {
        kind = 0;
        this.target = target;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                h1.k_2 modifier = (h1.k_2) target;
                S0.o composer = (S0.o) composerArg;
                BannerComponents.Title(PermissionEffects.spreadBits(changed | 1), composer, modifier, text);
                return SJ.F_2.a;
            }
            default: {
                String secondaryText = (String) target;
                S0.o composer = (S0.o) composerArg;
                int flags = PermissionEffects.spreadBits(changed | 1);
                TextComponents.TitledText(text, secondaryText, composer, flags);
                return SJ.F_2.a;
            }
        }
    }

    /**
     * Argument order differs from the other constructor: text comes first here, then target.
     */
    public TextContent(String text, String target, int changed) {
        kind = 1;
        this.text = text;
        this.target = target;
        this.changed = changed;
    }
}
