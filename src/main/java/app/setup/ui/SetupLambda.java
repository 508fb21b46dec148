/*
 * Wraps six composable calls in the Function2 shape (Composer, Integer), chosen by variant and fed
 * from the four captured fields host, items, result and callback. The constructors place their
 * arguments into these fields differently, so each branch's casts rely on the placement of the
 * constructor that built it. Most branches forward directly with updateChangedFlags(1). The
 * navigation branch checks whether it may skip and remembers the builder it hands to
 * AnimatedNavHostDefaults.
 */
package app.setup.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import results.FunctionBase;

import android.content.Context;

import app.dialog.FormComposablesKt;

import app.navigation18.ActivityNavigationObserver;
import app.navigation18.PageTransition;

import app.navigation.compose2.PermissionRoute;
import app.navigation.compose2.WearNavHostContent;

import navigation.NavAnimationsKt;

import app.holder.SourceHolder;

import app.compose.chip.ClickableItemKt;

import app.chips.ChipsKt;

import badges.BadgesViewModelScreenKt;
import badges.ui.BadgesViewModel;


import i5.J_2;


import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SetupLambda implements Function2 {
    public final int variant;
    public final Object host;
    public final Object items;
    public final Object result;
    public final Object callback;

    /**
     * The third argument goes to callback and the Function0 to result, the reverse of the second
     * constructor; cases 3 and 4 read the fields in this placement. The fifth int is not stored.
     */
    public SetupLambda(Object obj, Object obj2, Object obj3, Function0 obj4, int i, int i2) {
        this.variant = i2;
        this.host = obj;
        this.items = obj2;
        this.callback = obj3;
        this.result = obj4;
    }

    /**
     * Fills the fields in argument order, with the Function0 in result and the FunctionBase in
     * callback; case 1 reads callback as a Function1, so the FunctionBase given there must be one.
     */
    public SetupLambda(Object obj, Function1 function1, Function0 function0, FunctionBase functionBase, int i, int i2) {
        this.variant = i2;
        this.host = obj;
        this.items = function1;
        this.result = function0;
        this.callback = functionBase;
    }

    /**
     * Always builds variant 2, the navigation host branch.
     */
    public SetupLambda(J_2 navController, ActivityNavigationObserver activityNavigationObserver, Context context, SourceHolder sourceHolder) {
        this.variant = 2;
        this.host = navController;
        this.items = activityNavigationObserver;
        this.result = context;
        this.callback = sourceHolder;
    }

    /**
     * Always builds variant 5: the Function1 goes to items and the two lists to result and
     * callback; the trailing int is not stored.
     */
    public SetupLambda(Modifier modifier2, List list, List list2, Function1 function1, int i) {
        this.variant = 5;
        this.host = modifier2;
        this.result = list;
        this.callback = list2;
        this.items = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                SetupUiState setupUiState = (SetupUiState) this.host;
                Function1 function1 = (Function1) this.items;
                Function0 function0 = (Function0) this.result;
                Function0 function02 = (Function0) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SetupScreenKt.ToastHost(setupUiState, function1, function0, function02, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) this.host;
                Function1 function12 = (Function1) this.items;
                Function0 function03 = (Function0) this.result;
                Function1 function13 = (Function1) this.callback;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                FormComposablesKt.renderSearchField(modifier, function12, function03, function13, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                J_2 navController = (J_2) this.host;
                ActivityNavigationObserver activityNavigationObserver = (ActivityNavigationObserver) this.items;
                Context context = (Context) this.result;
                SourceHolder sourceHolder = (SourceHolder) this.callback;
                Composer composer3 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Skipping follows bits 0 and 1 of the Integer: for 2 the first argument is false
                // so the Composer may skip, and for 3 or 0 it is true so the host is composed.
                if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    PermissionRoute permissionRoute = PermissionRoute.INSTANCE;
                    PageTransition.SlideInFromRightFadedTransition framerMotionAnimationSpec = PageTransition.SlideInFromRightFadedTransition.INSTANCE;
                    // navController is left out of this check because it is passed straight to the
                    // host; only the three values captured by WearNavHostContent decide whether a
                    // new one is built.
                    boolean C = composer3.changed(activityNavigationObserver) | composer3.changed(context) | composer3.changed(sourceHolder);
                    Object z = composer3.rememberedValue();
                    // On first composition rememberedValue returns the empty marker, so a
                    // WearNavHostContent is always built then and stored for reuse.
                    if (C || z == Composer.Companion.getEmpty()) {
                        z = new WearNavHostContent(sourceHolder, context, activityNavigationObserver);
                        composer3.updateRememberedValue(z);
                    }
                    // PermissionRoute.INSTANCE and the slide-in-from-right transition are the same
                    // on every call; the transition's $stable value is shifted left 12 bits into
                    // the flags argument.
                    NavAnimationsKt.AnimatedNavHostDefaults(null, navController, null, permissionRoute, framerMotionAnimationSpec, (Function1) z, composer3, PageTransition.SlideInFromRightFadedTransition.$stable << 12, 5);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                J_2 navController2 = (J_2) this.host;
                ActivityNavigationObserver activityNavigationObserver2 = (ActivityNavigationObserver) this.items;
                BadgesViewModel badgesViewModel = (BadgesViewModel) this.callback;
                Function0 function04 = (Function0) this.result;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                BadgesViewModelScreenKt.BadgesViewModelScreen(navController2, activityNavigationObserver2, badgesViewModel, function04, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                Modifier modifier2 = (Modifier) this.host;
                String str = (String) this.items;
                String str2 = (String) this.callback;
                Function0 function05 = (Function0) this.result;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                ClickableItemKt.ClickableItem(modifier2, str, str2, function05, composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Every variant outside 0 to 4 lands here. It expects host as Modifier, result and
            // callback as Lists, and items as an Function1.
            default:
                Modifier modifier22 = (Modifier) this.host;
                List list = (List) this.result;
                List list2 = (List) this.callback;
                Function1 function14 = (Function1) this.items;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
                // ChipSections gets the lists in result-then-callback order, matching the fourth
                // constructor's list-then-list2 placement.
                ChipsKt.ChipSections(modifier22, list, list2, function14, composer6, spreadBits);
                return Unit.INSTANCE;
        }
    }
}
