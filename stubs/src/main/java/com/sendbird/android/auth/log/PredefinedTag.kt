// Stand-in for the Sendbird Chat SDK (not served): the log tags Logger's callers name.
package com.sendbird.android.auth.log

enum class PredefinedTag(private val suffix: String?) {
    DEFAULT(null), API("API"), CONNECTION("CONNECTION"), DB("DB"), MESSAGE_SYNC("MESSAGE_SYNC"), PINGER("PINGER");

    fun tag(): String = if (suffix == null) "Sendbird" else "Sendbird-$suffix"
}
