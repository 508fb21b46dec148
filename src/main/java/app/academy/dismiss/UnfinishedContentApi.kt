/*
 * Retrofit interface that POSTs an item as a JSON body to the unfinished-content dismiss path and
 * returns the response list of academy items.
 */
package app.academy.dismiss

import academy3.AcademyItem
import requestparams.LanguageParameter
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UnfinishedContentApi {

    @POST("v1/academy/unfinished-content/dismiss")
    @LanguageParameter
    suspend fun dismissContent(@Body unfinishedItemDismissBody: UnfinishedContentItemDismissBody): Response<List<AcademyItem>>
}
