package app.signedurl

/** The answer of ChatApi2.getFileDownloadUrl (GET v1/files/download-url); no caller reads a field yet. */
class SignedUrlResponse
