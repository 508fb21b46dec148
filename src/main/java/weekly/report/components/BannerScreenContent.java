package weekly.report.components;

import common.IndexedFunction;

import kotlin.jvm.functions.Function0;

import modifiers.ModifierExtensions;

import reportdata.BannerInfo;

import reportui.BannerViewModel;
import reportui.StateCallback;

import t0.E0_2;

import theme.ReportTheme;

public final class BannerScreenContent implements iK.o {
    public final S0.t0_2 backgroundColor;
    public final t0.s0_2 contentPadding;
    public final BannerInfo banner;
    public final S0.t0_2 tintColor;
    public final BannerViewModel viewModel;

    public BannerScreenContent(S0.t0_2 backgroundColor, t0.s0_2 contentPadding, BannerInfo banner, S0.t0_2 tintColor, BannerViewModel viewModel) {
        this.backgroundColor = backgroundColor;
        this.contentPadding = contentPadding;
        this.banner = banner;
        this.tintColor = tintColor;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        int changed = (Integer) changedArg;
        // (changed & 3) != 2 is false only when the low two bits are binary 10, e.g. changed 2 or
        // 6. In that case nothing is drawn and H is called.
        if (composer.r(changed & 1, (changed & 3) != 2)) {
            composer.P(-1998219729);
            h1.k_2 modifier = ModifierExtensions.styled(h1.k_2.a_2.a).then(E0_2.c);
            S0.t0_2 colorState = backgroundColor;
            // Compares the current background value with ReportTheme.defaultColor. The result
            // decides whether k1.l_2.a wraps the modifier.
            boolean isDefaultColor = a2.f_2.b(a2.h_2.b(((a2.h_2) colorState.getValue()).a), ReportTheme.defaultColor);
            // Only tracks the background while it still has the default color
            if (isDefaultColor) {
                Object remembered = composer.z();
                // No viewModel key here, so the StateCallback is built once and then reused on
                // later calls.
                if (remembered == S0.o.a_2.a) {
                    remembered = new StateCallback(colorState, 1);
                    composer.s(remembered);
                }
                modifier = k1.l_2.a(modifier, (iK.k_2) remembered);
            }
            composer.I();
            h1.k_2 paddedModifier = t0.q0_2.g(t0.q0_2.e(modifier, contentPadding), ReportTheme.horizontalPadding, ReportTheme.verticalPadding);
            BannerInfo banner = this.banner;
            // A null banner, or a null title or message inside it, becomes an empty string, so
            // Banner never receives null text.
            String message = null;
            String title;
            if (banner != null) {
                title = banner.title;
            } else {
                title = null;
            }
            String messageText = "";
            if (title == null) {
                title = "";
            }
            if (banner != null) {
                message = banner.message;
            }
            if (message != null) {
                messageText = message;
            }
            long tint = ((a2.h_2) tintColor.getValue()).a;
            Object rememberedAction = composer.z();
            if (rememberedAction == S0.o.a_2.a) {
                // Built once with argument 5 and reused afterwards, since nothing it captures can
                // change.
                rememberedAction = new IndexedFunction(5);
                composer.s(rememberedAction);
            }
            iK.k_2 onAction = (iK.k_2) rememberedAction;
            BannerViewModel model = viewModel;
            boolean modelChanged = composer.C(model);
            Object rememberedClose = composer.z();
            // The close reference is rebuilt whenever C reports viewModel as changed, so onClose
            // always targets the current model.
            if (modelChanged || rememberedClose == S0.o.a_2.a) {
                CloseActionReference reference = new CloseActionReference(0, model, BannerViewModel.class, "onClose", "onClose()V", 0);
                composer.s(reference);
                rememberedClose = reference;
            }
            // The banner is always shown unselected here, whatever the banner data holds.
            BannerComponents.Banner(paddedModifier, false, title, messageText, 2131231836, tint, onAction, (Function0) (pK.g_2) rememberedClose, composer, 1572912, 0);
        } else {
            composer.H();
        }
        return SJ.F_2.a;
    }
}
