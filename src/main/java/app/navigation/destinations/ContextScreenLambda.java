/*
 * Composes the enrollment navigation host: it fills the screen, writes the stored route onto the
 * captured event, and hands AnimatedNavHost a remembered start-destination provider and a
 * remembered graph builder. Two remembered slots are read in a fixed order, first the provider,
 * created once and then reused, then the builder, rebuilt whenever the observer, view model,
 * callbacks, UI state or current Context changed. When the composer reports it may skip, the whole
 * body is skipped.
 */
package app.navigation.destinations;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.enrollment5.EnrollmentUiState;
import app.enrollment5.EnrollmentViewModel;

import graph.EnrollmentGraphBuilder;

import kotlin.jvm.functions.Function0;

import enrollment.step.BaseStepViewModel;

import navigation.NavAnimationsKt;

import app.navigation18.ActivityNavigationObserver;

import enrollment.step.EnrollmentEvent;


public final class ContextScreenLambda implements Function2 {
    public final NavHostController navController;
    public final EnrollmentEvent event;
    public final ActivityNavigationObserver observer;
    public final EnrollmentViewModel viewModel;
    public final Function0 onBack;
    public final Function0 onClose;
    public final EnrollmentUiState uiState;
    public final String route;

    public ContextScreenLambda(NavHostController navController, EnrollmentEvent event, ActivityNavigationObserver observer, EnrollmentViewModel viewModel, Function0 onBack, Function0 onClose, EnrollmentUiState uiState, String route) {
        this.navController = navController;
        this.event = event;
        this.observer = observer;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onClose = onClose;
        this.uiState = uiState;
        this.route = route;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int flags = (Integer) arg1;
        // With flags 2 the first condition is false, so the composer may skip if it can; other
        // low-bit values such as 0, 1 or 3 make the body run.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            EnrollmentEvent event = this.event;
            if (event != null) {
                // The captured event object itself is modified, so any other holder of that same
                // event also sees the new route.
                event.route = route;
            } else {
                event = null;
            }
            // remembered start-destination provider
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                // The provider reads BaseStepViewModel.navigationAnimation each time it is called,
                // so the remembered lambda stays current even though it is created only once.
                remembered = (Function0) () -> BaseStepViewModel.navigationAnimation.getTransition();
                composer.updateRememberedValue(remembered);
            }
            Function0 startDestination = (Function0) remembered;
            ActivityNavigationObserver observer = this.observer;
            boolean changed = composer.changed(observer);
            EnrollmentViewModel viewModel = this.viewModel;
            // Non-short-circuit | makes every changed check run on every pass, since each call
            // reads and updates its own slot; || would skip the later checks after the first
            // change and leave their slots out of step.
            boolean changed1 = changed | composer.changed(viewModel);
            Function0 onBack = this.onBack;
            boolean changed2 = changed1 | composer.changedInstance(onBack);
            Function0 onClose = this.onClose;
            boolean changed3 = changed2 | composer.changedInstance(onClose);
            EnrollmentUiState uiState = this.uiState;
            boolean inputsChanged = changed3 | composer.changed(uiState) | composer.changed(context);
            // the graph builder is recreated only when one of its inputs changed
            Object builder = composer.rememberedValue();
            if (inputsChanged || builder == empty) {
                EnrollmentGraphBuilder graphBuilder = new EnrollmentGraphBuilder(observer, viewModel, onBack, onClose, uiState, context);
                composer.updateRememberedValue(graphBuilder);
                builder = graphBuilder;
            }
            Function1 navGraphBuilder = (Function1) builder;
            // modifier is the fixed SizeKt.fillMaxSize(Modifier.Companion, 1.0F) value rather than a captured one. null fills the third
            // parameter.
            NavAnimationsKt.AnimatedNavHost(modifier, navController, null, event, startDestination, navGraphBuilder, composer, 24582, 4);
        } else {
            // skipToGroupEnd keeps the previously composed content in place while skipping.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
