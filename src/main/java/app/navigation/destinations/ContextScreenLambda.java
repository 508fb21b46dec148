package app.navigation.destinations;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.enrollment5.EnrollmentUiState;
import app.enrollment5.EnrollmentViewModel;

import graph.EnrollmentGraphBuilder;

import kotlin.jvm.functions.Function0;

import lambdas.IndexedLambda;

import navigation.NavAnimationsKt;

import app.navigation18.ActivityNavigationObserver;

import enrollment.step.EnrollmentEvent;

import t0.E0_2;

/**
 * Body that hosts the animated navigation graph for the captured controller, with the captured
 * event and route.
 */
public final class ContextScreenLambda implements iK.o {
    public final i5.J_2 navController;
    public final EnrollmentEvent event;
    public final ActivityNavigationObserver observer;
    public final EnrollmentViewModel viewModel;
    public final Function0 onBack;
    public final Function0 onClose;
    public final EnrollmentUiState uiState;
    public final String route;

    public ContextScreenLambda(i5.J_2 navController, EnrollmentEvent event, ActivityNavigationObserver observer, EnrollmentViewModel viewModel, Function0 onBack, Function0 onClose, EnrollmentUiState uiState, String route) {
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
        S0.o composer = (S0.o) arg0;
        int flags = (Integer) arg1;
        // The body runs only when composer.r agrees, given bit 0 of flags and whether bits 0–1
        // differ from 2. For example, flags 2 gives false for the second argument. Otherwise H is
        // called and nothing is drawn.
        if (composer.r(flags & 1, (flags & 3) != 2)) {
            Context context = (Context) composer.N(AndroidCompositionLocals_androidKt.b_6);
            t0.C_2 modifier = E0_2.c;
            EnrollmentEvent event = this.event;
            // A non-null event is changed in place: its route is overwritten with this lambda's
            // route before it reaches AnimatedNavHost. A null event is passed on as null.
            if (event != null) {
                event.route = route;
            } else {
                event = null;
            }
            // remembered start-destination provider
            Object remembered = composer.z();
            S0.o.a_2.a empty = S0.o.a_2.a;
            // The provider is created only while the stored value is the empty marker and is
            // reused afterwards. It depends on no input, so nothing ever replaces it.
            if (remembered == empty) {
                remembered = new IndexedLambda(2);
                composer.s(remembered);
            }
            Function0 startDestination = (Function0) remembered;
            ActivityNavigationObserver observer = this.observer;
            // Object inputs are checked with C and the two Function0 callbacks with O. All results
            // are OR-ed, so any single change, including a new Context, triggers a rebuild.
            boolean changed = composer.C(observer);
            EnrollmentViewModel viewModel = this.viewModel;
            boolean changed1 = changed | composer.C(viewModel);
            Function0 onBack = this.onBack;
            boolean changed2 = changed1 | composer.O(onBack);
            Function0 onClose = this.onClose;
            boolean changed3 = changed2 | composer.O(onClose);
            EnrollmentUiState uiState = this.uiState;
            boolean inputsChanged = changed3 | composer.C(uiState) | composer.C(context);
            // the graph builder is recreated only when one of its inputs changed
            Object builder = composer.z();
            if (inputsChanged || builder == empty) {
                EnrollmentGraphBuilder graphBuilder = new EnrollmentGraphBuilder(observer, viewModel, onBack, onClose, uiState, context, 1);
                composer.s(graphBuilder);
                builder = graphBuilder;
            }
            iK.k_2 navGraphBuilder = (iK.k_2) builder;
            // modifier is the fixed E0_2.c value rather than a captured one. null fills the third
            // parameter.
            NavAnimationsKt.AnimatedNavHost(modifier, navController, null, event, startDestination, navGraphBuilder, composer, 24582, 4);
        } else {
            composer.H();
        }
        return SJ.F_2.a;
    }
}
