package app.mapper

import E6.k_2
import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri

class ResourceIdToUriMapper : Mapper<Int, Uri?> {
    override fun map(value: Int, routeLambda: k_2): Uri? {
        val resId = value
        val context = routeLambda.a

        return try {
            if (context.resources.getResourceEntryName(resId) != null)
                Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resId")
            else null
        } catch (e: Resources.NotFoundException) {
            null
        }
    }
}
