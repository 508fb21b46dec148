/*
 * Puts two composable calls behind one Function2, so the same class can be stored as Compose
 * content for the plan screen or the Renravo intro. The caller supplies three untyped objects and
 * a kind at construction, and invoke casts them to what the chosen branch needs. The incoming
 * Integer is only checked for type and null, and both branches pass updateChangedFlags(1).
 */
package app.plan.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

import renravo.ui2.RenravoScreens;

import renravo.model.RenravoIntroData;

import app.navigation18.ActivityNavigationObserver;


/**
 * Kind 0 renders PlanScreen. Any other kind renders RenravoIntro, which expects different
 * field types.
 */
public final class SectionComposableWrapper implements Function2 {
    // Selects which composable invoke() renders.
    public final int kind;
    /**
     * Holds an ActivityNavigationObserver for kind 0 and a Modifier otherwise.
     */
    public final Object first;
    /**
     * Holds a List of sections for kind 0 and a String title otherwise.
     */
    public final Object second;
    /**
     * Holds a CvSession for kind 0 and a RenravoIntroData otherwise.
     */
    public final Object third;

    /**
     * Of the two int arguments, only the last becomes kind, so passing them in the wrong order
     * would select the wrong branch.
     */
    public SectionComposableWrapper(Object first, Object second, Object third, int k, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                ActivityNavigationObserver navigator = (ActivityNavigationObserver) this.first;
                List sections = (List) this.second;
                CvSession session = (CvSession) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The navigator, sections and session are forwarded in field order, with a fixed
                // updateChangedFlags(1) rather than the caller's bits.
                PlanScreenKt.PlanScreen(navigator, sections, session, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Here first must be an Modifier, second a String and third a RenravoIntroData.
            default: {
                Modifier modifier = (Modifier) this.first;
                String title = (String) this.second;
                RenravoIntroData callback = (RenravoIntroData) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                RenravoScreens.RenravoIntro(modifier, title, callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
