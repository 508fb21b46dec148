/*
 * Holds the JSON body that reports a computer-vision session as finished, with Gson key names set
 * per field. hashCode and toString are overridden so both list the account, program and result
 * identifiers first; equals, copy and the component functions remain the data-class versions.
 */
package app.exercise2

import com.google.gson.annotations.SerializedName

data class CvSessionFinishedRequestBody(
    @SerializedName("cooldowns_time")
    val cooldownsTime: Int,

    @SerializedName("util_session_time")
    val utilSessionTime: Int,

    @SerializedName("account_uuid")
    val accountUuid: String,

    @SerializedName("program_uuid")
    val programUuid: String,

    @SerializedName("session_result_uuid")
    val sessionResultUuid: String,

    @SerializedName("group")
    val group: String,

    @SerializedName("finished_at")
    val finishedAt: String
) {

    // Fields are combined in request order, not constructor order
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field; the Int fields are added directly
        // because an Int's hash is its own value. All seven fields take part, matching the
        // generated equals, so equal bodies hash alike.
        var result = accountUuid.hashCode()
        result = 31 * result + programUuid.hashCode()
        result = 31 * result + sessionResultUuid.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + cooldownsTime
        result = 31 * result + utilSessionTime
        result = 31 * result + finishedAt.hashCode()
        return result
    }

    /**
     * Lists the fields in the same order as hashCode rather than constructor order.
     */
    override fun toString(): String =
        "CvSessionFinishedRequestBody(accountUuid=$accountUuid, programUuid=$programUuid, " +
            "sessionResultUuid=$sessionResultUuid, group=$group, cooldownsTime=$cooldownsTime, " +
            "utilSessionTime=$utilSessionTime, finishedAt=$finishedAt)"
}
