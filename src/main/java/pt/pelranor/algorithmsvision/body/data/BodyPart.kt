/*
 * Body regions with integer codes, looked up by case-insensitive name or by code, returning null
 * when nothing matches. The codes do not follow declaration order.
 */
package pt.pelranor.algorithmsvision.body.data

enum class BodyPart(val code: Int) {
    HEAD(1),
    UPPER_LIMB(2),
    LOWER_LIMB(3),
    CHEST(5),
    NONE(4);

    fun valueOfString(bodySideString: String): BodyPart? {
        for (side in values()) {
            if (side.toString().equals(bodySideString, ignoreCase = true)) {
                return side
            }
        }

        return null
    }

    fun valueOf(code: Int): BodyPart? {
        for (side in values()) {
            if (side.code == code) {
                return side
            }
        }
        return null
    }
}
