// Stand-in for the Sendbird Chat SDK (not served): the current user's unread message counts, updated from the socket.
package com.sendbird.android.auth.user

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

class AuthUnreadMessageCount {
    var groupChannelCount: Int = 0
        private set
    var feedChannelCount: Int = 0
        private set
    private val customTypes = ConcurrentHashMap<String, Int>()
    val customTypeUnreadCountMap: Map<String, Int> get() = HashMap(customTypes)

    /** Takes the counts of an unread-count command; tells whether anything changed. */
    @Synchronized
    internal fun update(command: JsonObject): Boolean {
        // The counts sit under "unread_cnt" when the command nests them, else at its top level.
        val json = command.get("unread_cnt")?.takeIf { it.isJsonObject }?.asJsonObject ?: command
        var changed = false
        val all = json.get("all")?.takeIf { it.isJsonPrimitive }?.asInt
        if (all != null && all != groupChannelCount) {
            groupChannelCount = all
            changed = true
        }
        val feed = json.get("feed")?.takeIf { it.isJsonPrimitive }?.asInt
        if (feed != null && feed != feedChannelCount) {
            feedChannelCount = feed
            changed = true
        }
        json.get("custom_types")?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.forEach { (key, value) ->
            val count = value.takeIf { it.isJsonPrimitive }?.asInt ?: 0
            if (customTypes.put(key, count) != count) changed = true
        }
        return changed
    }

    @Synchronized
    internal fun init() {
        groupChannelCount = 0
        feedChannelCount = 0
        customTypes.clear()
    }

    override fun toString(): String =
        "AuthUnreadMessageCount(groupChannelCount=$groupChannelCount, feedChannelCount=$feedChannelCount, customTypes=$customTypes)"
}
