/*
 * Holds a context and a projection naming only the "_id" column.
 */
package app.reminders

import android.content.Context

class ContentQueryHelper(val context: Context) {
    companion object {
        val PROJECTION: Array<String> = arrayOf("_id")
    }
}
