package enrollment.painareas

import app.enrollment.painareas.EnrollmentPainArea

internal class PainAreaSelectionFunction(val vm: PainAreasViewModel) : Function1<EnrollmentPainArea, Unit> {
    override fun invoke(painArea: EnrollmentPainArea) {
        val state = vm.state.value
        // Symptoms load only for areas not yet in selectedPainSymptom; selectedArea is always
        // updated.
        if (!state.selectedPainSymptom.containsKey(painArea)) {
            vm.updateState {
                vm.getPainSymptoms(painArea)
            }
        }
        vm.state.value = vm.state.value.copy(selectedArea = painArea)
    }
}
