/*
 * Lists the installed activities that can open a mailto: link, which are the mail apps.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri

fun Context.queryMailApps(): List<ResolveInfo> {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"))
    return packageManager.queryIntentActivities(intent, 0)
}
