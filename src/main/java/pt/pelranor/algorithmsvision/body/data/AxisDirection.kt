/*
 * Names the three body axes, each with index 0 to 2.
 */
package pt.pelranor.algorithmsvision.body.data

enum class AxisDirection(val index: Int) {
    LATERAL(0), UP(1), FRONTAL(2);

    companion object
}
