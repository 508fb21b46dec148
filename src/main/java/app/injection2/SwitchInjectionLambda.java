/*
 * Two-argument function that renders one of eight pieces of composable content, chosen by kind,
 * for the object captured at construction. invoke receives a Composer and an Integer of changed
 * flags. It casts the captured object to the type its kind expects, so a mismatched kind and
 * object throw ClassCastException. Only kinds 3 and 6 read the incoming flags to decide whether to
 * skip; every other branch calls its content unconditionally.
 */
package app.injection2;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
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

import screens.NavigatorScreenKt;

public final class SwitchInjectionLambda implements Function2 {
    /**
     * Selects the branch in invoke; 7 and every value outside 0 to 6 reach the
     * PinCodesNotMatchFragment branch.
     */
    public final int kind;
    /**
     * Object the selected branch renders; its runtime type must match what that kind casts it to.
     */
    public final Object captured;

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                {
                    ProfileFragment fragment = (ProfileFragment) this.captured;
                    Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    // p1 must be a non-null Integer, or the cast or getClass() throws. Its value
                    // is ignored, and RecomposeScopeImplKt.updateChangedFlags(1) is passed every time.
                    fragment.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SignalStrength strength = (SignalStrength) this.captured;
                    Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    SignalIndicatorKt.SignalStrengthIndicator(strength, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    HomeFragment fragment = (HomeFragment) this.captured;
                    Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    fragment.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ActivityNavigationObserver navigator = (ActivityNavigationObserver) this.captured;
                    Composer composer = (Composer) p0;
                    int changed = (Integer) p1;
                    // Renders unless the low two bits of changed equal 2 and the composer allows
                    // skipping. For changed = 2, (2 & 3) == 2, so the first argument is false and
                    // the second is 0, which lets the composer skip. For changed = 3 the first
                    // argument is true and the screen renders.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        NavigatorScreenKt.NavigatorScreen(navigator, null, composer, 0);
                    } else {
                        // Skipping moves the composer past this group without running
                        // NavigatorScreen, so the earlier output stays in place.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    AcademySearchFragment fragment = (AcademySearchFragment) this.captured;
                    Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    fragment.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ProgramTransitionActivity activity = (ProgramTransitionActivity) this.captured;
                    Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    // The same rule as the other branches applies here: p1 is only type-checked,
                    // and the content always gets RecomposeScopeImplKt.updateChangedFlags(1).
                    int stability = ProgramTransitionActivity.stability;
                    activity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ContentParams params = (ContentParams) this.captured;
                    Composer composer = (Composer) p0;
                    int changed = (Integer) p1;
                    // Same skip test as kind 3. ParamsContent gets null and false for its leading
                    // parameters, then the four params fields in order, then the fixed values 0
                    // and 3.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        ParamsContentKt.ParamsContent(null, false, params.first, params.second, params.third,
                                params.fourth, composer, 0, 3);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    PinCodesNotMatchFragment fragment = (PinCodesNotMatchFragment) this.captured;
                    Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    fragment.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * kind is the second argument here, and the captured object comes first.
     */
    public SwitchInjectionLambda(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    /**
     * In this form the captured object comes last, while kind is still the second argument.
     */
    public SwitchInjectionLambda(int arity, int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }
}
