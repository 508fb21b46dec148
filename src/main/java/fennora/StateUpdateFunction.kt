/*
 * Packs three different state-update callbacks into one function object, chosen by kind. Four
 * untyped slots are reinterpreted through casts for each kind. Kind 0 reacts to password-field
 * focus changes, kind 1 publishes loaded countries and form fields, and any other kind computes an
 * updated demographics state. The secondary constructor sets up kind 1 by placing its arguments
 * into the right slots.
 */
package fennora

import androidx.compose.runtime.MutableState
import com.talratix.guarda.common.ui.components.textfields.PasswordTextFieldErrorType
import com.talratix.guarda.enrollment.ui.step.demographics.DemographicsQuestionsIds
import app.ui.composables.CheckBoxItem
import demographics.DemographicsInfoUi
import demographics.DemographicsUiState
import demographics.DemographicsViewModel
import app.textfield.PasswordTextFieldState

/**
 * The slots have no fixed meaning; each kind casts them to its own types, so slot contents must
 * match kind or invoke throws ClassCastException.
 */
internal class StateUpdateFunction(
    private val source: Any?,
    private val target: Any?,
    private val firstState: Any?,
    private val secondState: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Builds kind 1, moving countries into source, fieldsState into target, isLoadingState into
     * firstState and countriesState into secondState.
     */
    constructor(
        isLoadingState: MutableState<Boolean>,
        countriesState: MutableState<List<*>>,
        countries: List<*>,
        fieldsState: MutableState<List<*>>,
    ) : this(countries, fieldsState, isLoadingState, countriesState, 1)

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kind 0 takes a focus flag. Gaining focus clears the password error on both the
            // screen state and the field. Losing focus validates only if focusedState is true.
            0 -> {
                val viewModel = source as FennoRaViewModel
                val emailState = target as PasswordTextFieldState
                val focusedState = firstState as MutableState<Boolean>
                val isValidState = secondState as MutableState<Boolean>
                val hasFocus = value as Boolean
                if (hasFocus) {
                    viewModel.state.value =
                        (viewModel.state.value as FennoRaUiState).copy(isPassWordError = false)
                    emailState.setError(PasswordTextFieldErrorType.NONE)
                } else if (!hasFocus) {
                    if (focusedState.value as Boolean) emailState.validate(true)
                }
                // In either branch, isValidState ends up mirroring the focus flag.
                isValidState.value = hasFocus
                Unit
            }

            // Kind 1 receives the loaded fields list and publishes all three states together,
            // turning loading off.
            1 -> {
                val isLoadingState = firstState as MutableState<Boolean>
                val countriesState = secondState as MutableState<List<*>>
                val countries = source as List<String>
                val fieldsState = target as MutableState<List<*>>
                val fields = value as List<*>
                isLoadingState.value = false
                countriesState.value = countries
                fieldsState.value = fields
                Unit
            }

            else -> {
                // Unlike kinds 0 and 1, this branch returns a new DemographicsUiState rather than
                // Unit, based on updatedDemographicsState rather than the incoming state's own
                // info.
                val demographicsQuestionsIds = source as DemographicsQuestionsIds
                val updatedDemographicsState = target as DemographicsInfoUi
                val updatedConsentCheckState = firstState as CheckBoxItem
                val viewModel = secondState as DemographicsViewModel
                val uiState = value as DemographicsUiState
                // WHEEL_CONSENT stores the checkbox in consensuses and IRB_CONSENT in
                // irbConsensuses; any other question id ignores the input and returns the view
                // model's current state.
                when (demographicsQuestionsIds) {
                    DemographicsQuestionsIds.WHEEL_CONSENT -> {
                        uiState.copy(demographicsInfo = updatedDemographicsState.copy(consensuses = updatedConsentCheckState))
                    }

                    DemographicsQuestionsIds.IRB_CONSENT -> {
                        uiState.copy(demographicsInfo = updatedDemographicsState.copy(irbConsensuses = updatedConsentCheckState))

                    }

                    else -> viewModel.state.value as DemographicsUiState
                }
            }
        }
    }
}
