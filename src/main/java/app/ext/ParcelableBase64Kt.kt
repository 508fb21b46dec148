/*
 * Converts Parcelables to raw bytes and back through a pooled Parcel, with Base64 wrappers that
 * turn navigation directions into strings.
 */
package app.ext

import android.os.Parcel
import android.os.Parcelable
import app.navigation18.NavDirection
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@OptIn(ExperimentalEncodingApi::class)
fun NavDirection.NavigateToActivityDirection.encodeBase64(): String = Base64.Default.encode(toParcelBytes())

fun <T : Parcelable> T.toParcelBytes(): ByteArray {
  val parcel = Parcel.obtain()
  writeToParcel(parcel, 0)
  val bytes = parcel.marshall()
  // The marshalled bytes are taken before the parcel goes back to the pool.
  parcel.recycle()
  return bytes
}

@OptIn(ExperimentalEncodingApi::class)
fun String.decodeBase64(): Parcelable =
  Base64.Default.decode(this).parcelableFromBytes(NavDirection.NavigateToActivityDirection::class.java)

fun <T : Parcelable> ByteArray.parcelableFromBytes(clazz: Class<T>): T {
  val parcel = Parcel.obtain()
  try {
    parcel.unmarshall(this, 0, size)
    // Unmarshall leaves the position at the end, so it is rewound for the creator to read from the
    // first byte.
    parcel.setDataPosition(0)
    @Suppress("UNCHECKED_CAST")
    val creator = clazz.getField("CREATOR")[null] as Parcelable.Creator<T>
    return creator.createFromParcel(parcel)
  } finally {
    parcel.recycle()
  }
}
