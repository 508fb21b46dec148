/*
 * Copies the UI state with the prefix and the view model's equipment split for display, so
 * ["mat","band","bottle"] gives "mat, band" and "bottle".
 */
package app.workout.preparation

class EquipmentUpdate(
    private val equipmentPrefix: Int,
    private val preparationViewModel: WorkoutPreparationViewModel,
) : Function1<Any, Any> {
    override fun invoke(c: Any): Any {
        // An empty list makes last() throw.
        val equipment = preparationViewModel.state.value.equipment
        return (c as WorkoutPreparationUiState).copy(
            equipmentPrefix = equipmentPrefix,
            equipmentString = equipment.dropLast(1).joinToString(", "),
            equipmentStringLastArg = equipment.last()
        )
    }
}
