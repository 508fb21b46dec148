/*
 * Gson payload carrying one chosen condition key, serialized as special_condition. The init block
 * stores the constructor parameter in a private non-null field, so equality and hashing compare
 * that string alone.
 */
package enrollment.specialcondition

import com.google.gson.annotations.SerializedName

public class EnrollmentSpecialConditionRequestBodyData(selectedSpecialCondition: String)
{
    @SerializedName(value = "special_condition")
    private val specialCondition: String

    init
    {
        this.specialCondition = selectedSpecialCondition
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other)
        {
            return true
        }
        else if (other !is EnrollmentSpecialConditionRequestBodyData)
        {
            return false
        }

        if (this.specialCondition != other.specialCondition)
        {
            return false
        }

        return true
    }

    override fun hashCode(): Int
    {
        return this.specialCondition.hashCode()
    }

    override fun toString(): String
    {
        // toString labels the field by the constructor name selectedSpecialCondition, not by its
        // JSON key.
        return "EnrollmentSpecialConditionRequestBodyData(selectedSpecialCondition=" + this.specialCondition + ")"
    }
}
