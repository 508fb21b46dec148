/*
 * Compose lambda whose variant chooses what it emits: 0 a story section title, 1 an optional
 * signal strength indicator, 2 the schedule calendar route, and any other value the home screen.
 * Variants 0 and 1 ignore the caller's flags and pass fixed ones, while 2 and the home branch read
 * the flags to decide whether to skip. The home branch builds a top-start layout node by hand and
 * remembers its banner flags, reset job, scroll connection and list content across recompositions.
 * Inside that node it places a scaffolded list and a daily-goal animation.
 */
package dashboard.academy.stories;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import com.talratix.guarda.domain.sensor.SignalStrength;

import dashboard.home.datafactory.HomeDataUiState;
import lazy.LazyListState;
import runtime.MutableState;
import runtime.Updater;
import app.util.AppUtilsKt;

public final class ComposeScreenLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    /**
     * Fits variant 2 and the home branch, which both cast second to LazyListState.
     */
    public ComposeScreenLambda(Object firstArg, LazyListState secondArg, int v) { variant=v; first=firstArg; second=secondArg; }

    /**
     * Fits variants 0 and 1, which cast first to a Modifier; the third int is not stored.
     */
    public ComposeScreenLambda(obvera.Modifier firstArg, Object secondArg, int unused, int v) { variant=v; first=firstArg; second=secondArg; }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        switch (variant) {
            case 0: {
                obvera.Modifier modifier = (obvera.Modifier) first;
                String title = (String) second;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();

                // The caller's int is unboxed but not used; the flags are always computed from the
                // constant 1.
                int changed = ui.common.RecomposeScopeImplKt.updateChangedFlags(1);
                dashboard.academy.stories.AcademyStoryScreensKt.SectionTitle(changed, composer, modifier, title);
                return Unit.INSTANCE;
            }
            case 1: {
                obvera.Modifier modifier = (obvera.Modifier) first;
                SignalStrength strength = (SignalStrength) second;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();

                int changed = ui.common.RecomposeScopeImplKt.updateChangedFlags(1);
                app.game.components.SignalIndicatorKt.OptionalSignalStrength(modifier, strength, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                app.navigation18.ActivityNavigationObserver onBack = (app.navigation18.ActivityNavigationObserver) first;
                LazyListState scrollState = (LazyListState) second;
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;

                // Runs the body unless the composer may skip. With changed = 2, (2 & 3) != 2 is
                // false and 2 & 1 = 0, so the composer may skip to the group end; with changed =
                // 3, the first argument is true.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    obvera.Modifier contentModifier =
                            app.pair.ModifierExtKt.actionBarPadding(obvera.Modifier.Companion.INSTANCE);
                    app.callbacks4.ScheduleCalendarKt.CalendarRoute(contentModifier, onBack, scrollState, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            // Variants 0 to 2 return from their own case, so only other values fall through to the
            // home screen body.
            default:
                break;
        }
        app.home.viewmodel.HomeViewModel viewModel = (app.home.viewmodel.HomeViewModel) first;
        LazyListState scrollState = (LazyListState) second;
        Composer composer = (Composer) arg0;
        int changed = (Integer) arg1;

        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Object consume = composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b_6);
            // The cast requires the consumed composition local to hold a Context, which is later
            // passed to the list content.
            Context context = (Context) consume;
            Object stateValue = viewModel.homeViewState.getState().getValue();
            HomeDataUiState state = (HomeDataUiState) stateValue;
            Object rememberedBanner = composer.rememberedValue();
            // rememberedValue returns the EMPTY sentinel on first composition, so each block below
            // creates its value once and stores it. Slots are read by position, so these calls
            // must keep the same order on every composition.
            Composer.ComposerEmpty.Empty empty = Composer.ComposerEmpty.EMPTY;
            if (rememberedBanner == empty) {
                Boolean bool = Boolean.TRUE;
                // The undo banner flag starts as true, while the deleted-sessions flag below
                // starts as false.
                MutableState created = app.onboarding.util.OnboardingUtils.createMutableState(bool);
                rememberedBanner = created;
                composer.updateRememberedValue(rememberedBanner);
            }
            MutableState showUndoBanner = (MutableState) rememberedBanner;
            Object rememberedDeleted = composer.rememberedValue();
            empty = Composer.ComposerEmpty.EMPTY;
            if (rememberedDeleted == empty) {
                Boolean bool = Boolean.FALSE;
                MutableState created = app.onboarding.util.OnboardingUtils.createMutableState(bool);
                rememberedDeleted = created;
                composer.updateRememberedValue(rememberedDeleted);
            }
            MutableState deletedSessions = (MutableState) rememberedDeleted;
            // This second list state is separate from the scrollState argument and is passed to
            // the list content alongside it.
            LazyListState node = lazy.ScrollStateFactory.create(0, composer, 3);
            Boolean shouldAnimate = state.shouldAnimateDailyGoal;
            boolean changedState = composer.changedInstance(state);
            boolean changedViewModel = composer.changedInstance(viewModel);
            Object rememberedEffect = composer.rememberedValue();
            empty = Composer.ComposerEmpty.EMPTY;
            // The job is rebuilt when the ui state or view model instance changes, so it captures
            // the current pair; otherwise the remembered job is passed on with
            // shouldAnimateDailyGoal.
            if (changedState | changedViewModel || rememberedEffect == empty) {
                rememberedEffect = new app.compose.lambdas.MindWeekDaysResetJob(state, viewModel, null);
                composer.updateRememberedValue(rememberedEffect);
            }
            runtime.SideEffectHelper.launchEffect(composer, (Function2) rememberedEffect, shouldAnimate);
            Object rememberedConnection = composer.rememberedValue();
            empty = Composer.ComposerEmpty.EMPTY;
            // The scroll connection is built only on first composition, tied to the banner flag
            // and the scrollState seen at that time.
            if (rememberedConnection == empty) {
                rememberedConnection = new app.compose.lambdas.ListScrollStateConnection(showUndoBanner, scrollState);
                composer.updateRememberedValue(rememberedConnection);
            }
            app.compose.lambdas.ListScrollStateConnection scrollConnection = (app.compose.lambdas.ListScrollStateConnection) rememberedConnection;
            foundation.SizeElement fillModifier = foundation.SizeModifiers.fillMaxSize;
            // The node's policy aligns children at TOP_START, and fillMaxSize is materialized into
            // the modifier set on the node below.
            androidx.compose.ui.layout.V_2 policy = foundation.BoxKt.measurePolicy(obvera.Alignment.AlignmentCompanion.TOP_START, false);
            int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());

            runtime.CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            obvera.Modifier materializedModifier = obvera.ModifierFactory.materialize(composer, fillModifier);

            androidx.compose.ui.node.g_2.k.getClass();
            androidx.compose.ui.node.LayoutNode.a latestNodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6;
            Object applier = composer.getApplier();
            // Without an applier no node can be emitted, so composition stops here before
            // startReusableNode.
            if (applier == null) {
                AppUtilsKt.throwInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new node is created from the constructor read above only while inserting; on
            // recomposition the existing node is reused and the setters below update it in place.
            if (composer.getInserting()) {
                composer.createNode(latestNodeConstructor);
            } else {
                composer.useNode();
            }
            // Each Updater call writes one value onto the current node: the measure policy, the
            // composition locals, the key hash and the materialized modifier.
            Updater.set(composer, androidx.compose.ui.node.g_2.a_2.f_4, policy);
            Updater.set(composer, androidx.compose.ui.node.g_2.a_2.e_4, currentCompositionLocalScope);
            Updater.setKeyHash(composer, compositeKeyHash, androidx.compose.ui.node.g_2.a_2.g);
            Updater.update(composer, androidx.compose.ui.node.g_2.a_2.h);
            Updater.set(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier);

            obvera.Modifier contentModifier = scroll.ModifierHelper.applyScroll(obvera.Modifier.Companion.INSTANCE, scrollConnection, null);

            final HomeDataUiState fState = state;
            final app.home.viewmodel.HomeViewModel fViewModel = viewModel;
            final Context fContext = context;
            final MutableState fShowUndoBanner = showUndoBanner;
            final MutableState fDeletedSessions = deletedSessions;
            final LazyListState fScrollState = node;
            // All change checks run as separate statements before the test, so the short-circuit
            // || below skips none of them and the slot reads stay in the same order.
            boolean scrollStateChanged = composer.changed(scrollState);
            boolean stateChanged = composer.changedInstance(state);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            boolean stateChangedAgain = composer.changedInstance(state);
            boolean contextChanged = composer.changedInstance(context);
            boolean listStateChanged = composer.changed(node);
            Object rememberedContent = composer.rememberedValue();
            empty = Composer.ComposerEmpty.EMPTY;
            // The list content is rebuilt when scrollState, the ui state, the view model, the
            // context or the inner list state changes; otherwise the remembered lambda is reused.
            if (scrollStateChanged || stateChanged || viewModelChanged || stateChangedAgain || contextChanged || listStateChanged || rememberedContent == empty) {
                rememberedContent = new app.compose.lambdas.LazyColumnContent2(
                        fState,
                        fDeletedSessions,
                        fState,
                        scrollState,
                        fShowUndoBanner,
                        fViewModel,
                        fContext,
                        fScrollState
                );
                composer.updateRememberedValue(rememberedContent);
            }
            // The remembered content serves as the list body with scrollState as its state, and
            // contentModifier carries the scroll connection.
            lazy.Scaffold.ScaffoldContent(contentModifier, scrollState,
                    null, false,
                    null, null,
                    null, false,
                    null, (function.Function1) rememberedContent, composer, 0, 508);
            // Emitted after the scaffold inside the same node, so it is placed under the same
            // top-start policy, padded by sizeThirtyTwo and driven by the current state's
            // animation flag.
            app.home.cards.ActivitiesScreenKt.LottieAnimationView(
                    foundation.PaddingHelper.padding(obvera.Modifier.Companion.INSTANCE, 0.0F,
                            app.ui.dimens11.Dimens.sizeThirtyTwo, 0.0F, 0.0F, 13),
                    fState.shouldAnimateDailyGoal, composer, 0);
            // Closes the node opened by startReusableNode; both children above compose inside it.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
