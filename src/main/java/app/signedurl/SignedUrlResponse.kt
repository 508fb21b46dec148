package app.signedurl

import com.google.gson.annotations.SerializedName

/** The answer of ChatApi2.getFileDownloadUrl (GET v1/files/download-url): where the file is to be fetched. */
data class SignedUrlResponse(
    @SerializedName("signed_url") val signedUrl: String?,
)
