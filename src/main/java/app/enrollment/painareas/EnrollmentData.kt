package app.enrollment.painareas

/** The pain areas (and their symptoms) the member already chose in this step. */
data class EnrollmentData(val painAreas: List<PainAreaSymptom>?)
