/*
 * Gson request body pairing an integer version with the special-condition payload under the keys
 * version and data. Both fields are private, so they reach the wire only through Gson's field
 * serialization, and equality needs both to match.
 */
package enrollment.specialcondition

import com.google.gson.annotations.SerializedName

public class EnrollmentSpecialConditionRequestBody(
    @SerializedName("version") private val version: Int,
    @SerializedName("data") private val data: EnrollmentSpecialConditionRequestBodyData
)
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other)
        {
            return true
        }
        else if (other !is EnrollmentSpecialConditionRequestBody)
        {
            return false
        }
        val that: EnrollmentSpecialConditionRequestBody = other

        if (this.version != that.version)
        {
            return false
        }
        else if (this.data != that.data)
        {
            return false
        }

        return true
    }

    override fun hashCode(): Int
    {
        val version: Int = this.version
        // Combines the two fields with a multiplier of 31, e.g. version 2 gives 62 plus the hash
        // of data.
        return (version * 31) + this.data.hashCode()
    }

    override fun toString(): String
    {
        return "EnrollmentSpecialConditionRequestBody(version=" + this.version + ", data=" + this.data + ")"
    }
}
