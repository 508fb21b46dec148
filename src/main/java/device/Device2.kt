/*
 * A parcelable device type that exposes only a name, which may be null.
 */
package device

import android.os.Parcelable

interface Device2 : Parcelable {
    val name: String?
}
