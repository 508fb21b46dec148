/*
 * Renders one of five screens for a captured target object, chosen by switching_field. 0 gives an
 * outlined text button for an UpdateAppViewModel, 1 a toolbar screen for a
 * FirstPrescriptionIntroViewModel, 2 the troubleshooting screen, 3 an InvalidPinCodeFragment's
 * content, and any other value the MFA setup screen. The target is stored as Object and cast in
 * the chosen branch, so a mismatched target and index throws ClassCastException on the first
 * invoke. Cases 0 and 1 may skip and cache; the rest always call through.
 */
package dashboard.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.callbacks2.DispatchLambda3;
import app.compose.screen.ThemeLocals;
import app.navigation12.BaseStateViewModel;
import app.ui.button.OutlinedTextButton;
import app.ui.resources.ScreenHelper;
import app.ui.screens3.ToolbarComponents;
import app.update.UpdateAppViewModel;

import callbacks.ActionCallback;

import com.talratix.guarda.login.ui.authentication.errors.invalidpin.InvalidPinCodeFragment;

import composition.ComposeContext;
import composition.CompositionLocalKey;

import function.TwoArgFunction;

import kotlin.jvm.functions.Function0;

import lambdas.ComposableBlock;
import lambdas.ComposableBlocks;


import mfa.change.ui.ChangeMfaMethodViewModel;
import mfa.change.ui.MfaSetupKt;

import modifiers.UiModifier;

import move.prescription.ui.ComposableLambdas;
import move.prescription.ui.FirstPrescriptionIntroViewModel;

import results.UnitValue;

import colors.AppColors;

import troubleshooting.TroubleshootingScreenKt;
import troubleshooting.TroubleshootingViewModel;


// Composable content lambda; switching_field picks which screen is rendered for the captured target.
public final class ComposableActionLambda implements TwoArgFunction {
    public final int switching_field;
    public final Object target;

    /**
     * The first int is not stored; only i2 selects the branch.
     */
    public ComposableActionLambda(int i, int i2, Object obj) {
        this.switching_field = i2;
        this.target = obj;
    }

    /**
     * Used when the target is a BaseStateViewModel; the branch still casts it to the concrete view
     * model type that matches i.
     */
    public ComposableActionLambda(BaseStateViewModel baseStateViewModel, int i) {
        this.switching_field = i;
        this.target = baseStateViewModel;
    }

    @Override // function.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                UpdateAppViewModel updateAppViewModel = (UpdateAppViewModel) this.target;
                ComposeContext composer = (ComposeContext) obj;
                int intValue = (Integer) obj2;
                // shouldExecute receives whether the low two bits differ from 2 (intValue 2 gives
                // false, 3 gives true) together with bit 0. When it returns false, skipToGroupEnd
                // keeps what the group emitted last time.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    UiModifier modifier = SizeKt.fillFraction(UiModifier.Empty.INSTANCE, 1.0f);
                    String text = ScreenHelper.getString(composer, 2131964666);
                    // The callback is rebuilt only when the view model instance has changed or the
                    // slot is still empty. Recompositions with the same view model therefore pass
                    // the same ScreenActionFunction to the button.
                    boolean changed = composer.changedInstance(updateAppViewModel);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeContext.Defaults.EMPTY) {
                        remembered = new ScreenActionFunction(updateAppViewModel, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    OutlinedTextButton.drawOutlinedTextButton(modifier, 0.0f, false, text, 0, null, null, 0L, false, false, 0.0f, (Function0) (ActionCallback) remembered, 0, null, null, composer, 6, 0, 30710);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 1:
                FirstPrescriptionIntroViewModel firstPrescriptionIntroViewModel = (FirstPrescriptionIntroViewModel) this.target;
                ComposeContext composer2 = (ComposeContext) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    CompositionLocalKey colorsLocal = ThemeLocals.localColors;
                    // Both colors come from AppColors read twice from the same composition local.
                    long backgroundColor = ((AppColors) composer2.consume(colorsLocal)).backgroundColor;
                    long foregroundColor = ((AppColors) composer2.consume(colorsLocal)).foregroundColor;
                    // The toolbar body is a composable block wrapping DispatchLambda3 over the
                    // view model with index 1; the title uses the shared titleContent.
                    ComposableBlock content = ComposableBlocks.create(1268101000, new DispatchLambda3(firstPrescriptionIntroViewModel, 1), composer2);
                    ToolbarComponents.screen(null, 0, false, backgroundColor, foregroundColor, 0L, 0.0f, 0.0f, null, null, ComposableLambdas.titleContent, content, composer2, 805306368, 54, 487);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 2:
                TroubleshootingViewModel troubleshootingViewModel = (TroubleshootingViewModel) this.target;
                ComposeContext composer3 = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                // There is no skip check here: the screen is always called, with flags from
                // updateChangedFlags(1) rather than from the incoming Integer.
                TroubleshootingScreenKt.TroubleshootingScreen(troubleshootingViewModel, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 3:
                InvalidPinCodeFragment invalidPinCodeFragment = (InvalidPinCodeFragment) this.target;
                ComposeContext composer4 = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                invalidPinCodeFragment.Content(composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            default:
                // Reached for every switching_field other than 0 to 3.
                ChangeMfaMethodViewModel changeMfaMethodViewModel = (ChangeMfaMethodViewModel) this.target;
                ComposeContext composer5 = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                MfaSetupKt.MfaSetupScreen(changeMfaMethodViewModel, composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return UnitValue.INSTANCE;
        }
    }
}
