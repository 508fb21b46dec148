/*
 * Holds the selected special_condition string from a Gson-mapped response and makes it Parcelable.
 * The single nullable string is written with writeString and read back with readString, so null
 * survives the round trip without a separate flag, unlike the configs response. Equality and
 * hashing compare only that string, and a null value hashes to 0.
 */
package enrollment.specialcondition

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public class EnrollmentSpecialConditionDataResponse(@SerializedName("special_condition") public val specialCondition: String?) : Parcelable
{
    public class SpecialConditionDataResponseCreator : Parcelable.Creator<EnrollmentSpecialConditionDataResponse>
    {
        override fun createFromParcel(parcel: Parcel): EnrollmentSpecialConditionDataResponse
        {
            return EnrollmentSpecialConditionDataResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<EnrollmentSpecialConditionDataResponse?>
        {
            return arrayOfNulls(size)
        }
    }

    // The no-arg constructor yields a null specialCondition, which toString prints as
    // specialCondition=null.
    public constructor() : this(null)

    override fun describeContents(): Int
    {
        return 0
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other)
        {
            return true
        }
        else if (other !is EnrollmentSpecialConditionDataResponse)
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
        return if (this.specialCondition == null) 0 else this.specialCondition.hashCode()
    }

    override fun toString(): String
    {
        return "EnrollmentSpecialConditionDataResponse(specialCondition=" + this.specialCondition + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        // Paired with the single readString in createFromParcel, so the two must stay in step.
        out.writeString(this.specialCondition)
    }

    public companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentSpecialConditionDataResponse> = SpecialConditionDataResponseCreator()
    }
}
