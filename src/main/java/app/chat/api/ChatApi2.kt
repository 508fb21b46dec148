/*
 * Retrofit suspend endpoints for chat: chat config for a user, file upload, a signed download URL
 * for a file, and member info. Each returns a Retrofit Response, so callers check the success flag
 * and body themselves.
 */
package app.chat.api

import app.chat.highlight.ChatHighlightResponse
import app.signedurl.SignedUrlResponse
import app.upload2.UploadFilesResponse
import chat.configs.ChatConfigsResponse
import requestparams.PlainMethodMarker
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ChatApi2 {

    @GET("v1/chat/config")
    suspend fun getChatConfig(@Query("chat_user_uuid") accountId: String): Response<ChatConfigsResponse>

    /**
     * Multipart upload in which the file, channel UUID and user UUID are sent as three separate
     * parts that the caller must build.
     */
    @PlainMethodMarker
    @Multipart
    @POST("v1/files")
    suspend fun uploadFile(
        @Part multiPartFilePart: MultipartBody.Part,
        @Part channelUuidMultiPartBody: MultipartBody.Part,
        @Part userUuidMultiPartBody: MultipartBody.Part
    ): Response<UploadFilesResponse>

    @GET("v1/files/download-url")
    suspend fun getFileDownloadUrl(
        @Query("user_uuid") userUuid: String,
        @Query("file_uuid") fileUuid: String,
    ): Response<SignedUrlResponse>

    @GET("v3/member-info")
    suspend fun getMemberInfo(): Response<ChatHighlightResponse>

}
