/*
 * Bundles several unrelated one-argument functions into one class and picks one by the type code.
 * Each branch casts the input to the type it needs, so a mismatched input throws
 * ClassCastException. Some branches return altered copies of UI state, one changes a constraint
 * builder in place, and one escapes a CSV field.
 */
package app.nav

import k0.e0_2
import app.renlerel.ui.PairBluetoothWearableUiState
import app.nps.NpsUiState
import app.activity2.ProfileUiState
import app.activity2.ProfileViewModel
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.log.CsvWriter
import sessionsetup.toSectionUi

class SwitchFunction(private val type: Int) : (Any?) -> Any? {

    /**
     * Building from a CsvWriter selects the CSV-escaping branch; the writer itself is not kept.
     */
    constructor(writer: CsvWriter) : this(3)

    override fun invoke(input: Any?): Any? {
        when (this.type) {
            0 -> {
                // The input is ignored here.
                return e0_2.g(null, 3)
            }
            1 -> {
                input as Constraint.ConstraintBuilder
                // The change happens on the builder itself, so the return value carries nothing.
                input.order = -1
                return Unit
            }
            2 -> {
                val uiState = input as ProfileUiState
                val info = uiState.referralProgramInfo
                // With no buttonType, mapped is -1; otherwise the enum's ordinal indexes the
                // lookup table.
                val mapped = info.buttonType?.let {
                    ProfileViewModel.WhenMappings.`$SwitchMap$com$talratix$guarda$referral$program$logic$domain$ReferralType`[it.ordinal]
                } ?: -1
                // Only a mapped value of 4 uses drawer; every other value, including -1, uses
                // drawerTargeted.
                val section = if (mapped == 4) {
                    info.drawer.toSectionUi()
                } else {
                    info.drawerTargeted.toSectionUi()
                }
                return uiState.copy(referralProgramDrawerInfo = section)
            }
            3 -> {
                val value = input as String
                // Quote CSV fields that contain separators, quotes or line breaks.
                if (value.contains(',') || value.contains('"') || value.contains('\n') || value.contains('\r')) {
                    // For example, a"b,c contains a comma, its quote is doubled to a""b,c, and the
                    // result is wrapped as "a""b,c"; a plain abc comes back unchanged.
                    val escaped = value.replace("\"", "\"\"")
                    return "\"" + escaped + "\""
                }
                return value
            }
            4 -> {
                val angle = input as Int
                return androidx.compose.ui.text.h_2(angle)
            }
            5 -> {
                val state = input as PairBluetoothWearableUiState
                // Only the first constructor parameter is set to false; all other fields are
                // copied as they are.
                return state.copy(false)
            }
            6 -> {
                val screen = input as Int
                return l0.m_2(screen)
            }
            else -> {
                val uiState = input as NpsUiState
                // Clears the toast flag and leaves the rest of the state unchanged.
                return uiState.copy(showToast = false)
            }
        }
    }
}
