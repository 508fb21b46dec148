/*
 * Records one calibration outcome in four optional fields, each defaulting to null, and compares
 * instances by value across all four fields.
 */
package app.sensor

class CalibrationDataLog(
    val relaxValue: Double? = null,
    val contractionRange: Double? = null,
    val reason: String? = null,
    val isCalibrationSuccessful: Boolean? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalibrationDataLog) return false

        if (relaxValue != other.relaxValue) return false
        if (contractionRange != other.contractionRange) return false
        if (reason != other.reason) return false
        return isCalibrationSuccessful == other.isCalibrationSuccessful
    }

    override fun hashCode(): Int {
        var result = relaxValue?.hashCode() ?: 0
        result = 31 * result + (contractionRange?.hashCode() ?: 0)
        // lengtheningRange is always null and adds nothing but the factor
        result = 31 * result
        result = 31 * result + (reason?.hashCode() ?: 0)
        result = 31 * result + (isCalibrationSuccessful?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // lengtheningRange is printed as fixed text and is not taken from any field.
        return "CalibrationDataLog(relaxValue=$relaxValue, contractionRange=$contractionRange, lengtheningRange=null, reason=$reason, isCalibrationSuccessful=$isCalibrationSuccessful)"
    }
}
