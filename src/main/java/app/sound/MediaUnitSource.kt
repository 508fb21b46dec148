package app.sound

import app.media2.MediaUnit

/**
 * Interface to define a source of a MediaUnit.
 */
interface MediaUnitSource {
    /**
     * toMediaUnit copies these two values and always sets phoenix to true.
     */
    val mediaId: String
    val mediaUri: String

    /**
     * Convert the source to a MediaUnit
     * @return the MediaUnit
     */
    fun toMediaUnit(): MediaUnit = MediaUnit(
        id = mediaId,
        uri = mediaUri,
        isPhoenix = true
    )
}
