package app.injection2;

import Bp.h_2;

import SJ.F_2;

import app.game.components.SignalIndicatorKt;
import app.navigation18.ActivityNavigationObserver;

import com.talratix.guarda.academy.search.ui.AcademySearchFragment;
import com.talratix.guarda.dashboard.home.ui.HomeFragment;
import com.talratix.guarda.dashboard.profile.ui.profile.ProfileFragment;
import com.talratix.guarda.domain.sensor.SignalStrength;
import com.talratix.guarda.pin.code.ui.tortato.erros.pinsnotmatch.PinCodesNotMatchFragment;
import com.talratix.guarda.program.transition.ui.ProgramTransitionActivity;

import content.params.ContentParams;
import content.ui.ParamsContentKt;

import function.o;

import screens.NavigatorScreenKt;

/**
 * Several two-argument callbacks share this one class. kind picks the branch, and captured is cast
 * to the type that branch expects. A mismatched kind and captured pair throws ClassCastException.
 * Any kind other than 0 to 6 takes the default branch.
 */
public final class SwitchInjectionLambda implements o {
    public final int kind;
    public final Object captured;

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                {
                    ProfileFragment fragment = (ProfileFragment) this.captured;
                    S0.o composer = (S0.o) p0;
                    ((Integer) p1).getClass();
                    // p1 must be a non-null Integer, or the cast or getClass() throws. Its value
                    // is ignored, and h_2.j(1) is passed every time.
                    fragment.Content(composer, h_2.j(1));
                    return F_2.a;
                }
            case 1:
                {
                    SignalStrength strength = (SignalStrength) this.captured;
                    S0.o composer = (S0.o) p0;
                    ((Integer) p1).getClass();
                    SignalIndicatorKt.SignalStrengthIndicator(strength, composer, h_2.j(1));
                    return F_2.a;
                }
            case 2:
                {
                    HomeFragment fragment = (HomeFragment) this.captured;
                    S0.o composer = (S0.o) p0;
                    ((Integer) p1).getClass();
                    fragment.Content(composer, h_2.j(1));
                    return F_2.a;
                }
            case 3:
                {
                    ActivityNavigationObserver navigator = (ActivityNavigationObserver) this.captured;
                    S0.o composer = (S0.o) p0;
                    int changed = (Integer) p1;
                    // Bit 0 of changed and whether its low two bits differ from 2 go to
                    // composer.r. For changed = 2 that is 0 and false; for changed = 3 it is 1 and
                    // true. If r returns false, the screen is skipped and H() runs instead.
                    if (composer.r(changed & 1, (changed & 3) != 2)) {
                        NavigatorScreenKt.NavigatorScreen(navigator, null, composer, 0);
                    } else {
                        composer.H();
                    }
                    return F_2.a;
                }
            case 4:
                {
                    AcademySearchFragment fragment = (AcademySearchFragment) this.captured;
                    S0.o composer = (S0.o) p0;
                    ((Integer) p1).getClass();
                    fragment.Content(composer, h_2.j(1));
                    return F_2.a;
                }
            case 5:
                {
                    ProgramTransitionActivity activity = (ProgramTransitionActivity) this.captured;
                    S0.o composer = (S0.o) p0;
                    ((Integer) p1).getClass();
                    // The same rule as the other branches applies here: p1 is only type-checked,
                    // and the content always gets h_2.j(1).
                    int stability = ProgramTransitionActivity.stability;
                    activity.Content(composer, h_2.j(1));
                    return F_2.a;
                }
            case 6:
                {
                    ContentParams params = (ContentParams) this.captured;
                    S0.o composer = (S0.o) p0;
                    int changed = (Integer) p1;
                    // Same changed-bit gate as case 3. ParamsContent receives null and false
                    // followed by the four params fields in order.
                    if (composer.r(changed & 1, (changed & 3) != 2)) {
                        ParamsContentKt.ParamsContent(null, false, params.first, params.second, params.third,
                                params.fourth, composer, 0, 3);
                    } else {
                        composer.H();
                    }
                    return F_2.a;
                }
            default:
                {
                    PinCodesNotMatchFragment fragment = (PinCodesNotMatchFragment) this.captured;
                    S0.o composer = (S0.o) p0;
                    ((Integer) p1).getClass();
                    fragment.Content(composer, h_2.j(1));
                    return F_2.a;
                }
        }
    }

    public SwitchInjectionLambda(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    /**
     * Stores the same two fields as the other constructor, with the arguments in a different
     * order.
     */
    public SwitchInjectionLambda(int arity, int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }
}
