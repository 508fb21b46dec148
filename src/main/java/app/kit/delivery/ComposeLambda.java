/*
 * Implements a Compose content function with two captured objects, info and value, whose types
 * depend on percentage. invoke receives the Composer and a changed-flags Integer, casts the
 * captures for the chosen branch and calls one screen or section composable. Branches 1 and 3 test
 * the flags through r and then either build and cache their handlers with z and s or call H; the
 * other branches read no flag bits and pass fixed updateChangedFlags values. Every path returns
 * Unit.INSTANCE.
 */
package app.kit.delivery;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.navigation2.ClickActionDispatcher;
import app.navigation2.VisionActionDispatcher;
import app.ui.permission.AppSettingsActionReference;
import app.ui.permission.CameraDeniedContentKt;
import app.ui.permission.CameraDeniedUiState;
import app.ui.permission.CameraDeniedViewModel;
import app.camera.CameraState;
import app.ui.permission.SettingsActionReference;
import sessionsetup.ActionHandlerAdapter;
import academy.intro.IntroUnitActionReference;
import app.navigation12.BaseStateViewModel;
import app.navigation18.ActivityNavigationObserver;
import academy.navigation.ReceiverActionFunction;
import app.setup.ui.SetupScreenKt;
import app.setup.ui.SetupUiState;
import app.setup.ui.SetupViewModel;
import app.signup.eligibility.SignupScreensKt;
import ui.utils.UiUtilsKt;


import D1.f_2;



import com.talratix.guarda.dawn.onboarding.ui.setup.SetupState;
import com.talratix.guarda.domain.member.MemberUnitType;

import i5.J_2;


import kotlin.jvm.functions.Function0;

import pK.g_2;

import programdetails.ui.ProgramDetailsScreenKt;

import t0.m0_2;

/**
 * Composable body chosen by the index given at construction, with its two captured values.
 */
public final class ComposeLambda implements Function2 {
    /**
     * Chooses the branch in invoke: 0 to 4 each have a case, and any other value, negatives
     * included, takes default.
     */
    public final int percentage;

    /**
     * First capture, cast in each branch to that branch's type; a value of the wrong type throws
     * ClassCastException when invoke runs.
     */
    public final Object info;

    /**
     * Second capture, cast per branch the same way as info.
     */
    public final Object value;

    /**
     * Index i goes to percentage, f_2Var to info and viewModel to value; invoke casts them back by
     * branch.
     */
    public ComposeLambda(f_2 f_2Var, BaseStateViewModel viewModel, int i) {
        this.percentage = i;
        this.info = f_2Var;
        this.value = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.percentage) {
            case 0:
                MemberUnitType unitType = (MemberUnitType) this.info;
                ComposableLambda onNavigateBack = (ComposableLambda) this.value;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flag bits in obj2 are not read here; the getClass() above only throws
                // NullPointerException when obj2 is null, and the flags come from the constant 49
                // instead.
                BelreVelScreenKt.BelreVelScreen(unitType, onNavigateBack, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                break;
            case 1:
                CameraDeniedUiState uiState = (CameraDeniedUiState) this.info;
                CameraDeniedViewModel viewModel = (CameraDeniedViewModel) this.value;
                Composer $this$SignupAppTheme = (Composer) obj;
                int $changed = (Integer) obj2;
                // Worked values: $changed 3 gives r(1, true), $changed 2 gives r(0, false),
                // $changed 0 gives r(0, true); only when r returns true are the five handlers
                // built and the screen called.
                if ($this$SignupAppTheme.r($changed & 1, ($changed & 3) != 2)) {
                    // The m0_2.d modifier is first in the chain and fillMaxSize with fraction 1.0F
                    // follows it.
                    Modifier statusBarsPadding = m0_2.d(Modifier.Companion).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F));
                    CameraState cameraState = uiState.cameraState;
                    boolean fromSubscripts = uiState.fromSubscripts;
                    boolean changedInvalidate = $this$SignupAppTheme.C(viewModel);
                    Object it = $this$SignupAppTheme.z();
                    // Read once; every cached slot below is compared to this same object by
                    // identity.
                    Object composerEmpty = Composer.Companion.getEmpty();
                    // Each of the five handlers is rebuilt and stored with s only when
                    // C(viewModel) is true or z yields the Composer.Companion.getEmpty() marker. Otherwise the object
                    // from z is reused. Each handler checks C(viewModel) on its own.
                    if (changedInvalidate || it == composerEmpty) {
                        it = new ClickActionDispatcher(viewModel, 1);
                        $this$SignupAppTheme.s(it);
                    }
                    // Casting through g_2 and then Function0 means a cached object must be both
                    // types, or a ClassCastException follows.
                    Function0 function0 = (Function0) (g_2) it;
                    boolean invalidate = $this$SignupAppTheme.C(viewModel);
                    Object it2 = $this$SignupAppTheme.z();
                    if (invalidate || it2 == composerEmpty) {
                        it2 = new VisionActionDispatcher(viewModel);
                        $this$SignupAppTheme.s(it2);
                    }
                    Function0 function02 = (Function0) (g_2) it2;
                    boolean invalidate2 = $this$SignupAppTheme.C(viewModel);
                    Object it3 = $this$SignupAppTheme.z();
                    if (invalidate2 || it3 == composerEmpty) {
                        it3 = new SettingsActionReference(viewModel, 0);
                        $this$SignupAppTheme.s(it3);
                    }
                    Function0 function03 = (Function0) (g_2) it3;
                    boolean invalidate3 = $this$SignupAppTheme.C(viewModel);
                    Object it4 = $this$SignupAppTheme.z();
                    if (invalidate3 || it4 == composerEmpty) {
                        it4 = new IntroUnitActionReference(viewModel, 2);
                        $this$SignupAppTheme.s(it4);
                    }
                    Function0 function04 = (Function0) (g_2) it4;
                    boolean changedInvalidate2 = $this$SignupAppTheme.C(viewModel);
                    Object it5 = $this$SignupAppTheme.z();
                    if (changedInvalidate2 || it5 == composerEmpty) {
                        it5 = new AppSettingsActionReference(viewModel, 0);
                        $this$SignupAppTheme.s(it5);
                    }
                    // Handlers go in creation order, ClickActionDispatcher first and
                    // AppSettingsActionReference last, with 0 as the changed flags.
                    CameraDeniedContentKt.CameraDeniedScreen(statusBarsPadding, cameraState, fromSubscripts, function0, function02, function03, function04, (Function0) (g_2) it5, $this$SignupAppTheme, 0);
                    break;
                } else {
                    $this$SignupAppTheme.H();
                    break;
                }
            case 2:
                ActivityNavigationObserver navigationObserver = (ActivityNavigationObserver) this.info;
                Function0 onBackClick = (Function0) this.value;
                Composer $this$Composable = (Composer) obj;
                ((Integer) obj2).getClass();
                // Flags in obj2 are ignored here too; RecomposeScopeImplKt.updateChangedFlags(1) is passed regardless.
                ProgramDetailsScreenKt.ProgramDetailsTopBar(navigationObserver, onBackClick, $this$Composable, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                SetupUiState uiState2 = (SetupUiState) this.info;
                SetupViewModel viewModel2 = (SetupViewModel) this.value;
                Composer $this$AppTheme = (Composer) obj;
                int $changed2 = (Integer) obj2;
                // Same flag test as in case 1; a false result skips both handlers and the
                // SetupScreen call.
                if ($this$AppTheme.r($changed2 & 1, ($changed2 & 3) != 2)) {
                    SetupState it7 = uiState2.setupState;
                    boolean changedInvalidate3 = $this$AppTheme.C(viewModel2);
                    Object it8 = $this$AppTheme.z();
                    Object composerEmpty2 = Composer.Companion.getEmpty();
                    if (changedInvalidate3 || it8 == composerEmpty2) {
                        it8 = new ActionHandlerAdapter(viewModel2, 3);
                        $this$AppTheme.s(it8);
                    }
                    // As in case 1, each cached object must be both a g_2 and a Function0.
                    Function0 function05 = (Function0) (g_2) it8;
                    boolean invalidate4 = $this$AppTheme.C(viewModel2);
                    Object it9 = $this$AppTheme.z();
                    if (invalidate4 || it9 == composerEmpty2) {
                        it9 = new ReceiverActionFunction(viewModel2, 4);
                        $this$AppTheme.s(it9);
                    }
                    // null fills the first parameter; uiState2.setupState is passed as read during
                    // this run of the branch.
                    SetupScreenKt.SetupScreen(null, it7, function05, (Function0) (g_2) it9, $this$AppTheme, 0);
                    break;
                } else {
                    $this$AppTheme.H();
                    break;
                }
            case 4:
                Function0 onBack = (Function0) this.info;
                Function0 onLoginClick = (Function0) this.value;
                Composer $this$SignupFooter = (Composer) obj;
                ((Integer) obj2).getClass();
                // Uses updateChangedFlags(49), the same constant as case 0.
                SignupScreensKt.signupFooter(onBack, onLoginClick, $this$SignupFooter, RecomposeScopeImplKt.updateChangedFlags(49));
                break;
            default:
                // Default receives every index outside 0 to 4, so info must be a J_2 for those
                // instances.
                J_2 navController = (J_2) this.info;
                // Fully qualified because this SetupViewModel is a different class from the one
                // imported for case 3.
                app.setup.ui2.SetupViewModel viewModel3 = (app.setup.ui2.SetupViewModel) this.value;
                Composer $this$setContent = (Composer) obj;
                ((Integer) obj2).getClass();
                UiUtilsKt.hostNavigation(navController, viewModel3, $this$setContent, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        // Every branch returns the same Unit.INSTANCE, including the branches that draw nothing.
        return Unit.INSTANCE;
    }

    /**
     * Here the third parameter i1 becomes percentage, while obj and obj2 fill info and value.
     */
    public ComposeLambda(Object obj, int i, int i1, Object obj2) {
        this.percentage = i1;
        this.info = obj;
        this.value = obj2;
    }
}
