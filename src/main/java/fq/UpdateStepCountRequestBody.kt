package fq

import k9.b_2

/**
 * Nothing here rejects an empty list or duplicate dates.
 */
internal data class UpdateStepCountRequestBody(
    @b_2("data")
    val data: List<StepCountData>,
)
