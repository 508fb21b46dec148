/*
 * Wraps a byte array as a Parcelable value with content-based equality and hashing and a hex
 * toString, plus copy and slice helpers that return new instances. The bytes go into a Parcel as
 * one byte array and are read back the same way, so a parcel round trip gives an equal instance.
 */
package ble.data

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

class DataByteArray(val value: ByteArray) : Parcelable{

    /**
     * Fixed at construction, which holds because an array's length never changes even if its bytes
     * do.
     */
    val size:Int = value.size;

    constructor(): this(ByteArray(0))



    companion object CREATOR  :Parcelable.Creator<DataByteArray>{

        override fun createFromParcel(parcel: Parcel): DataByteArray {
             // The !! throws if the parcel holds a null array at the current read position.
             return DataByteArray(value = parcel.createByteArray()!!)
        }

        override fun newArray(size: Int): Array<out DataByteArray?>? {
           return arrayOfNulls<DataByteArray>(size)
        }
    }

    fun copy(): DataByteArray = DataByteArray(value.copyOf())

    // Returns at most (stop - 3) bytes starting at start, or an empty array when start is past the end.
    fun slice(start: Int, stop : Int): DataByteArray = if   (size -start > 0) {
        // Example with size 10, start 2, stop 5: 8 > 2, so bytes at indices 2 and 3 are returned.
        if(size - start > (stop - 3)){
            DataByteArray(value.sliceArray(start..< start + stop - 3))
        }else { DataByteArray(value.sliceArray(start..<size)) }
    } else {
        DataByteArray()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean{
        if (this === other)return true
        if (other?.javaClass != DataByteArray::class.java)
            return false
        other as DataByteArray
        // Two instances over different arrays with the same bytes are equal, which matches the
        // content hash below.
        if (!value.contentEquals(other.value)) return false
        return true
    }
    override fun hashCode(): Int {
        return value.contentHashCode()
    }

    override fun toString(): String =
        "(0x) " +
                value.joinToString(":") {
                    // Each byte becomes two uppercase hex digits; bytes 1 and -1 give "(0x)
                    // 01:FF".
                    String.format(Locale.ROOT, "%02X", it)
                }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByteArray(value)
    }

}
