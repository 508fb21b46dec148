/*
 * Builds a moment's session payload as JSON.
 */
package app.login.fragments

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.talratix.guarda.loki.moments.Moment
import loki.ai.response.BilateralLokiAiData

fun buildSessionJson(
        moment: Moment?,
        extra: JsonObject? = null,
        isAlternativeFlow: Boolean = false,
        customEvent: String? = null,
    ): String {
        // A null moment gives empty strings for both the moment and its unit type.
        val momentValue = moment?.moment?.value ?: ""
        val unitTypeValue = moment?.unitType?.value ?: ""

        val sessionJson =
            BilateralLokiAiData(
                momentValue,
                unitTypeValue,
                extra,
                if (isAlternativeFlow) {
                    "member_dismissed_phoenix"
                } else {
                    null
                },
                customEvent,
            )

        val gsonBuilder = Gson().newBuilder()
        // Nulls are serialized, so absent fields, such as the marker outside the alternative flow,
        // still appear as JSON null.
        gsonBuilder.serializeNulls()
        val gson = gsonBuilder.create()

        return gson.toJson(sessionJson)
    }
