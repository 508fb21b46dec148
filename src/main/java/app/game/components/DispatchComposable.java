package app.game.components;

import SJ.F_2;

import com.talratix.guarda.domain.inappmessage.InAppMessage;
import com.talratix.guarda.splash.ui.SplashActivity;

import fennora.FennoRaComposablesKt;

import app.inappmessage2.InAppMessageKt;

import app.injection.fragments.ToolbarFragment;

import ui.common.PermissionEffects;

/**
 * Holds one target whose type kind decides: 0 email click handler, 1 title string, 2 fragment, 3
 * splash activity. Any other value means an in-app message.
 */
public final class DispatchComposable implements iK.o {
    // Selects which composable invoke() renders.
    public final int kind;
    public final Object target;

    /**
     * Kind is the second argument here, while the two-argument constructor takes it last.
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
                iK.k_2 onEmailClick = (iK.k_2) t;
                S0.o composer = (S0.o) p1;
                ((Integer) p2).getClass();
                GameScreenComponentsKt.showHelpEmailButton(onEmailClick, composer,
                        PermissionEffects.spreadBits(1));
                return F_2.a;
            }
            case 1: {
                String title = (String) t;
                S0.o composer = (S0.o) p1;
                ((Integer) p2).getClass();
                FennoRaComposablesKt.TitleText(title, composer,
                        PermissionEffects.spreadBits(1));
                return F_2.a;
            }
            case 2: {
                ToolbarFragment fragment = (ToolbarFragment) t;
                S0.o composer = (S0.o) p1;
                int bits = (Integer) p2;
                // The fragment draws its content only when r returns true. Otherwise H() runs.
                if (composer.r(bits & 1, (bits & 3) != 2)) {
                    fragment.Content(composer, 0);
                } else {
                    composer.H();
                }
                return F_2.a;
            }
            case 3: {
                SplashActivity activity = (SplashActivity) t;
                S0.o composer = (S0.o) p1;
                ((Integer) p2).getClass();
                int stability = SplashActivity.stability;
                activity.SplashContent(composer, PermissionEffects.spreadBits(1));
                return F_2.a;
            }
            default: {
                InAppMessage message = (InAppMessage) t;
                S0.o composer = (S0.o) p1;
                int bits = (Integer) p2;
                // Same r/H split: the header is considered only when r returns true.
                if (composer.r(bits & 1, (bits & 3) != 2)) {
                    InAppMessage.Header header = message.header;
                    if (header == null) {
                        composer.P(-784278841);
                    } else {
                        composer.P(-784278840);
                        InAppMessageKt.Header(header.title, header.subtitle, header.body, composer, 0);
                    }
                    composer.I();
                } else {
                    composer.H();
                }
                return F_2.a;
            }
        }
    }

    /**
     * Here tag becomes kind and comes after target.
     */
    public DispatchComposable(Object target, int tag) {
        this.kind = tag;
        this.target = target;
    }
}
