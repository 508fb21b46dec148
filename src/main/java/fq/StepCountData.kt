package fq

import k9.b_2

/**
 * One element of UpdateStepCountRequestBody.data, pairing a date with steps.
 */
internal data class StepCountData(
    @b_2("date")
    val date: String,
    @b_2("steps")
    val steps: Int,
)
