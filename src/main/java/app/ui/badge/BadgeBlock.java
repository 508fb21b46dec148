package app.ui.badge;

import SJ.F_2;

import ui.common.PermissionEffects;

import function.o;

/**
 * Holds the arguments for one BadgeComponents.showBadgeCount call. The changed constructor
 * argument is dropped.
 */
public final class BadgeBlock implements o {
    public final int count;
    public final Integer badge;

    public BadgeBlock(final int count, final int changed, final Integer badge) {
        this.count = count;
        this.badge = badge;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final S0.o composer = (S0.o)composerArg;
        ((Number)changedArg).intValue();
        // Note the argument order: badge first, count after composer.
        BadgeComponents.showBadgeCount(this.badge, composer, this.count, PermissionEffects.spreadBits(1));
        return F_2.a;
    }
}
