/*
 * Writes an int, then an Int? value, into a Parcel.
 */
package app.chat.modules

import android.os.Parcel

fun writeIntegerParcel(parcel: Parcel, i: Int, integer: Int?) {
            parcel.writeInt(i)
            // A null value throws after i has already been written.
            parcel.writeInt(integer!!.toInt())
        }
