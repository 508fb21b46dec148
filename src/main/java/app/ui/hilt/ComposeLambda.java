/*
 * Compose content lambda whose kind picks which screen body to draw with the payload it captured,
 * so the payload's type must match that case's cast or invoke throws ClassCastException. Kinds 0,
 * 1, 3, 4 and 6 and the default only null-check the incoming flags and pass updateChangedFlags(1)
 * on to a Content or content function. Kinds 2, 5 and 7 read the incoming flags and either run
 * their body or call composer.skipToGroupEnd() when composer.shouldExecute returns false. Every
 * case returns Unit.INSTANCE.
 */
package app.ui.hilt;

import kotlin.jvm.functions.Function2;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.mind.screens.MindScreens;
import app.session.progress.SessionProgressUiState;
import app.session.progress.SessionProgressViewModel;
import app.ui.action.ActionContentKt;
import app.ui.callbacks.ControllerCallback;
import app.ui.clickable.ClickableContentKt;
import app.ui.controller.ScreenController;
import app.ui.number.NumberContentKt;
import app.ui.progress.SegmentedProgressBarKt;
import app.ui.sizes.Sizes;
import spacing.Spacing;
import app.workout.actions.NavigationActionsKt;
import app.workout.navhost.UnplannedWorkoutNavHostKt;

import Gi.y_2;

import com.talratix.guarda.dashboard.chat.ui.sendbird.ChatFragment;
import com.talratix.guarda.legal.documents.ui.LegalDocumentsActivity;
import com.talratix.guarda.mind.session.ui.MediaSessionActivity;
import com.talratix.guarda.workout.ui.UnplannedWorkoutActivity;

import i5.J_2;
import i5.S_2;

import kotlin.jvm.functions.Function0;

import t0.n_2;
import t0.q0_2;

public final class ComposeLambda implements Function2 {

    /**
     * Picks the switch case in invoke, and with it the type payload must have.
     */
    public final int kind;
    public final Object payload;

    public ComposeLambda(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public ComposeLambda(int flags, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                // The incoming flags are only null-checked. The callee always receives
                // RecomposeScopeImplKt.updateChangedFlags(1), never the caller's value.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                int defaultValue = MediaSessionActivity.DEFAULT_VALUE;
                MediaSessionActivity mediaSessionActivity = (MediaSessionActivity) this.payload;
                // The composer is handed to the activity's own Content, so that body is composed
                // inside this lambda's group.
                mediaSessionActivity.Content(composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ChatFragment chatFragment = (ChatFragment) this.payload;
                chatFragment.Content(composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) rawComposer;
                // Here the flags are unboxed rather than only null-checked, because the skip
                // decision below depends on them; a null Integer throws at this point.
                int changedFlags = ((Integer) rawChanged).intValue();
                int initialValue = UnplannedWorkoutActivity.initialValue;
                UnplannedWorkoutActivity unplannedWorkoutActivity = (UnplannedWorkoutActivity) this.payload;
                // composer.r gets bit 0 and whether the low two bits differ from 2. For example,
                // flags 6 pass false and flags 3 pass true. When it returns false, composer.skipToGroupEnd()
                // runs instead of the body.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // The single result of y_2.h is passed both to the nav host and to
                    // navigationActions, so both work with the same instance.
                    J_2 navController = y_2.h(new S_2[0], composer);
                    UnplannedWorkoutNavHostKt.UnplannedWorkoutNavHost(navController, NavigationActionsKt.navigationActions(unplannedWorkoutActivity, navController), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                int defaultValue = LegalDocumentsActivity.DEFAULT_VALUE;
                LegalDocumentsActivity legalDocumentsActivity = (LegalDocumentsActivity) this.payload;
                legalDocumentsActivity.Content(composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 function0 = (Function0) this.payload;
                ActionContentKt.ActionContent(function0, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) rawComposer;
                int changedFlags = ((Integer) rawChanged).intValue();
                ScreenController controller = (ScreenController) this.payload;
                // Same skip rule as kind 2, applied to the incoming flags.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // changedInstance compares the controller with the one recorded at the last
                    // composition, so a different controller forces a new callback.
                    boolean changed = composer.changedInstance(controller);
                    // Holds the callback stored by an earlier composition, or the empty marker the
                    // first time this group runs.
                    Object remembered = composer.rememberedValue();
                    // A stored value equal to Composer.Companion.getEmpty() also forces a new callback, which
                    // composer.s then stores.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        // Built from the current controller and saved with updateRememberedValue,
                        // so later recompositions reuse it until the controller changes.
                        ControllerCallback callback = new ControllerCallback(controller, 3);
                        composer.updateRememberedValue(callback);
                        // Also assigned locally, so this pass uses the new callback and not the
                        // stale value read above.
                        remembered = callback;
                    }

                    // ClickableContent gets null as its first argument and flags 0, along with the
                    // remembered callback.
                    ClickableContentKt.ClickableContent(null, (Function0) remembered, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // The cast lets a null payload through, so NumberContent may receive null.
                Integer number = (Integer) this.payload;
                NumberContentKt.NumberContent(number, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) rawComposer;
                int changedFlags = ((Integer) rawChanged).intValue();
                SessionProgressViewModel viewModel = (SessionProgressViewModel) this.payload;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // showProgress decides whether the bar is drawn at all; segmentCount and
                    // currentSegment from the same State then go to the bar.
                    State state = viewModel.state;
                    // Each branch opens a group with its own key through composer.P. The single
                    // composer.endReplaceGroup() below closes whichever group was opened.
                    if (((SessionProgressUiState) state.getValue()).showProgress) {
                        // The two branch keys differ, so Compose treats the shown and hidden
                        // branches as separate groups and drops the bar's slots when showProgress
                        // turns false.
                        composer.startReplaceGroup(-1977844983);
                        Modifier modifierCompanion = Modifier.Companion;
                        Alignment alignment = Alignment.Companion.getBottomCenter();
                        Modifier alignedModifier = n_2.a.e(modifierCompanion, alignment);
                        float bottomPadding = Spacing.progressBottom;
                        Modifier paddedModifier = q0_2.j(alignedModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7);
                        float height = Sizes.progressHeight;
                        float gap = Spacing.progressGap;
                        float corner = Sizes.progressCorner;
                        // The same corner value goes through B0.i_2.c three times and fills three
                        // consecutive arguments; the trailing integer arguments are fixed values.
                        SegmentedProgressBarKt.SegmentedProgressBar(
                                paddedModifier,
                                height,
                                0.0f,
                                gap,
                                0L,
                                0L,
                                B0.i_2.c(corner),
                                B0.i_2.c(corner),
                                B0.i_2.c(corner),
                                ((SessionProgressUiState) state.getValue()).segmentCount,
                                ((SessionProgressUiState) state.getValue()).currentSegment,
                                true,
                                false,
                                composer,
                                3072,
                                0x30,
                                0x1034
                        );
                    } else {
                        composer.startReplaceGroup(-1978103678);
                    }

                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            // Every kind other than 0 to 7 lands here, so payload must then be an Modifier.
            default: {
                Composer composer = (Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // The cast lets a null payload through, so SummarySection may receive null as its
                // modifier.
                Modifier modifier = (Modifier) this.payload;
                MindScreens.SummarySection(modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }

    }
}
