/*
 * Packs six composable or callback bodies into one Function2: kind picks the body, and the three
 * stored objects are cast to that body's arguments. Kinds 0 and 5 read the changed-flags argument
 * and skip their group when the composer reports no work. Kinds 1, 2 and 4 always call their
 * screen with fixed flags and ignore the second argument. Kind 3 reads its first argument as a
 * Float and passes a new z_2$a to rL.f_2.c with the stored scope instead of composing. Every
 * branch returns Unit.
 */
package app.bloom;



import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import assessment.intro.AssessmentIntroUiState;
import assessment.intro.AssessmentIntroViewModel;

import badges.BadgesListScreenKt;

import com.talratix.guarda.bloom.ui.BloomActivity;
import com.talratix.guarda.domain.wearable.Device2;

import app.ui.components4.RememberArrangementKt;
import app.ui.components4.StartArrangement;

import demographics.DemographicsQuestions;
import demographics.MultiActionLambda;

import app.ui.dimens11.Dimens;

import app.ui.composables.CustomClickableFormTextFieldState;

import app.ui.helpers.ScreenHelpers;

import i5.J_2;
import i5.u_2;

import function.k_2;

import java.util.List;

import k5.z_2$a;

import kotlin.jvm.functions.Function0;

import app.animation.X_2;


import app.pair.ModifierExtKt;

import app.navigation18.ActivityNavigationObserver;
import app.navigation18.NavIntentsKt;


import app.ui.support.SystemBarsEffect;

import t0.m0_2;
import t0.q0_2;

import app.renlerel.ui.WearableScreens;

public final class BloomContent implements Function2 {
    public final int kind;
    /**
     * None of the three stored objects has a fixed type. The caller must store objects that match
     * the kind, or invoke throws ClassCastException at the cast.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Here the fourth argument is ignored and the fifth becomes kind. The third argument is typed
     * SJ.e_2 but is stored as a plain Object, like the other two.
     */
    public BloomContent(Object obj, Object obj2, SJ.e_2 obj3, int i, int i1) {
        this.kind = i1;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * In this constructor the fourth argument is kind, so the two constructors put kind in
     * different positions.
     */
    public BloomContent(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        switch (i) {
            case 0:
                J_2 navController = (J_2) obj5;
                BloomActivity bloomActivity = (BloomActivity) obj4;
                Function0 function0 = (Function0) obj3;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The value of $stable is read but never used in this branch.
                int i2 = BloomActivity.$stable;
                // Content is emitted only when composer.r accepts the flags; otherwise
                // composer.skipToGroupEnd() runs instead. With flags 2, r gets 0 and false; with flags 3, it
                // gets 1 and true.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The system-bar effect is applied first. Then the back-button screen gets the
                    // same navController, an observer built from this activity and that
                    // controller, and function0.
                    SystemBarsEffect.apply(0, 15, composer, false, false);
                    ScreenHelpers.backButtonScreen(navController, NavIntentsKt.toActivityObserver(bloomActivity, navController), function0, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                FocusManager state = (FocusManager) obj5;
                CustomClickableFormTextFieldState customClickableFormTextFieldState = (CustomClickableFormTextFieldState) obj4;
                Function2 function2 = (Function2) obj3;
                // obj2 is not read here; a fixed value from RecomposeScopeImplKt.updateChangedFlags is passed instead.
                DemographicsQuestions.heightSelector(state, customClickableFormTextFieldState, function2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                // Passes updateChangedFlags(7), where cases 1 and 4 pass 1. As in those cases, the
                // incoming flags argument is not read.
                WearableScreens.WearableList((List) obj5, (Device2) obj4, (k_2) obj3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            case 3:
                // In this branch the first argument is a Float rather than a Composer, and the
                // second argument is unused. The float, the second stored object and the third
                // stored object go into a new z_2$a along with the scope.
                rL.f_2.c((CoroutineScope) obj5, null, null, new z_2$a(((Float) obj).floatValue(), (X_2) obj4, (u_2) obj3, null), 3);
                break;
            case 4:
                // Like case 1, forwards the three stored objects with a fixed flags value,
                // whatever the caller passed.
                BadgesListScreenKt.BadgesListScreen((J_2) obj5, (ActivityNavigationObserver) obj4, (Function0) obj3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                LazyListState lazyListState = (LazyListState) obj5;
                AssessmentIntroUiState assessmentIntroUiState = (AssessmentIntroUiState) obj4;
                AssessmentIntroViewModel assessmentIntroViewModel = (AssessmentIntroViewModel) obj3;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Builds the modifier from the inside out: fill the full size, apply m0_2.g
                    // and then the action-bar padding, then q0_2.h with Dimens.sizeSixteen, and
                    // finally q0_2.j with Dimens.sizeThirtyTwo as its fourth value.
                    Modifier modifier = q0_2.j(q0_2.h(ModifierExtKt.actionBarPadding(m0_2.g(SizeKt.fillMaxSize(Modifier.Companion, 1.0F))), Dimens.sizeSixteen, 0.0f, 2), 0.0f, 0.0f, 0.0f, Dimens.sizeThirtyTwo, 7);
                    StartArrangement arrangement = RememberArrangementKt.rememberStartArrangement(composer2);
                    // Uses | rather than || so that both changed calls run on every pass, even
                    // when the first input already changed.
                    boolean changed = composer2.changed(assessmentIntroUiState) | composer2.changed(assessmentIntroViewModel);
                    Object content = composer2.rememberedValue();
                    // Reuses the remembered content lambda unless its inputs changed.
                    if (changed || content == Composer.Companion.getEmpty()) {
                        content = new MultiActionLambda(5, assessmentIntroUiState, assessmentIntroViewModel);
                        composer2.updateRememberedValue(content);
                    }
                    // The remembered content goes in as the last stored argument, next to the
                    // modifier, the list state and the arrangement built above.
                    v0.e_2.b(modifier, lazyListState, null, false, arrangement, null, null, false, null, (k_2) content, composer2, 0, 492);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
