/*
 * Lists the per-frame input states, each with a one-letter short name; the OK-prefixed states set
 * isOK true and the other four set it false.
 */
package pt.pelranor.algorithmsvision.vision

enum class VisionInputStatus (val shortName: String, val isOK: Boolean) {
    OK("O", true),
    OK_OUT_OF_FRAME("F", true),
    OK_NOT_STANDING("T", true),
    OK_MOVING("M", true),
    OK_FACING_AWAY_FROM_CAMERA("C", true),
    NO_LANDMARKS("X", false),
    WRONG_NUMBER_LANDMARKS("N", false),
    MISSING_INFORMATION("I", false),
    WRONG_SIDE("S", false),
    OK_NO_HAND_LANDMARKS("E", true),
    OK_NO_POSE_LANDMARKS("P", true);

    companion object {

    }

}
