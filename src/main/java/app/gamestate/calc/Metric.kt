/*
 * Holds one named reading as an int, a float or a string, with a version that is joined to the
 * name. Equality and hashing use the raw Numbers as given, not the converted values.
 */
package app.gamestate.calc

public class Metric(
  public val name: String,
  public val version: String,
  public val rawIntValue: Number? = null,
  public val rawFloatValue: Number? = null,
  public val stringValue: String? = null,
) {
  /**
   * For example, name "tilt" with version "v1" gives "tilt_v1", and an empty version gives just
   * "tilt".
   */
  public val qualifiedName: String =
    if (version.isNotEmpty()) {
      "${name}_$version"
    } else {
      name
    }
  public val intValue: Int? = rawIntValue?.toInt()
  public val floatValue: Float? = rawFloatValue?.toFloat()

  /**
   * A NaN float counts as empty, just like a missing one.
   */
  public fun isEmpty(): Boolean = intValue == null && floatValue?.isNaN() != false && stringValue.isNullOrEmpty()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Metric) return false

    if (name != other.name) return false
    if (version != other.version) return false
    // Boxed Number equality checks the type, so Int 1 and Long 1 are not equal even though both
    // have intValue 1.
    if (rawIntValue != other.rawIntValue) return false
    if (rawFloatValue != other.rawFloatValue) return false
    if (stringValue != other.stringValue) return false

    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + version.hashCode()
    result = 31 * result + (rawIntValue?.hashCode() ?: 0)
    result = 31 * result + (rawFloatValue?.hashCode() ?: 0)
    result = 31 * result + (stringValue?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return buildString {
      append("Metric(name=")
      append(name)
      append(", version=")
      append(version)
      append(", rawIntValue=")
      append(rawIntValue)
      append(", rawFloatValue=")
      append(rawFloatValue)
      append(", stringValue=")
      append(stringValue)
      append(")")
    }
  }
}
