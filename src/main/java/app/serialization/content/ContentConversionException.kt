package app.serialization.content

/**
 * Base error for failed content conversion.
 */
public open class ContentConversionException(message: String?, cause: Throwable?) : Exception(message, cause)
