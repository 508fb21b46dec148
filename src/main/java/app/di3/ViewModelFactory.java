/*
 * Creates a PriroVelSectionViewModel for the given PriroVel, with the component's context and
 * videoReport value and a patient service from the owner's createPatientService() on each create()
 * call.
 */
package app.di3;

import android.content.Context;

import goals.PriroVel;
import personal.goals.PriroVelSectionViewModel;

public final class ViewModelFactory implements PriroVelSectionViewModel.ViewModelFactory {
    public final ComponentProviders.SwitchingProvider parentComponent;

    public ViewModelFactory(ComponentProviders.SwitchingProvider switchingProvider) {
        this.parentComponent = switchingProvider;
    }

    @Override
    public final PriroVelSectionViewModel create(PriroVel priroVel) {
        return new PriroVelSectionViewModel(priroVel, this.parentComponent.component.context(), this.parentComponent.component.videoReport.get(), this.parentComponent.owner.createPatientService());
    }
}
