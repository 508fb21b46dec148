package ratingpage;

import app.login.fragments.ViewHelpers;

import SJ.F_2;

import ui.common.PermissionEffects;

public final class ActionContent implements iK.o {
    public final int resId;

    /**
     * Only resId is kept; invoke shows it as a label with a fixed mask.
     */
    public ActionContent(int resId, int mode) {
        this.resId = resId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        int mask = PermissionEffects.spreadBits(1);
        ViewHelpers.showLabel(resId, (S0.o) p1, mask);
        return F_2.a;
    }
}
