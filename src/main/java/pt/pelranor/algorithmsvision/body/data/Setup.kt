/*
 * Lists recordable body setups by numeric code and derives tracker count, body sides and camera
 * use from their optional body info.
 */
package pt.pelranor.algorithmsvision.body.data

import pt.pelranor.algorithmsvision.body.database.BodyInfo

/**
 * Body configurations that can be recorded, each backed by the body info describing its trackers.
 */
enum class Setup(val code: Int, val bodyInfo:BodyInfo?) {

    UNDEFINED(0, null),
    LEFT_HAND(101, BodyInfo.LEFT_HAND),
    RIGHT_HAND(102, BodyInfo.RIGHT_HAND),
    FULL_BODY(103, BodyInfo.FULL_BODY),
    FULL_BODY_HANDS(107, BodyInfo.FULL_BODY_HANDS);

    val numberOfTrackers: Int get() {
        return bodyInfo?.numberOfTrackers ?: 0
    }

    /**
     * Throws for UNDEFINED, whose bodyInfo is null, while numberOfTrackers and usesCamera fall
     * back to 0 and false.
     */
    val bodySides get() = bodyInfo!!.bodySides

    val bodySidesArray get() = bodySides.toTypedArray()

    val newBody
        get(): Body = Body(this)

    /**
     * Every entry returns the same set: all values except UNDEFINED.
     */
    val definedValues get() = values().filter { it != UNDEFINED }.toSet()

    fun usesCamera(): Boolean {
        return bodyInfo?.usesCamera() == true
    }

    companion object

}
