package gardenex

import app.triage.model.QuestionAnswer

/** The call-preference question as the step shows it (its options and the chosen one). */
data class GardeNexInfoUi(val gardeNexQuestion: QuestionAnswer)
