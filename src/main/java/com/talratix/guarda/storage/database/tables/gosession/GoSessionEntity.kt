/*
 * Holds one session record as an immutable value with equality and hashing over id,
 * equipmentsList, group and sessionType, so duplicates collapse in hash-based collections.
 */
package com.talratix.guarda.storage.database.tables.gosession

class GoSessionEntity(
    val group: String?,
    val id: Int,
    val equipmentsList: List<String>,
    val sessionType: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoSessionEntity) return false
        if (id != other.id) return false
        // Same equipment in another order counts as different.
        if (equipmentsList != other.equipmentsList) return false
        if (group != other.group) return false
        if (sessionType != other.sessionType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + equipmentsList.hashCode()
        // A null group or sessionType contributes 0, matching equals, where two nulls compare
        // equal.
        result = 31 * result + (group?.hashCode() ?: 0)
        result = 31 * result + (sessionType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "GoSessionEntity(id=$id, equipmentsList=$equipmentsList, group=$group, sessionType=$sessionType)"
}
