package streaks.ui;

import h1.Modifier2;

import SJ.F_2;

import ui.common.PermissionEffects;

import com.talratix.guarda.streaks.logic.domain.StreaksActivationType;

import function.o;

/**
 * Holds the nine arguments for one StreakActivationView.StreakActivation call. The constructor's
 * changed value is dropped.
 */
public final class StreakBlock implements o {
    public final Modifier2 modifier;
    public final boolean completed;
    public final String title;
    public final String subtitle;
    public final String date;
    public final boolean active;
    public final String label;
    public final String description;
    public final StreaksActivationType type;

    public StreakBlock(final Modifier2 modifier, final boolean completed, final String title, final String subtitle, final String date, final boolean active, final String label, final String description, final StreaksActivationType type, final int changed) {
        this.modifier = modifier;
        this.completed = completed;
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
        this.active = active;
        this.label = label;
        this.description = description;
        this.type = type;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final S0.o composer = (S0.o)composerArg;
        ((Number)changedArg).intValue();
        // Arguments keep constructor order. The call always gets spreadBits(1), no matter what
        // changedArg holds.
        StreakActivationView.StreakActivation(this.modifier, this.completed, this.title, this.subtitle, this.date, this.active, this.label, this.description, this.type, composer, PermissionEffects.spreadBits(1));
        return F_2.a;
    }
}
