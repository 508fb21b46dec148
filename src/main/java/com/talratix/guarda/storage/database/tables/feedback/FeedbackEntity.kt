/*
 * Holds one feedback record as an immutable value whose equality and hash cover all five
 * constructor fields, so equal records match in sets and maps whatever their identity.
 */
package com.talratix.guarda.storage.database.tables.feedback

class FeedbackEntity(
    val challenging: Int,
    val msat: Int,
    val id: String,
    val msatOtherDetails: String?,
    val msatReasons: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackEntity) return false
        if (id != other.id) return false
        if (challenging != other.challenging) return false
        if (msat != other.msat) return false
        // List equality is order-sensitive, so the same reasons in a different order make the
        // records unequal.
        if (msatReasons != other.msatReasons) return false
        if (msatOtherDetails != other.msatOtherDetails) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + challenging.hashCode()
        result = 31 * result + msat.hashCode()
        result = 31 * result + msatReasons.hashCode()
        // A null msatOtherDetails adds 0, which keeps the hash consistent with equals.
        result = 31 * result + (msatOtherDetails?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "FeedbackEntity(id=$id, challenging=$challenging, msat=$msat, msatReasons=$msatReasons, " +
            "msatOtherDetails=$msatOtherDetails)"
}
