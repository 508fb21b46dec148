/*
 * Implements three different composable bodies behind one Function2, chosen by caseIndex. The
 * three generic fields hold different types in each case. Case 0 renders a row of metric values
 * from three Triples. Case 1 renders a mood session: an error view when the state reports an
 * error, a banner when a boolean state is true, and nothing otherwise. Any other index renders an
 * activity section from home data. In cases 1 and 2 the body is skipped when the composer allows
 * it, and callbacks bound to the view model are cached through the composer's remembered slots.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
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
import dashboard.home.datafactory.HomeDataUiState;
import app.home.viewmodel.HomeViewModel;
import app.activity3.FenriTixDay;
import enablecamera.DispatchFunction0;
import fennora.ActivityActionHandler;
import app.home.cards.ActivitiesScreenKt;

public final class SwitchingContentLambda implements Function2 {
    // Selects which composable body invoke() renders.
    public final int caseIndex;
    /**
     * In case 1 these three fields hold the UI state, the view model and a boolean state. In the
     * default case they hold home data, the home view model and the state handed to the activity
     * handler.
     */
    public final Object state;
    public final Object data;
    public final Object callbacks;

    /**
     * Callers supply caseIndex directly, so the values stored here must match the types that the
     * chosen branch casts to, or invoke throws ClassCastException.
     */
    public SwitchingContentLambda(RemappingEncoder state, BaseStateViewModel data, MutableState callbacks, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.data = data;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any index other than 0 or 1, including negative ones, runs the default branch.
        switch (this.caseIndex) {
            case 0:
                // These casts only succeed for objects built by the Triple constructor below.
                Triple first = (Triple) this.state;
                Triple second = (Triple) this.data;
                Triple third = (Triple) this.callbacks;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
                LiveMetricCardKt.MetricValuesRow(first, second, third, composer, spreadBits);
                return Unit.INSTANCE;
            case 1:
                MoodSessionUiState moodSessionUiState = (MoodSessionUiState) this.state;
                MoodSessionViewModel moodSessionViewModel = (MoodSessionViewModel) this.data;
                State booleanState = (MutableState) this.callbacks;
                Composer composer2 = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The body runs unless the two low changed bits are exactly 2 and the composer
                // allows skipping: changed 2 gives false as the first argument, while changed 0 or
                // 3 gives true.
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    boolean isError = moodSessionUiState.isError;
                    Object composerEmpty = Composer.Companion.getEmpty();
                    if (isError) {
                        // Each branch opens a replace group with its own key, so switching between
                        // error and non-error content replaces the slots rather than reusing them.
                        composer2.startReplaceGroup(-978241553);
                        String stringResource = ScreenHelper.getStringResource(composer2, 2131958665);
                        String stringResource2 = ScreenHelper.getStringResource(composer2, 2131958848);
                        String stringResource3 = ScreenHelper.getStringResource(composer2, 2131958978);
                        float size = Dimens.sizeSixteen;
                        boolean viewModelChanged = composer2.changed(moodSessionViewModel);
                        Object remembered = composer2.rememberedValue();
                        // A new callback is built and stored with s() only when C returns true or
                        // z() returned Composer.Companion.getEmpty(). Otherwise the instance from z() is reused.
                        if (viewModelChanged || remembered == composerEmpty) {
                            remembered = new ReferenceFunction0(moodSessionViewModel, 2);
                            composer2.updateRememberedValue(remembered);
                        }
                        // The three strings and the size come from resources resolved just above,
                        // and the remembered callback is passed in. Every other argument is left
                        // as null, false or zero.
                        Pg.g_2.a(null, null, false, false, null, null, null, stringResource, stringResource2, null, null, null, stringResource3, size, (Function0) ((pK.g_2) remembered), null, 0L, null, null, null, null, false, composer2, 0, 0, 0, 66643967);
                        composer2.endReplaceGroup();
                    } else {
                        // The banner appears only while this state reads true; reading it here
                        // lets changes to it take part in recomposition of this body.
                        if ((Boolean) booleanState.getValue()) {
                            composer2.startReplaceGroup(-977720505);
                            String description = moodSessionUiState.selectedMoodDescription;
                            boolean viewModelChanged2 = composer2.changed(moodSessionViewModel);
                            Object remembered2 = composer2.rememberedValue();
                            // Successive rememberedValue calls read successive slots, so this
                            // callback and the next are cached in this order; swapping the two
                            // blocks would give each one the other's stored object.
                            if (viewModelChanged2 || remembered2 == composerEmpty) {
                                remembered2 = new WizardReferenceAdapter(moodSessionViewModel, 2);
                                composer2.updateRememberedValue(remembered2);
                            }
                            boolean viewModelChanged3 = composer2.changed(moodSessionViewModel);
                            Object remembered3 = composer2.rememberedValue();
                            if (viewModelChanged3 || remembered3 == composerEmpty) {
                                remembered3 = new FunctionReferenceAction(moodSessionViewModel, 5);
                                composer2.updateRememberedValue(remembered3);
                            }
                            BannerKt.BannerItem(moodSessionUiState, description, (Function1) ((pK.g_2) remembered2), (Function0) ((pK.g_2) remembered3), composer2, 0);
                        } else {
                            // This empty branch still opens a group under its own key so that the
                            // single endReplaceGroup below is balanced on both paths.
                            composer2.startReplaceGroup(-984536940);
                        }
                        composer2.endReplaceGroup();
                    }
                } else {
                    // When skipping, the composer keeps the group's earlier output instead of
                    // running the body again.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                HomeDataUiState homeDataUiState = (HomeDataUiState) this.state;
                HomeViewModel homeViewModel = (HomeViewModel) this.data;
                MutableState activityState = (MutableState) this.callbacks;
                Composer composer5 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                if (composer5.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // Loading is true if either flag is set; isLoading false with
                    // isActivityDayLoading true still gives true.
                    boolean loading = homeDataUiState.isLoading || homeDataUiState.isActivityDayLoading;
                    FenriTixDay fenriTixDay = homeDataUiState.fenriTixDay;
                    String completedActivityUuid = homeDataUiState.completedActivityUuid;
                    boolean homeViewModelChanged = composer5.changed(homeViewModel);
                    Object remembered4 = composer5.rememberedValue();
                    Object composerEmpty2 = Composer.Companion.getEmpty();
                    if (homeViewModelChanged || remembered4 == composerEmpty2) {
                        remembered4 = new DispatchFunction0(homeViewModel, 9);
                        composer5.updateRememberedValue(remembered4);
                    }
                    boolean homeViewModelChanged2 = composer5.changed(homeViewModel);
                    Object remembered5 = composer5.rememberedValue();
                    if (homeViewModelChanged2 || remembered5 == composerEmpty2) {
                        // This handler is rebuilt only when homeViewModel changes or the slot is
                        // empty; the activityState it captures is the one present when it was
                        // first created.
                        remembered5 = new ActivityActionHandler(2, activityState, homeViewModel);
                        composer5.updateRememberedValue(remembered5);
                    }
                    // The two cached objects are passed in the reverse of the order they were
                    // remembered, the handler as a Function1 and the dispatcher as a Function0.
                    ActivitiesScreenKt.ActivitySection(completedActivityUuid, loading, fenriTixDay, (Function1) remembered5, (Function0) ((pK.g_2) remembered4), composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Always selects case 0, where the three values are cast back to Triple. The trailing int is
     * ignored.
     */
    public SwitchingContentLambda(Triple first, Triple second, Triple third, int unused) {
        this.caseIndex = 0;
        this.state = first;
        this.data = second;
        this.callbacks = third;
    }
}
