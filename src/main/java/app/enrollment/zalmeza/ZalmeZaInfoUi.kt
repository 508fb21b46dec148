package app.enrollment.zalmeza

import app.triage.model.QuestionAnswer

/** The vaginal-anatomy question as the step shows it (its options and the chosen one). */
data class ZalmeZaInfoUi(val questionAnswer: QuestionAnswer?)
