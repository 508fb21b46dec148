/*
 * Renders one of three screens from a target and an argument captured at construction, chosen by
 * switching_field. 0 gives the dashboard content for an UpdateAppViewModel and a callback, 1 the
 * session type selection with a scroll position, and any other value a RenravoIllustration for a
 * modifier and a string. Only case 1 checks whether it may skip; the other cases always call
 * through with fixed flags from updateChangedFlags.
 */
package dashboard.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.navigation2.NoArgActionReference;
import app.pair.ModifierExtKt;
import app.update.UpdateAppViewModel;

import callbacks.ActionCallback;

import composition.ComposeContext;

import dashboard.academy.stories.ScreenActionReference;

import function.TwoArgFunction;

import kotlin.jvm.functions.Function0;

import layout.ClipKt;

import modifiers.UiModifier;

import renravo.ui2.RenravoScreens;

import results.UnitValue;

import scroll.ScrollPosition;

import session.selection.SessionTypeComposables;
import session.selection.SessionTypeSelectionViewModel;


// Composable content lambda over two captured values; switching_field picks the screen.
public final class ComposableParamLambda implements TwoArgFunction {
    public final int switching_field;
    public final Object target;
    public final Object argument;

    /**
     * Argument order is target, an unused int, the branch index, then the argument.
     */
    public ComposableParamLambda(Object obj, int i, int i2, Object obj2) {
        this.switching_field = i2;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // function.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                UpdateAppViewModel updateAppViewModel = (UpdateAppViewModel) this.target;
                Function0 function0 = (Function0) this.argument;
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                DashboardScreen.content(updateAppViewModel, function0, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return UnitValue.INSTANCE;
            case 1:
                ScrollPosition scrollState = (ScrollPosition) this.target;
                SessionTypeSelectionViewModel sessionTypeSelectionViewModel = (SessionTypeSelectionViewModel) this.argument;
                ComposeContext composer2 = (ComposeContext) obj;
                int intValue = (Integer) obj2;
                // As in ComposableActionLambda, the low two bits and bit 0 of the incoming flags
                // decide through shouldExecute whether the body runs or skipToGroupEnd reuses the
                // last output.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The modifier is rebuilt on every run that is not skipped; only the two
                    // callbacks are remembered.
                    UiModifier paddedModifier = ModifierExtKt.actionBarPadding(ClipKt.clip(UiModifier.Empty.INSTANCE));
                    boolean changed = composer2.changedInstance(sessionTypeSelectionViewModel);
                    Object remembered = composer2.rememberedValue();
                    ComposeContext.Defaults.EmptyMarker empty = ComposeContext.Defaults.EMPTY;
                    // Each rememberedValue call reads the next slot, so both reads must happen on
                    // every run and in this order. Making one of them conditional would shift the
                    // slots.
                    if (changed || remembered == empty) {
                        remembered = new NoArgActionReference(sessionTypeSelectionViewModel, 4);
                        composer2.updateRememberedValue(remembered);
                    }
                    Function0 actionCallback = (Function0) (ActionCallback) remembered;
                    // Keyed on the same view model, so both callbacks are replaced together when
                    // it changes.
                    boolean changed2 = composer2.changedInstance(sessionTypeSelectionViewModel);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new ScreenActionReference(sessionTypeSelectionViewModel, 3);
                        composer2.updateRememberedValue(remembered2);
                    }
                    SessionTypeComposables.sessionTypeSelectionContent(paddedModifier, scrollState, actionCallback, (Function0) (ActionCallback) remembered2, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                UiModifier modifier = (UiModifier) this.target;
                String str = (String) this.argument;
                ComposeContext composer3 = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                // The flags come first here, and the captured modifier and string follow the
                // composer.
                RenravoScreens.RenravoIllustration(RecomposeScopeImplKt.updateChangedFlags(7), composer3, modifier, str);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Fixes switching_field to 1, the scroll-and-session branch.
     */
    public ComposableParamLambda(ScrollPosition scrollState, SessionTypeSelectionViewModel sessionTypeSelectionViewModel) {
        this.switching_field = 1;
        this.target = scrollState;
        this.argument = sessionTypeSelectionViewModel;
    }
}
