package app.serialization.content

/**
 * Content could not be deserialized.
 * The original exception is [cause].
 */
public class DeserializationFailure(
    message: String,
    cause: Throwable?,
) : ContentConversionException(message, cause)
