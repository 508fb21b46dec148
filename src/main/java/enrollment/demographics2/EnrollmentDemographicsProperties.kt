package enrollment.demographics2

/** The demographics step's properties: which of its questions the step asks (null when the server sends none). */
data class EnrollmentDemographicsProperties(val stepQuestions: StepQuestions?)
