/*
 * Parses the string with Uri.parse; the options are never read.
 */
package app.mapper

import coil.request.Options
import android.net.Uri

class StringToUriMapper : Mapper<String, Uri> {
    override fun map(value: String, routeLambda: Options): Uri = Uri.parse(value)
}
