package app.mapper

import E6.k_2
import android.net.Uri

class StringToUriMapper : Mapper<String, Uri> {
    /**
     * Uri.parse does not validate, so malformed input still yields a Uri.
     */
    override fun map(value: String, routeLambda: k_2): Uri = Uri.parse(value)
}
