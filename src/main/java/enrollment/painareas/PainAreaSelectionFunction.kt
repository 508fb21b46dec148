package enrollment.painareas

import app.enrollment.painareas.EnrollmentPainArea

internal class PainAreaSelectionFunction(val vm: PainAreasViewModel) : Function1<EnrollmentPainArea, Unit> {
    override fun invoke(painArea: EnrollmentPainArea) {
        val state = vm.state.value
        // The area's symptom sheet opens, whether or not a symptom was picked for it before.
        if (!state.selectedPainSymptom.containsKey(painArea)) {
            vm.updateState {
                copy(openPainArea = painArea)
            }
        }
        vm.state.value = vm.state.value.copy(openPainArea = painArea)
    }
}
