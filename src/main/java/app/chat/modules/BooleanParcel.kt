/*
 * Writes a Boolean to a Parcel as an int.
 */
package app.chat.modules

import android.os.Parcel

fun writeBooleanParcel(parcel: Parcel, i: Int, b1: Boolean?) {
            parcel.writeInt(i)
            // True writes 1 and false 0; null throws.
            parcel.writeInt(if (b1!!) 1 else 0)
        }
