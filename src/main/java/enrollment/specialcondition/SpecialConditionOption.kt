/*
 * One selectable special condition, a key and a label read by Gson, made Parcelable by writing key
 * then label as strings. The creator reads them back in the same order and asserts each is
 * non-null, so both fields must hold strings before parcelling. Equality requires a matching key
 * and label, and the hash combines them as key hash times 31 plus label hash.
 */
package enrollment.specialcondition

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public class SpecialConditionOption(@SerializedName("key") public val key: String, @SerializedName("label") public val label: String) : Parcelable
{
    public class SpecialConditionOptionCreator : Parcelable.Creator<SpecialConditionOption>
    {
        override fun createFromParcel(parcel: Parcel): SpecialConditionOption
        {
            // Read order must match writeToParcel, key first and then label; a null string read
            // here throws NullPointerException.
            return SpecialConditionOption(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SpecialConditionOption?>
        {
            return arrayOfNulls(size)
        }
    }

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
        else if (other !is SpecialConditionOption)
        {
            return false
        }
        val that: SpecialConditionOption = other

        if (this.key != that.key)
        {
            return false
        }
        else if (this.label != that.label)
        {
            return false
        }

        return true
    }

    override fun hashCode(): Int
    {
        return (this.key.hashCode() * 31) + this.label.hashCode()
    }

    override fun toString(): String
    {
        return "SpecialConditionOption(key=" + this.key + ", label=" + this.label + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeString(this.key)
        out.writeString(this.label)
    }

    public companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialConditionOption> = SpecialConditionOptionCreator()
    }
}
