/*
 * Wraps five composable calls behind one Function2 and picks the call by kind. The single target
 * slot carries the one value each branch needs: a Function1, a String, a ToolbarFragment, a
 * SplashActivity or an InAppMessage. Kind 2 and the default branch honour the composer's skip
 * check. The other branches ignore the incoming bits and pass updateChangedFlags(1).
 */
package app.game.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.domain.inappmessage.InAppMessage;
import com.talratix.guarda.splash.ui.SplashActivity;

import fennora.FennoRaComposablesKt;

import app.inappmessage2.InAppMessageKt;

import app.injection.fragments.ToolbarFragment;


public final class DispatchComposable implements Function2 {
    // Selects which composable invoke() renders.
    public final int kind;
    public final Object target;

    /**
     * Takes kind before target. The two-argument constructor takes them in reverse order, so the
     * argument order must match the constructor being called.
     */
    public DispatchComposable(int unused, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int k = this.kind;
        Object t = this.target;
        switch (k) {
            case 0: {
                Function1 onEmailClick = (Function1) t;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                GameScreenComponentsKt.showHelpEmailButton(onEmailClick, composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                String title = (String) t;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                FennoRaComposablesKt.TitleText(title, composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                ToolbarFragment fragment = (ToolbarFragment) t;
                Composer composer = (Composer) p1;
                int bits = (Integer) p2;
                // Same skip test as elsewhere: bits 2 lets the composer skip to the group end,
                // while bits 3 forces Content to run.
                if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
                    // The fragment's Content receives 0 as its changed flags, not the caller's
                    // bits.
                    fragment.Content(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                SplashActivity activity = (SplashActivity) t;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int stability = SplashActivity.stability;
                activity.SplashContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Reached for kind 4 and any value other than 0 to 3. Target must then be an
            // InAppMessage.
            default: {
                InAppMessage message = (InAppMessage) t;
                Composer composer = (Composer) p1;
                int bits = (Integer) p2;
                if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
                    InAppMessage.Header header = message.header;
                    // Both paths open a replace group, with keys one apart, so the composer keeps
                    // the header and no-header content as separate groups and swaps them when the
                    // header appears or disappears.
                    if (header == null) {
                        composer.startReplaceGroup(-784278841);
                    } else {
                        composer.startReplaceGroup(-784278840);
                        InAppMessageKt.Header(header.title, header.subtitle, header.body, composer, 0);
                    }
                    // Closes whichever group the if or the else opened. Each path opens exactly
                    // one, which keeps the group stack balanced.
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Target comes first and tag second, the reverse of the three-argument constructor. Tag
     * becomes kind.
     */
    public DispatchComposable(Object target, int tag) {
        this.kind = tag;
        this.target = target;
    }
}
