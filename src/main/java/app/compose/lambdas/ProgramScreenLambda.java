/*
 * Carries three objects and a kind and turns them into one of four screens when invoked: the home
 * content section, the trainer video screen, the program transition navigation host, or a session
 * metric item. Both constructors store the objects in order and differ only in which int becomes
 * kind. invoke casts first, second and third to the types of the chosen branch, so callers must
 * pass them in the order that branch reads them. Kinds 0 and 2 check p1 for skipping, while kinds
 * 1 and 3 always call through.
 */
package app.compose.lambdas;



import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import app.enrollment.ui3.TrainerInfoScreenKt;
import app.enrollment.ui3.TrainerVideoViewModel;
import app.enrollment5.EnrollmentViewModel;
import app.home.content.HomeContentLambda;
import app.home.viewmodel.HomeScreenKt;
import app.home.viewmodel.HomeViewModel;
import app.navigation18.ActivityNavigationObserver;
import app.navigation18.NavIntentsKt;
import app.program.transition.ProgramTransitionNavHostKt;
import app.session.ui2.SessionDetailsContent;

import com.talratix.guarda.program.transition.ui.ProgramTransitionActivity;

import dashboard.home.datafactory.HomeDataUiState;

public final class ProgramScreenLambda implements Function2 {
    /**
     * Values 0, 1 and 2 have their own branches. Any other value draws the metric item.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object third;

    public /* synthetic */ ProgramScreenLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Kind comes from the last argument, and the three objects keep their order.
     */
    public /* synthetic */ ProgramScreenLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                HomeDataUiState uiState = (HomeDataUiState) this.first;
                HomeViewModel viewModel = (HomeViewModel) this.second;
                MutableState state = (MutableState) this.third;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                // Flags whose low two bits equal 2, such as 2, may skip the section. Other values
                // such as 3 draw it.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // HomeContentLambda gets the same MutableState object that was captured, so
                    // writes made through it are seen by every other holder of that object.
                    HomeScreenKt.HomeSection(0.0F, 0.0F, ComposableLambdaKt.rememberComposableLambda(1378952223, true, new HomeContentLambda(uiState, viewModel, state, 2), composer, 54), composer, 384, 3);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ActivityNavigationObserver observer = (ActivityNavigationObserver) this.first;
                EnrollmentViewModel enrollmentViewModel = (EnrollmentViewModel) this.second;
                TrainerVideoViewModel trainerVideoViewModel = (TrainerVideoViewModel) this.third;
                Composer composer = (Composer) p0;
                // Case 1 and the default branch never read p1. They pass the fixed RecomposeScopeImplKt.updateChangedFlags(1)
                // instead.
                TrainerInfoScreenKt.TrainerVideoScreen(observer, enrollmentViewModel, trainerVideoViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Context context = (Context) this.first;
                i5.J_2 navController = (i5.J_2) this.second;
                ProgramTransitionActivity activity = (ProgramTransitionActivity) this.third;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The same navController reaches both the nav host and
                    // createNavigationObserver, so the observer is made for the controller the
                    // host uses. The observer is not remembered here, so createNavigationObserver
                    // runs again on every run that is not skipped.
                    ProgramTransitionNavHostKt.ProgramTransitionNavHost(context, navController, NavIntentsKt.createNavigationObserver(activity, navController), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) this.first;
                String label = (String) this.second;
                String value = (String) this.third;
                Composer composer = (Composer) p0;
                // second is the label and third is the value, read in the same order they were
                // captured. p1 is not read.
                SessionDetailsContent.drawMetricItem(modifier, label, value, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
