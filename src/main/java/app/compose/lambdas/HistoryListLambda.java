/*
 * Draws the personal goals section of the home screen as a Function2 of a Composer and an Integer
 * flag value. invoke reads the goals from uiState's PriroVel, the read-only flag from otherUiState
 * and a remembered adapter built from the view model. It then hands all of them, with
 * uiState.goalsSectionConfig, to PriroVelSection.
 */
package app.compose.lambdas;

import java.util.List;

import androidx.compose.runtime.Composer;

import app.dashboard.callbacks.MultiCaseFunctionAdapter;
import app.home.viewmodel.HomeViewModel;

import dashboard.home.datafactory.HomeDataUiState;

import goals.PersonalGoal;
import goals.PriroVel;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import personal.goals.PriroVelComposables;

public final class HistoryListLambda implements Function2 {
    /**
     * Supplies the goals list and the section configuration.
     */
    public final HomeDataUiState uiState;
    /**
     * Read only for its goalsReadOnly flag. The constructor takes it apart from uiState, so the
     * two may be different state objects.
     */
    public final HomeDataUiState otherUiState;
    public final HomeViewModel viewModel;

    /**
     * The view model comes first in the argument list, although it is the last field assigned.
     */
    public HistoryListLambda(HomeViewModel viewModel, HomeDataUiState uiState, HomeDataUiState otherUiState) {
        this.uiState = uiState;
        this.otherUiState = otherUiState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When shouldExecute returns false, no state is read and the remembered adapter stays as
        // it was.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            HomeDataUiState uiState = this.uiState;
            PriroVel priroVel = uiState.priroVel;
            List<PersonalGoal> goals;
            if (priroVel != null) {
                goals = priroVel.goals;
            } else {
                goals = null;
            }
            // Both a missing PriroVel and a null goals list become EmptyList, so the section
            // always receives a non-null list.
            List list = goals == null ? EmptyList.INSTANCE : goals;
            // enabled is the inverse of goalsReadOnly, so goalsReadOnly true gives a disabled
            // section.
            boolean enabled = !otherUiState.goalsReadOnly;
            HomeViewModel viewModel = this.viewModel;
            boolean viewModelChanged = composer.changed(viewModel);
            Object remembered = composer.rememberedValue();
            // A new adapter is made when composer.changed(viewModel) returns true or the stored value is
            // Composer.Companion.a. Otherwise the earlier adapter is passed again.
            if (viewModelChanged || remembered == Composer.Companion.a) {
                remembered = new MultiCaseFunctionAdapter(viewModel, 1);
                composer.updateRememberedValue(remembered);
            }
            // PriroVelSection receives flags 0, the composer, the adapter cast to Function1, the
            // list, the enabled flag and the config, in that order.
            PriroVelComposables.PriroVelSection(0, composer, (Function1) remembered, list, enabled, uiState.goalsSectionConfig);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
