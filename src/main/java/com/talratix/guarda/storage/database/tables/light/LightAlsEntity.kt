/*
 * Holds one als reading with its timestamp, source and UTC offset as an immutable value compared
 * over all four fields.
 */
package com.talratix.guarda.storage.database.tables.light

class LightAlsEntity(
    val readAt: String,
    val source: String,
    val als: Float,
    val utcOffset: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LightAlsEntity) return false
        if (readAt != other.readAt) return false
        // compareTo rather than == makes NaN equal to NaN and 0.0f unequal to -0.0f, which agrees
        // with the Float hashCode below.
        if (als.compareTo(other.als) != 0) return false
        if (source != other.source) return false
        if (utcOffset != other.utcOffset) return false
        return true
    }

    override fun hashCode(): Int {
        var result = readAt.hashCode()
        result = 31 * result + als.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + utcOffset.hashCode()
        return result
    }

    override fun toString(): String =
        "LightAlsEntity(readAt=$readAt, als=$als, source=$source, utcOffset=$utcOffset)"
}
