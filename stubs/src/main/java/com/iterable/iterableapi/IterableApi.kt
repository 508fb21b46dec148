// Stand-in for the Iterable Android SDK (not served): the marketing-messages client. There is
// no Iterable server here, so it keeps what the app reports (the push opens) in memory.
package com.iterable.iterableapi

import org.json.JSONObject

class IterableApi private constructor() {

    /** One tracked open of a push: its campaign, template, message and extra fields. */
    class PushOpen(val campaignId: Int, val templateId: Int, val messageId: String, val dataFields: JSONObject?)

    private val opens = mutableListOf<PushOpen>()

    /** The push opens tracked so far, oldest first. */
    val pushOpens: List<PushOpen> get() = synchronized(opens) { opens.toList() }

    fun trackPushOpen(campaignId: Int, templateId: Int, messageId: String, dataFields: JSONObject?) {
        synchronized(opens) { opens.add(PushOpen(campaignId, templateId, messageId, dataFields)) }
    }

    companion object {
        @JvmField
        val sharedInstance = IterableApi()

        @JvmStatic
        fun getInstance(): IterableApi = sharedInstance
    }
}
