/*
 * Replays one of five composables chosen by kind: RoutinesContent (0), the home PendingActionsList
 * (1), AlsaRelBottomSheet (2), an alert dialog button (3) and session details navigation (any
 * other value). The four Object fields carry each kind's arguments and invoke casts them back, so
 * a constructor call must pair kind with values of matching types. Kinds 0, 2 and the default
 * forward at once with a fixed changed value. Kinds 1 and 3 compose inline, skip when the flags
 * show nothing changed, and remember their callbacks so they are rebuilt only when their inputs
 * change.
 */
package routines.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.callbacks.ContextActionLambda;

import app.callbacks2.DispatchLambda2;

import app.compose.page.SessionDetailsNavigationKt;

import app.dialog3.AlertDialogKt;

import app.alsarel.AlsaRelScreensKt;

import app.alsarel.AlsaRelUiState;

import app.home.pendingactions.PendingActionsKt;

import app.home.viewmodel.HomeViewModel;

import app.navigation18.ActivityNavigationObserver;

import app.pair.ModifierExtKt;

import app.session.ui3.SessionDetailsBaseViewModel;

import android.content.Context;

import com.talratix.guarda.common.ui.components.dialog.ButtonType;

import dashboard.academy.stories.SwitchAction;

import dashboard.home.datafactory.HomeDataUiState;

import pending.actions.PendingActions;



import t0.C_2;

import kotlin.jvm.functions.Function0;

public final class SwitchComposable implements Function2 {
    // Selects which composable is invoked, see the cases of invoke.
    public final int kind;
    public final Object $tag;
    public final Object $type;
    public final Object $title;
    public final Object $value;

    /**
     * The caller chooses kind; the four values land in $tag, $type, $title and $value in argument
     * order.
     */
    public SwitchComposable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.$tag = obj;
        this.$type = obj2;
        this.$title = obj3;
        this.$value = obj4;
    }

    /**
     * Same mapping as the first constructor with a Function0 last, but kind comes from the final
     * int.
     */
    public SwitchComposable(Object obj, Object obj2, Object obj3, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.$tag = obj;
        this.$type = obj2;
        this.$title = obj3;
        this.$value = function0;
    }

    /**
     * Fixes kind 2 and stores the callbacks out of field order: function0 in $value, function02 in
     * $type, function03 in $title; case 2 reads them back the same way, so AlsaRelBottomSheet gets
     * them in constructor order.
     */
    public SwitchComposable(AlsaRelUiState alsaRelUiState, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.kind = 2;
        this.$tag = alsaRelUiState;
        this.$value = function0;
        this.$type = function02;
        this.$title = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // A value of the wrong type stored for this kind fails here with
                // ClassCastException.
                RoutinesUiState routinesUiState = (RoutinesUiState) this.$tag;
                Function2 function2 = (Function2) this.$type;
                Function2 function22 = (Function2) this.$title;
                Function0 function0 = (Function0) this.$value;
                Composer composer = (Composer) obj;
                RoutinesScreenKt.RoutinesContent(routinesUiState, function2, function22, function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                HomeDataUiState homeDataUiState = (HomeDataUiState) this.$tag;
                LazyListState lazyListState = (LazyListState) this.$type;
                HomeViewModel homeViewModel = (HomeViewModel) this.$title;
                Context context = (Context) this.$value;
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    C_2 sizeModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    PendingActions pendingActions = homeDataUiState.pendingActions;
                    // The list shows as loading while either the whole home state or just the
                    // pending actions are loading.
                    boolean z = homeDataUiState.isLoading || homeDataUiState.isPendingActionsLoading;
                    // The non-short-circuit | makes both changed calls run every time, since each
                    // one consumes a slot and skipping one would shift the slots read later.
                    boolean zChanged = composer.changed(homeViewModel) | composer.changed(context);
                    Object objRememberedValue = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // Empty means nothing is remembered yet, as on the first composition, so the
                    // lambda is also built then.
                    if (zChanged || objRememberedValue == empty) {
                        objRememberedValue = new ContextActionLambda(2, homeViewModel, context);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function1 function1 = (Function1) objRememberedValue;
                    // This second callback depends only on the view model, so a new context alone
                    // does not rebuild it.
                    boolean zChanged2 = composer.changed(homeViewModel);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == empty) {
                        objRememberedValue2 = new DispatchLambda2(homeViewModel, 5);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    PendingActionsKt.PendingActionsList(sizeModifier, pendingActions, z, lazyListState, function1, (Function1) objRememberedValue2, composer, 6, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AlsaRelUiState alsaRelUiState = (AlsaRelUiState) this.$tag;
                Function0 function02 = (Function0) this.$value;
                Function0 function03 = (Function0) this.$type;
                Function0 function04 = (Function0) this.$title;
                Composer composer = (Composer) obj;
                // Passes 9 rather than 1 through RecomposeScopeImplKt.updateChangedFlags.
                AlsaRelScreensKt.AlsaRelBottomSheet(alsaRelUiState, function02, function03, function04, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            }
            case 3: {
                String str = (String) this.$tag;
                ButtonType buttonType = (ButtonType) this.$type;
                String str2 = (String) this.$title;
                Function0 function05 = (Function0) this.$value;
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    // The test tag comes from the string in $tag.
                    Modifier modifierTestTagged = ModifierExtKt.testTagged(Modifier.Companion, str);
                    // changedInstance compares by identity, so a new SwitchAction wraps function05
                    // only when a different lambda instance is passed.
                    boolean zChangedInstance = composer.changedInstance(function05);
                    Object objRememberedValue3 = composer.rememberedValue();
                    if (zChangedInstance || objRememberedValue3 == Composer.Companion.getEmpty()) {
                        objRememberedValue3 = new SwitchAction(function05, 11);
                        composer.updateRememberedValue(objRememberedValue3);
                    }
                    // The button receives the remembered wrapper, not function05 itself.
                    AlertDialogKt.ButtonByType(modifierTestTagged, buttonType, str2, (Function0) objRememberedValue3, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Every kind other than 0 to 3 arrives here, including any such value a caller
                // passes to the first two constructors.
                i5.J_2 navController = (i5.J_2) this.$tag;
                ActivityNavigationObserver activityNavigationObserver = (ActivityNavigationObserver) this.$type;
                SessionDetailsBaseViewModel sessionDetailsBaseViewModel = (SessionDetailsBaseViewModel) this.$title;
                Function0 function06 = (Function0) this.$value;
                Composer composer = (Composer) obj;
                SessionDetailsNavigationKt.sessionDetailsNavigation(navController, activityNavigationObserver, sessionDetailsBaseViewModel, function06, composer, RecomposeScopeImplKt.updateChangedFlags(513));
                return Unit.INSTANCE;
            }
        }
    }
}
