package enrollment.condition

import app.triage.model.QuestionAnswer

/** The condition question as the step shows it (its options and the chosen one). */
data class ConditionsInfoUi(val question: QuestionAnswer?)
