/*
 * Builds the full URL for GET and DELETE requests by URL-encoding each single-valued and
 * list-valued parameter and appending them to url as a query string. The two getters behave the
 * same apart from their receiver type.
 */
@file:JvmName("RequestKt")

package com.sendbird.android.auth.network.commands

import com.sendbird.android.auth.internal.utils.toQueryString
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8

internal val GetRequest.queryUrl: String
    get() {
        val requestParams = hashMapOf<String, String>()
        params?.onEach { entry ->
            val key = entry.key.urlEncodeUtf8() ?: return@onEach
            val value = entry.value.urlEncodeUtf8() ?: return@onEach
            requestParams[key] = value
        }
        // List-valued entries are written after the single values, so a key present in both keeps
        // the list's encoded value.
        paramsWithListValue.onEach { (key, values) ->
            val encodedKey = key.urlEncodeUtf8() ?: return@onEach
            val encodedValues = values.urlEncodeUtf8() ?: return@onEach
            requestParams[encodedKey] = encodedValues
        }
        // With no usable parameters the bare url is returned, with no trailing question mark.
        return if (requestParams.isNotEmpty()) {
            val query = requestParams.toQueryString()
            "$url?$query"
        } else {
            url
        }
    }

internal val DeleteRequest.queryUrl: String
    get() {
        val requestParams = hashMapOf<String, String>()
        params?.onEach { entry ->
            val key = entry.key.urlEncodeUtf8() ?: return@onEach
            val value = entry.value.urlEncodeUtf8() ?: return@onEach
            requestParams[key] = value
        }
        paramsWithListValue.onEach { (key, values) ->
            val encodedKey = key.urlEncodeUtf8() ?: return@onEach
            val encodedValues = values.urlEncodeUtf8() ?: return@onEach
            requestParams[encodedKey] = encodedValues
        }
        return if (requestParams.isNotEmpty()) {
            val query = requestParams.toQueryString()
            "$url?$query"
        } else {
            url
        }
    }
