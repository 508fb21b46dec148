package app.metrics2;

import kotlin.jvm.functions.Function0;
import S0.B1_2;
import S0.t0_2;
import app.layout.RemappingEncoder;
import app.navigation12.BaseStateViewModel;
import app.ui.resources.ScreenHelper;
import app.ui.dimens11.Dimens;
import app.callbacks3.ReferenceFunction0;
import app.quavitix.WizardReferenceAdapter;
import app.navigation2.FunctionReferenceAction;
import app.mood.session.BannerKt;
import app.mood.session.MoodSessionUiState;
import app.mood.session.MoodSessionViewModel;
import ui.common.PermissionEffects;
import dashboard.home.datafactory.HomeDataUiState;
import app.home.viewmodel.HomeViewModel;
import app.activity3.FenriTixDay;
import enablecamera.DispatchFunction0;
import fennora.ActivityActionHandler;
import app.home.cards.ActivitiesScreenKt;

/**
 * One class serves three bodies, chosen by caseIndex. Each case casts state, data and callbacks to
 * its own types, so the constructor arguments must match the case they select.
 */
public final class SwitchingContentLambda implements iK.o {
    // Selects which composable body invoke() renders.
    public final int caseIndex;
    public final Object state;
    public final Object data;
    public final Object callbacks;

    public SwitchingContentLambda(RemappingEncoder state, BaseStateViewModel data, t0_2 callbacks, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.data = data;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Case 0 renders MetricValuesRow and case 1 the mood session error or banner. Any other
        // value renders the home activity section.
        switch (this.caseIndex) {
            case 0:
                SJ.t_2 first = (SJ.t_2) this.state;
                SJ.t_2 second = (SJ.t_2) this.data;
                SJ.t_2 third = (SJ.t_2) this.callbacks;
                S0.o composer = (S0.o) composerArg;
                ((Integer) changedArg).getClass();
                int spreadBits = PermissionEffects.spreadBits(1);
                LiveMetricCardKt.MetricValuesRow(first, second, third, composer, spreadBits);
                return SJ.F_2.a;
            case 1:
                MoodSessionUiState moodSessionUiState = (MoodSessionUiState) this.state;
                MoodSessionViewModel moodSessionViewModel = (MoodSessionViewModel) this.data;
                B1_2 booleanState = (t0_2) this.callbacks;
                S0.o composer2 = (S0.o) composerArg;
                int changed = (Integer) changedArg;
                // The second argument is false only when the low two bits of changed equal 2. For
                // example, changed 2 or 6 gives false, while 0, 1 or 3 gives true. On false
                // nothing renders and H() is called instead.
                if (composer2.r(changed & 1, (changed & 3) != 2)) {
                    boolean isError = moodSessionUiState.isError;
                    S0.o.a_2.a composerEmpty = S0.o.a_2.a;
                    // Each branch opens with P(...) and reaches exactly one matching I(),
                    // including the branch that renders nothing. Keep them paired when adding
                    // branches.
                    if (isError) {
                        composer2.P(-978241553);
                        String stringResource = ScreenHelper.getStringResource(composer2, 2131958665);
                        String stringResource2 = ScreenHelper.getStringResource(composer2, 2131958848);
                        String stringResource3 = ScreenHelper.getStringResource(composer2, 2131958978);
                        float size = Dimens.sizeSixteen;
                        boolean viewModelChanged = composer2.C(moodSessionViewModel);
                        Object remembered = composer2.z();
                        // A new callback is built and stored with s() only when C returns true or
                        // z() returned S0.o.a_2.a. Otherwise the instance from z() is reused.
                        if (viewModelChanged || remembered == composerEmpty) {
                            remembered = new ReferenceFunction0(moodSessionViewModel, 2);
                            composer2.s(remembered);
                        }
                        // Only the three string resources, the size and the remembered callback
                        // vary. The remaining arguments are constants.
                        Pg.g_2.a(null, null, false, false, null, null, null, stringResource, stringResource2, null, null, null, stringResource3, size, (Function0) ((pK.g_2) remembered), null, 0L, null, null, null, null, false, composer2, 0, 0, 0, 66643967);
                        composer2.I();
                    } else {
                        // The banner renders only while booleanState holds true. Otherwise an
                        // empty group is still opened and closed.
                        if ((Boolean) booleanState.getValue()) {
                            composer2.P(-977720505);
                            String description = moodSessionUiState.selectedMoodDescription;
                            boolean viewModelChanged2 = composer2.C(moodSessionViewModel);
                            Object remembered2 = composer2.z();
                            if (viewModelChanged2 || remembered2 == composerEmpty) {
                                remembered2 = new WizardReferenceAdapter(moodSessionViewModel, 2);
                                composer2.s(remembered2);
                            }
                            boolean viewModelChanged3 = composer2.C(moodSessionViewModel);
                            Object remembered3 = composer2.z();
                            if (viewModelChanged3 || remembered3 == composerEmpty) {
                                remembered3 = new FunctionReferenceAction(moodSessionViewModel, 5);
                                composer2.s(remembered3);
                            }
                            BannerKt.BannerItem(moodSessionUiState, description, (iK.k_2) ((pK.g_2) remembered2), (Function0) ((pK.g_2) remembered3), composer2, 0);
                        } else {
                            composer2.P(-984536940);
                        }
                        composer2.I();
                    }
                } else {
                    composer2.H();
                }
                return SJ.F_2.a;
            default:
                HomeDataUiState homeDataUiState = (HomeDataUiState) this.state;
                HomeViewModel homeViewModel = (HomeViewModel) this.data;
                t0_2 activityState = (t0_2) this.callbacks;
                S0.o composer5 = (S0.o) composerArg;
                int changed2 = (Integer) changedArg;
                if (composer5.r(changed2 & 1, (changed2 & 3) != 2)) {
                    // The section counts as loading while either the home data or the activity day
                    // is still loading.
                    boolean loading = homeDataUiState.isLoading || homeDataUiState.isActivityDayLoading;
                    FenriTixDay fenriTixDay = homeDataUiState.fenriTixDay;
                    String completedActivityUuid = homeDataUiState.completedActivityUuid;
                    boolean homeViewModelChanged = composer5.C(homeViewModel);
                    Object remembered4 = composer5.z();
                    S0.o.a_2.a composerEmpty2 = S0.o.a_2.a;
                    if (homeViewModelChanged || remembered4 == composerEmpty2) {
                        remembered4 = new DispatchFunction0(homeViewModel, 9);
                        composer5.s(remembered4);
                    }
                    boolean homeViewModelChanged2 = composer5.C(homeViewModel);
                    Object remembered5 = composer5.z();
                    // Only homeViewModel is checked here. activityState is handed to the handler
                    // when it is built and is not compared again.
                    if (homeViewModelChanged2 || remembered5 == composerEmpty2) {
                        remembered5 = new ActivityActionHandler(2, activityState, homeViewModel);
                        composer5.s(remembered5);
                    }
                    ActivitiesScreenKt.ActivitySection(completedActivityUuid, loading, fenriTixDay, (iK.k_2) remembered5, (Function0) ((pK.g_2) remembered4), composer5, 0);
                } else {
                    composer5.H();
                }
                return SJ.F_2.a;
        }
    }

    /**
     * Always selects case 0, where the three values are cast back to SJ.t_2. The trailing int is
     * ignored.
     */
    public SwitchingContentLambda(SJ.t_2 first, SJ.t_2 second, SJ.t_2 third, int unused) {
        this.caseIndex = 0;
        this.state = first;
        this.data = second;
        this.callbacks = third;
    }
}
