/*
 * Wraps the optional special_conditions block of a Gson-mapped response and carries it through
 * Android parcels. Nullness is encoded as a leading int flag: writeToParcel emits 0 for null, or 1
 * followed by the nested SpecialConditionOptions. The creator reads that flag back to decide
 * whether to delegate to SpecialConditionOptions.CREATOR. Equality, hashing and toString all go
 * through the single field.
 */
package enrollment.specialcondition

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public class EnrollmentSpecialConditionConfigsResponse(@SerializedName("special_conditions") public val specialConditions: SpecialConditionOptions?) : Parcelable
{
    public class SpecialConditionConfigsResponseCreator : Parcelable.Creator<EnrollmentSpecialConditionConfigsResponse>
    {
        override fun createFromParcel(parcel: Parcel): EnrollmentSpecialConditionConfigsResponse
        {
            // The flag must be read before any nested data, so this read order mirrors
            // writeToParcel exactly; a mismatch would misalign every later read from the parcel.
            return EnrollmentSpecialConditionConfigsResponse(if (parcel.readInt() == 0) null else SpecialConditionOptions.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<EnrollmentSpecialConditionConfigsResponse?>
        {
            return arrayOfNulls(size)
        }
    }

    // The no-arg constructor yields a null block, which hashes to 0 and parcels as a lone 0 flag.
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
        else if (other !is EnrollmentSpecialConditionConfigsResponse)
        {
            return false
        }

        if (this.specialConditions != other.specialConditions)
        {
            return false
        }

        return true
    }

    override fun hashCode(): Int
    {
        return if (this.specialConditions == null) 0 else this.specialConditions.hashCode()
    }

    override fun toString(): String
    {
        return "EnrollmentSpecialConditionConfigsResponse(specialConditions=" + this.specialConditions + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        val specialConditions: SpecialConditionOptions? = this.specialConditions

        if (specialConditions == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            specialConditions.writeToParcel(out, flags)
        }
    }

    public companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentSpecialConditionConfigsResponse> = SpecialConditionConfigsResponseCreator()
    }
}
