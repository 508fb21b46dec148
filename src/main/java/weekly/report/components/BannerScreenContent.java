/*
 * Composable body for a banner screen. When the composer does not skip, it builds a styled,
 * full-size modifier and adds a remembered StateCallback on the background color state when Dp.b
 * of that color and ReportTheme.defaultColor is true. It then wraps the modifier with
 * contentPadding and the theme paddings through e and g. Finally it draws a Banner from the
 * banner's title and message, the current tint, a remembered IndexedFunction action and a
 * remembered onClose reference to the view model.
 */
package weekly.report.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import common.IndexedFunction;

import kotlin.jvm.functions.Function0;

import modifiers.ModifierExtensions;

import reportdata.BannerInfo;

import reportui.BannerViewModel;
import reportui.StateCallback;


import theme.ReportTheme;

public final class BannerScreenContent implements Function2 {
    public final MutableState backgroundColor;
    public final PaddingValues contentPadding;
    public final BannerInfo banner;
    public final MutableState tintColor;
    public final BannerViewModel viewModel;

    public BannerScreenContent(MutableState backgroundColor, PaddingValues contentPadding, BannerInfo banner, MutableState tintColor, BannerViewModel viewModel) {
        this.backgroundColor = backgroundColor;
        this.contentPadding = contentPadding;
        this.banner = banner;
        this.tintColor = tintColor;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The replace group brackets the conditional remember, so the slot it may use stays
            // inside this group whether or not the branch runs.
            composer.startReplaceGroup(-1998219729);
            Modifier modifier = ModifierExtensions.styled(Modifier.Companion).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F));
            MutableState colorState = backgroundColor;
            boolean isDefaultColor = Dp.b(a2.h_2.b(((a2.h_2) colorState.getValue()).a), ReportTheme.defaultColor);
            // Only tracks the background while it still has the default color
            if (isDefaultColor) {
                Object remembered = composer.rememberedValue();
                // Built only when the slot is empty; unlike the close reference, it is not rebuilt
                // when colorState is a different object.
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new StateCallback(colorState, 1);
                    composer.updateRememberedValue(remembered);
                }
                modifier = k1.l_2.a(modifier, (Function1) remembered);
            }
            composer.endReplaceGroup();
            Modifier paddedModifier = t0.q0_2.g(t0.q0_2.e(modifier, contentPadding), ReportTheme.horizontalPadding, ReportTheme.verticalPadding);
            BannerInfo banner = this.banner;
            // A null banner or a null field falls back to an empty string. For example, a banner
            // with title "Week" and a null message gives "Week" and an empty message.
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
            // Reading both states' getValue during composition makes later changes to them trigger
            // a rerun of this body.
            long tint = ((a2.h_2) tintColor.getValue()).a;
            Object rememberedAction = composer.rememberedValue();
            // There is no changed check here, so the same IndexedFunction(5) is reused for as long
            // as the slot lives.
            if (rememberedAction == Composer.Companion.getEmpty()) {
                rememberedAction = new IndexedFunction(5);
                composer.updateRememberedValue(rememberedAction);
            }
            Function1 onAction = (Function1) rememberedAction;
            BannerViewModel model = viewModel;
            boolean modelChanged = composer.changed(model);
            Object rememberedClose = composer.rememberedValue();
            // A different view model yields a new reference, so onClose reaches the current model.
            if (modelChanged || rememberedClose == Composer.Companion.getEmpty()) {
                CloseActionReference reference = new CloseActionReference(0, model, BannerViewModel.class, "onClose", "onClose()V", 0);
                composer.updateRememberedValue(reference);
                rememberedClose = reference;
            }
            // selected is fixed to false, and the icon resource, flags and defaults are literal
            // values.
            BannerComponents.Banner(paddedModifier, false, title, messageText, 2131231836, tint, onAction, (Function0) (pK.g_2) rememberedClose, composer, 1572912, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
