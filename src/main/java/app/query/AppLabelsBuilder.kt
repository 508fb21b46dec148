/*
 * Appends one context-menu item for each activity that resolveQuery returns for the context,
 * framed by separators, to the builder's items.
 */
package app.query

import androidx.compose.ui.text.TextRange
import android.content.Context
import android.content.pm.ResolveInfo
import contextmenu.ContextMenuDivider
import contextmenu.IntKey
import contextmenu.TextContextMenuItem
import menuscope.ActivityQuery

object AppLabelsBuilder {
    @JvmStatic
    fun appendAppLabels(
        builder: ActivityQuery,
        context: Context,
        args: Boolean,
        actionTitle: String,
        iconColor: Long
    ) {
        if (TextRange.c(iconColor)) return
        // An empty title adds nothing, even when activities exist.
        if (actionTitle.length == 0) return
        val pm = context.packageManager
        val activities = ResolverHolder.resolveQuery.invoke(context) as List<*>
        // With no activities, no separators are added either.
        if (activities.isNotEmpty()) {
            val items = builder.items
            val separator = ContextMenuDivider.SEPARATOR
            items.add(separator)
            for (i in 0 until activities.size) {
                // Entries must be ResolveInfo, or the cast throws.
                val app = activities[i] as ResolveInfo
                // Keys are list positions 0 to n-1. Labels come from the package manager, and each
                // action gets the same context, args, title and color.
                items.add(
                    TextContextMenuItem(
                        IntKey(i),
                        app.loadLabel(pm).toString(),
                        0,
                        ActivitiesDays(context, app, args, actionTitle, iconColor)
                    )
                )
            }
            items.add(separator)
        }
    }
}
