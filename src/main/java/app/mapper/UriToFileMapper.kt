/*
 * Gives a File for a URI with no scheme or the file scheme that also passes the helper checks on
 * the URI, its path and its path segments; anything else yields null.
 */
package app.mapper

import E6.k_2
import J6.i_2
import TJ.u_2
import android.net.Uri
import java.io.File
import nL.t_2

class UriToFileMapper : Mapper<Uri, File?> {
    override fun map(value: Uri, routeLambda: k_2): File? {
        val uri = value
        return if (
            !i_2.d(uri) &&
            (uri.scheme == null || uri.scheme == "file") &&
            t_2.j0(uri.path.orEmpty(), '/') &&
            u_2.h0(uri.pathSegments) != null
        ) {
            // A schemeless URI becomes a File of the whole URI string, while a file URI uses only
            // its path.
            if (uri.scheme != "file") File(uri.toString()) else uri.path?.let { File(it) }
        } else {
            null
        }
    }
}
