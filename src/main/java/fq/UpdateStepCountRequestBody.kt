/*
 * Wraps daily step totals under a single data key for upload.
 */
package fq

import com.google.gson.annotations.SerializedName

data class UpdateStepCountRequestBody(
    @SerializedName("data")
    val data: List<StepCountData>,
)
