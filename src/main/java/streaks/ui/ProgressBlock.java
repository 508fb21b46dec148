package streaks.ui;

import h1.Modifier2;

import SJ.F_2;

import ui.common.PermissionEffects;

import app.streaks.StreaksData;

import function.o;

/**
 * Holds the arguments for one StreaksSection.StreaksContent call. The changed value is not stored.
 */
public final class ProgressBlock implements o {
    public final Modifier2 modifier;
    public final boolean active;
    public final StreaksData progress;
    public final float fraction;
    public final String label;
    public final String caption;
    public final String hint;
    public final boolean highlighted;

    public ProgressBlock(final Modifier2 modifier, final boolean active, final StreaksData progress, final float fraction, final String label, final String caption, final String hint, final boolean highlighted, final int changed) {
        this.modifier = modifier;
        this.active = active;
        this.progress = progress;
        this.fraction = fraction;
        this.label = label;
        this.caption = caption;
        this.hint = hint;
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final S0.o composer = (S0.o)composerArg;
        ((Number)changedArg).intValue();
        // fraction is a float passed through unchanged, with no clamping here. The bits come from
        // spreadBits(1), not changedArg.
        StreaksSection.StreaksContent(this.modifier, this.active, this.progress, this.fraction, this.label, this.caption, this.hint, this.highlighted, composer, PermissionEffects.spreadBits(1));
        return F_2.a;
    }
}
