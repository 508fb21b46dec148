/*
 * A request body that Gson serialises with a single complete_program flag.
 */
package app.data.responses

import com.google.gson.annotations.SerializedName

data class ProgramTransitionBody(
    @SerializedName("complete_program")
    val completeProgram: Boolean
)
