package app.mapper

import coil.request.Options
import android.content.ContentResolver
import android.net.Uri

class ResourceUriToUriMapper : Mapper<Uri, Uri?> {
    override fun map(value: Uri, routeLambda: Options): Uri? {
        val uri = value

        if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val authority = uri.authority
            // Only the two-segment type/name form is converted, so an id-based URI with a single
            // path segment also yields null.
            if (authority != null && !authority.isBlank() && uri.pathSegments.size == 2) {
                val packageName = uri.authority.orEmpty()
                val r = routeLambda.context.packageManager.getResourcesForApplication(packageName)
                val segments = uri.pathSegments
                val id = r.getIdentifier(segments[1], segments[0], packageName)
                // getIdentifier returns 0 for an unknown type or name, so such a URI throws
                // IllegalStateException instead of producing a result.
                check(id != 0) { "Invalid android.resource URI: $uri" }
                return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$id")
            }
        }

        return null
    }
}
