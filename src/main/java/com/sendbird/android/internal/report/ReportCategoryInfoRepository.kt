/*
 * Fetches the report categories through the request queue and caches them in memory. While the
 * cache is empty, each call sends a GetReportCategoriesRequest, and the success callback parses
 * the JSON into ReportCategoryInfo items and stores them. Once the cache is filled, calls answer
 * the handler at once from it. A failure passes the error to the handler and leaves the cache
 * empty, so the next call fetches again.
 */
package com.sendbird.android.internal.report

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getJsonArrayOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.toJsonObjectOrNull
import com.sendbird.android.channel.ReportCategoryInfo
import com.sendbird.android.handler.ReportCategoryInfoListHandler
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.channel.base.moderation.GetReportCategoriesRequest

internal class ReportCategoryInfoRepository(private val context: SendbirdContext) {
    private val cachedReportCategoryInfoList = mutableListOf<ReportCategoryInfo>()

    fun getReportCategoryInfoList(handler: ReportCategoryInfoListHandler?) {
        Logger.dev("getReportCategoryInfoList >> reportCategoryInfoList: $cachedReportCategoryInfoList")
        // Calls made before the first response arrives each send their own request.
        if (cachedReportCategoryInfoList.isEmpty()) {
            Logger.dev("request getReportCategoryInfoList api")
            val request = GetReportCategoriesRequest()
            context.requestQueue.send(request) { response ->
                when (response) {
                    is Response.Success -> {
                        val result = handleReportCategoryInfoResult(response.value)
                        synchronized(cachedReportCategoryInfoList) {
                            // This check repeats under the lock so that only the first response to
                            // arrive fills the list, and later responses cannot append duplicates.
                            if (cachedReportCategoryInfoList.isEmpty()) {
                                cachedReportCategoryInfoList.addAll(result)
                            }
                        }
                        // The handler receives the shared cached list itself.
                        handler?.onResult(cachedReportCategoryInfoList, null)
                    }
                    is Response.Failure -> {
                        handler?.onResult(null, response.e)
                    }
                }
            }
        } else {
            handler?.onResult(cachedReportCategoryInfoList, null)
        }
    }

    private fun handleReportCategoryInfoResult(
        jsonObject: JsonObject
    ): List<ReportCategoryInfo> {
        val categoryInfoList = mutableListOf<ReportCategoryInfo>()

        // A missing categories array yields an empty result, which leaves the cache empty so a
        // later call retries.
        val categoryArray = jsonObject.getJsonArrayOrDefault("categories", JsonArray())
        val categories = categoryArray.mapNotNull { it.toJsonObjectOrNull() }
        categories.forEach categoryInfo@{
            // Entries without a name are skipped, and custom defaults to false.
            val name = it.getStringOrNull("name") ?: return@categoryInfo
            val isCustom = it.getBooleanOrDefault("custom", false)
            categoryInfoList += ReportCategoryInfo.create(name, isCustom)
        }

        return categoryInfoList
    }
}
