package app.help.ui;

import app.gradient.GradientBackgroundKt;

import com.talratix.guarda.common.ui.components.backgrounds.gradientStyles.TopGradientStyle;

import SJ.F_2;

import ui.common.PermissionEffects;

/**
 * Kind 0 casts target to h1.k_2 for showNotice; any other kind casts it to TopGradientStyle.
 */
public final class ComposeSingleLambda implements iK.o {
    public final int kind;
    public final Object target;
    public final int changed;

    public ComposeSingleLambda(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                S0.o composer = (S0.o) p1;
                ((Integer) p2).getClass();
                // changed | 1 keeps the caller's bits and forces bit 0, e.g. 6 becomes 7.
                NoticeCardKt.showNotice((h1.k_2) this.target, composer, PermissionEffects.spreadBits(this.changed | 1));
                return F_2.a;
            default:
                S0.o composer2 = (S0.o) p1;
                ((Integer) p2).intValue();
                GradientBackgroundKt.StyledTopGradient((TopGradientStyle) this.target, composer2, PermissionEffects.spreadBits(this.changed | 1));
                return F_2.a;
        }
    }
}
