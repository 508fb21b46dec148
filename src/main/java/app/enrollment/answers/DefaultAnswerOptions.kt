package app.enrollment.answers

import app.enrollment6.EnrollmentOptionItem

/** The yes and no options of a question whose options the server does not send (their labels are the app's own). */
fun defaultAnswerOptions(): List<EnrollmentOptionItem> = listOf(
    EnrollmentOptionItem("yes", "", null, null),
    EnrollmentOptionItem("no", "", null, null),
)
