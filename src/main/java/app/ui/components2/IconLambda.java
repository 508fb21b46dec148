package app.ui.components2;

import SJ.F_2;

import androidx.compose.material.J0_2;

import app.ui.dimens11.Dimens;

import h1.k_2;

import function.o;

import t0.E0_2;

public final class IconLambda implements o {
    public final long iconTint;

    public IconLambda(long iconTint) {
        this.iconTint = iconTint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        int intValue = (Integer) obj2;
        // Same gate as LabelLambda. When composer.r returns false, only composer.H runs and
        // ic_search_cancel is not drawn.
        if (composer.r(intValue & 1, (intValue & 3) != 2)) {
            k_2 modifier = k_2.a_2.a;
            k_2 sizedModifier = E0_2.n(modifier, Dimens.X0);
            J0_2.a(J1.d_2.a(R.drawable.ic_search_cancel, composer, 0), "", sizedModifier, this.iconTint, composer, 48, 0);
        } else {
            composer.H();
        }
        return F_2.a;
    }
}
