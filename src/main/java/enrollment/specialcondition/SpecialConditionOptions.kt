/*
 * Gson-mapped list of SpecialConditionOption entries under options, made Parcelable as a
 * length-prefixed sequence. writeToParcel emits the count and then delegates each element to its
 * own writeToParcel. The creator reads the count, presizes an ArrayList and rebuilds that many
 * options through SpecialConditionOption.CREATOR. Equality and hashing defer to the list itself,
 * so element order matters.
 */
package enrollment.specialcondition

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public class SpecialConditionOptions(@SerializedName("options") public val options: List<SpecialConditionOption>) : Parcelable
{
    public class SpecialConditionOptionsCreator : Parcelable.Creator<SpecialConditionOptions>
    {
        override fun createFromParcel(parcel: Parcel): SpecialConditionOptions
        {
            val readInt: Int = parcel.readInt()

            val list: ArrayList<SpecialConditionOption> = ArrayList<SpecialConditionOption>(readInt)
            var i: Int = 0

            // Loops exactly readInt times, so a count of 0 yields an empty list, and a count of 2
            // consumes two key and label string pairs.
            while (i != readInt)
            {
                list.add(SpecialConditionOption.CREATOR.createFromParcel(parcel))
                ++i
            }

            return SpecialConditionOptions(list)
        }

        override fun newArray(size: Int): Array<SpecialConditionOptions?>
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
        else if (other !is SpecialConditionOptions)
        {
            return false
        }

        if (this.options != other.options)
        {
            return false
        }

        return true
    }

    override fun hashCode(): Int
    {
        return this.options.hashCode()
    }

    override fun toString(): String
    {
        return "SpecialConditionOptions(options=" + this.options + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        // size first, then each option in order
        out.writeInt(this.options.size)
        val iterator: Iterator<SpecialConditionOption> = this.options.iterator()

        while (iterator.hasNext())
        {
            // Each element writes its key and label strings, matching the pairs the creator
            // consumes.
            iterator.next().writeToParcel(out, flags)
        }
    }

    public companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialConditionOptions> = SpecialConditionOptionsCreator()
    }
}
