package enrollment.painareas

import app.enrollment.painareas.EnrollmentPainArea
import app.enrollment.painareas.EnrollmentSymptomDescription
import uistate.UiState
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast

/**
 * Holds everything the pain-area screen reads: loading, submitting and error flags, the toast to
 * show, the list of areas, the area whose sheet is open, and at most one chosen symptom per area,
 * since the map allows one value per key.
 */
data class PainAreasUiState(
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val hasError: Boolean = false,
    val isToShowToast: Boolean = false,
    val activeToast: EnrollmentToast? = null,
    val painAreaList: List<EnrollmentPainArea> = emptyList(),
    val openPainArea: EnrollmentPainArea? = null,
    val selectedPainSymptom: Map<EnrollmentPainArea, EnrollmentSymptomDescription> = emptyMap(),
    val isToShowRequiredFieldError: Boolean = false,
) : UiState()
