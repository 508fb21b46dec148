/*
 * Holds a UIKit configuration as the serialized string of the given JSON object, captured once at
 * construction.
 */
package com.sendbird.android.config

import com.google.gson.JsonObject

class UIKitConfiguration(obj: JsonObject) {
    private val jsonPayload: String = obj.toString()

    /**
     * Returns the underlying JSON payload.
     */
    fun getJsonPayload(): String = jsonPayload

    override fun toString(): String {
        return "UIKitConfiguration(jsonPayload='$jsonPayload')"
    }
}
