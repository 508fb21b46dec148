/*
 * Rebuilds the pain-area screen state from a configuration and loaded enrollment data. invoke
 * casts first to EnrollmentPainAreasConfigs, second to EnrollmentPainAreas and its argument to
 * PainAreasUiState. It builds the full pain-area list from the configured options, then resolves
 * the saved area and symptom pairs against those same options. It returns a copy of the UI state
 * with both loading flags cleared and both lists replaced.
 */
package app.callbacks2

import app.enrollment.painareas.EnrollmentPainArea
import app.enrollment.painareas.EnrollmentPainAreas
import app.enrollment.painareas.EnrollmentPainAreasConfigs
import app.enrollment.painareas.EnrollmentSymptomDescription
import app.enrollment.painareas.KeyOptionConfig
import enrollment.painareas.PainAreasUiState

/**
 * Function object whose caseId decides how first, second and the argument are cast. A mismatched
 * type throws ClassCastException. The pain-area case stays here; the R8-merged other cases
 * (0 to 4) stand in StateUpdateHandlerOtherJobs.
 */
class StateUpdateHandler(val caseId : Int,val first:Any?,val second:Any?) : (Any?) -> Any? {

    /**
     * The when has only an else branch, so every caseId runs the same pain-area update.
     */
    override fun invoke(it: Any?): Any? {
        when(caseId){
            else ->{
                val data = second as EnrollmentPainAreas
                val config = first as EnrollmentPainAreasConfigs
                val uiState = it as PainAreasUiState

                // Images are kept except for Bloom members. Every pain area gets the full
                // symptom list.
                val icons = !data.isBloom

                // Each configured pain area becomes one EnrollmentPainArea in option order. Each
                // one gets its own ArrayList of every configured symptom, so the lists are not
                // shared between areas.
                val _painAreas = config.painAreas.options.map { t: KeyOptionConfig ->
                    EnrollmentPainArea(
                        key = t.key,
                        text = t.text,
                        image = t.image.takeIf { icons },
                        descriptions = ArrayList(config.symptoms.options.map { symptom: KeyOptionConfig ->
                            EnrollmentSymptomDescription(
                                key = symptom.key,
                                text = symptom.text
                            )
                        }),
                    )
                }

                // A null or empty selection gives an empty map. A selection whose area matches no
                // pain area is skipped, and an unknown symptom maps its area to null.
                val selectedSymptoms = data.data?.painAreas
                val description: Map<EnrollmentPainArea, EnrollmentSymptomDescription?> =
                    if (selectedSymptoms != null && selectedSymptoms.isNotEmpty()) {
                        // LinkedHashMap keeps the order of the saved selections. Keys are freshly
                        // built, so whether two selections for one area collapse into one entry
                        // depends on EnrollmentPainArea equality; if they do, the later symptom
                        // replaces the earlier one.
                        val selected = LinkedHashMap<EnrollmentPainArea, EnrollmentSymptomDescription?>()
                        for (selectedSymptom in selectedSymptoms) {
                            // When options repeat a key, firstOrNull takes the first match. The
                            // area is rebuilt the same way as in the list above.
                            val painArea = config.painAreas.options
                                .firstOrNull { option -> option.key == selectedSymptom.area }
                                ?.let { t ->
                                    EnrollmentPainArea(
                                        key = t.key,
                                        text = t.text,
                                        image = t.image.takeIf { icons },
                                        descriptions = ArrayList(config.symptoms.options.map { symptom ->
                                            EnrollmentSymptomDescription(
                                                key = symptom.key,
                                                text = symptom.text
                                            )
                                        })
                                    )
                                }
                            if (painArea != null) {
                                // A null value stored here is removed by filterValues at the end,
                                // so an area with an unknown symptom is missing from
                                // selectedPainSymptom. Example: saved pairs (A, s1), (B, unknown)
                                // and (Z, s1), with Z not configured, give {A: s1}.
                                selected[painArea] = config.symptoms.options
                                    .firstOrNull { option -> option.key == selectedSymptom.symptom }
                                    ?.let { symptom ->
                                        EnrollmentSymptomDescription(
                                            key = symptom.key,
                                            text = symptom.text
                                        )
                                    }
                            }
                        }
                        selected
                    } else {
                        emptyMap()
                    }

                // filterValues drops every null, which is why the cast to a map of non-null
                // descriptions holds. painAreaList is the full configured list, not only the
                // selected areas.
                return uiState.copy(
                    isLoading = false,
                    isSubmitting = false,
                    painAreaList = _painAreas,
                    selectedPainSymptom = description.filterValues { it != null } as Map<EnrollmentPainArea, EnrollmentSymptomDescription>
                )
            }
        }
        return Unit
    }

}
