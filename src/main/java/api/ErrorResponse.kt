package api

import k9.b_2

/**
 * Every field has a default, so an instance can be built with no fields present.
 */
open class ErrorResponse(
    @b_2(value = "error_code", alternate = ["code"]) val errorCode: Int = 0,
    @b_2("error_description") val errorDescription: String = "",
    val keyword: String = "",
    val data: Map<String, Any> = emptyMap()
) {
    companion object {
        /**
         * This also lists status, which the annotation on errorCode does not include.
         */
        val errorCodeKeys = listOf("error_code", "code", "status")
        val errorMessageKeys = listOf("error_description", "message")
        val dataKeys = listOf("data")
        val errorsKeys = listOf("errors")
        val keywordKeys = listOf("keyword")
    }
}
