/*
 * Holds one reading as an immutable value whose equality and hash span all six fields, so readings
 * that differ only in source, dataSource, associatedId or utcOffset stay distinct.
 */
package com.talratix.guarda.storage.database.tables.heartrate

class HeartRateEntity(
    val read: Int,
    val source: Int,
    val readAt: String,
    val dataSource: String?,
    val associatedId: String?,
    val utcOffset: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeartRateEntity) return false
        // readAt is compared as a raw string, so one instant written in two formats is not equal.
        if (readAt != other.readAt) return false
        if (read != other.read) return false
        if (source != other.source) return false
        if (dataSource != other.dataSource) return false
        if (associatedId != other.associatedId) return false
        if (utcOffset != other.utcOffset) return false
        return true
    }

    override fun hashCode(): Int {
        var result = readAt.hashCode()
        result = 31 * result + read.hashCode()
        result = 31 * result + source.hashCode()
        // Each nullable field adds 0 when null, so hashing never throws and stays consistent with
        // equals.
        result = 31 * result + (dataSource?.hashCode() ?: 0)
        result = 31 * result + (associatedId?.hashCode() ?: 0)
        result = 31 * result + (utcOffset?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "HeartRateEntity(readAt=$readAt, read=$read, source=$source, dataSource=$dataSource, " +
            "associatedId=$associatedId, utcOffset=$utcOffset)"
}
