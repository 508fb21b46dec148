/*
 * Holds eligibility data decoded from JSON by Gson through its SerializedName keys, and lets the
 * whole object tree travel between Android components as a Parcelable. writeToParcel flattens the
 * fields in declaration order. Each list goes out as an int count followed by its elements' own
 * writeToParcel output, and each Boolean goes out as 1 or 0.
 * EligibilityResponseCreator.createFromParcel reads the same values back in the same order and
 * rebuilds each nested list through the element types' creators. Both methods share one implicit
 * layout, so a field added, removed or moved must change in both at the same position.
 */
package app.signup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class EligibilityResponse(
    @field:SerializedName("client_logo")
    val clientLogo: String?,
    @field:SerializedName("client_name")
    val clientName: String?,
    @field:SerializedName("eligibility_title")
    val eligibilityTitle: String?,
    @field:SerializedName("coverage_types")
    val coverageTypes: List<CoverageType>,
    @field:SerializedName("legal_links")
    val calvaLix: List<LegalLink>?,
    @field:SerializedName("legal_agreements")
    val legalAgreements: List<LegalAgreement>,
    @field:SerializedName("payers")
    val payers: List<Payer>,
    @field:SerializedName("allow_minor_enrollments")
    val allowMinorEnrollments: Boolean,
    @field:SerializedName("relationship_options")
    val relationshipOptions: List<RelationshipOption>,
    @field:SerializedName("requires_member_id_field")
    val requiresMemberIdField: Boolean,
    @field:SerializedName("show_coverage_type_field")
    val showCoverageTypeField: Boolean,
    @field:SerializedName("show_member_id_field")
    val showMemberIdField: Boolean,
    @field:SerializedName("show_relationship_field")
    val showRelationshipField: Boolean,
    @field:SerializedName("show_subscriber_fields")
    val showSubscriberFields: Boolean,
    @field:SerializedName("states")
    val states: List<State>
) : Parcelable {
    /**
     * Returns 0 because none of the written values is a file descriptor, so the
     * CONTENTS_FILE_DESCRIPTOR flag does not apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, two payers write 2, then key and name of the first, then key and name of the
     * second; flags is passed unchanged to every nested element.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.clientLogo)
        dest.writeString(this.clientName)
        dest.writeString(this.eligibilityTitle)
        // The count comes first so the reader knows how many CoverageType records follow; an empty
        // list writes only this 0.
        dest.writeInt(this.coverageTypes.size)
        for (translatedText in this.coverageTypes) {
            translatedText.writeToParcel(dest, flags)
        }
        // calvaLix is the only nullable list, so it gets a leading 0/1 presence int. An empty
        // list writes 1 then 0, which keeps empty distinct from null.
        if (this.calvaLix == null) {
            dest.writeInt(0)
        } else {
            // Presence marker followed by the list size
            dest.writeInt(1)
            dest.writeInt(this.calvaLix.size)
            val linkIterator = this.calvaLix.iterator()
            while (linkIterator.hasNext()) {
                val legalLink = linkIterator.next()
                legalLink.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(this.legalAgreements.size)
        for (legalAgreement in this.legalAgreements) {
            legalAgreement.writeToParcel(dest, flags)
        }
        dest.writeInt(this.payers.size)
        for (payer in this.payers) {
            payer.writeToParcel(dest, flags)
        }
        // Booleans are written as ints, 1 for true and 0 for false; the reader treats any nonzero
        // int as true.
        dest.writeInt(if (!this.allowMinorEnrollments) 0 else 1)
        dest.writeInt(this.relationshipOptions.size)
        for (relationshipOption in this.relationshipOptions) {
            relationshipOption.writeToParcel(dest, flags)
        }
        // These five flags must stay in this order to match the five readInt calls in
        // createFromParcel.
        dest.writeInt(if (!this.requiresMemberIdField) 0 else 1)
        dest.writeInt(if (!this.showCoverageTypeField) 0 else 1)
        dest.writeInt(if (!this.showMemberIdField) 0 else 1)
        dest.writeInt(if (!this.showRelationshipField) 0 else 1)
        dest.writeInt(if (!this.showSubscriberFields) 0 else 1)
        dest.writeInt(this.states.size)
        val stateIterator = this.states.iterator()
        while (stateIterator.hasNext()) {
            stateIterator.next().writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<EligibilityResponse> = EligibilityResponseCreator()
    }

    class EligibilityResponseCreator : Parcelable.Creator<EligibilityResponse> {
        /**
         * Every slot of the returned array starts as null.
         */
        override fun newArray(size: Int): Array<EligibilityResponse?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads strictly in the order writeToParcel wrote. One misaligned read shifts every later
         * value, so strings and ints land in the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): EligibilityResponse {
            // readString returns null where null was written, so these three nullable strings
            // round-trip null too.
            val clientLogo = parcel.readString()
            val clientName = parcel.readString()
            val eligibilityTitle = parcel.readString()
            val readInt = parcel.readInt()
            val coverageTypes = mutableListOf<CoverageType>()
            var i = 0
            while (i != readInt) {
                // parcelableCreator resolves CoverageType's CREATOR by type, where the other lists
                // name their creator directly; each call consumes one CoverageType record.
                coverageTypes.add(parcelableCreator<CoverageType>().createFromParcel(parcel))
                i++
            }
            var calvaLix: MutableList<LegalLink>? = null
            // A zero marker leaves calvaLix null with nothing more to read. Any other value
            // means a size and that many elements follow.
            if (parcel.readInt() != 0) {
                val links = mutableListOf<LegalLink>()
                // For an empty non-null list this reads 0, so the loop is skipped and calvaLix
                // ends as an empty list rather than null.
                val linksSize = parcel.readInt()
                // i is reused from the CoverageType loop and must be reset before counting links.
                i = 0
                while (i != linksSize) {
                    links.add(LegalLink.CREATOR.createFromParcel(parcel))
                    i++
                }
                calvaLix = links
            }
            val agreementsSize = parcel.readInt()
            val legalAgreements = mutableListOf<LegalAgreement>()
            var i2 = 0
            while (i2 != agreementsSize) {
                legalAgreements.add(LegalAgreement.CREATOR.createFromParcel(parcel))
                i2++
            }
            val payersSize = parcel.readInt()
            val payers = mutableListOf<Payer>()
            var i3 = 0
            while (i3 != payersSize) {
                payers.add(Payer.CREATOR.createFromParcel(parcel))
                i3++
            }
            val allowMinorEnrollments = parcel.readInt() != 0
            val relationshipsSize = parcel.readInt()
            val relationshipOptions = mutableListOf<RelationshipOption>()
            var i4 = 0
            while (i4 != relationshipsSize) {
                relationshipOptions.add(RelationshipOption.CREATOR.createFromParcel(parcel))
                i4++
            }
            val requiresMemberIdField = parcel.readInt() != 0
            val showCoverageTypeField = parcel.readInt() != 0
            val showMemberIdField = parcel.readInt() != 0
            val showRelationshipField = parcel.readInt() != 0
            val showSubscriberFields = parcel.readInt() != 0
            val statesSize = parcel.readInt()
            val states = mutableListOf<State>()
            var i5 = 0
            while (i5 != statesSize) {
                states.add(State.CREATOR.createFromParcel(parcel))
                i5++
            }
            // Named arguments keep each local bound to its own field even though many of them
            // share a Boolean or List type.
            return EligibilityResponse(
                clientLogo = clientLogo,
                clientName = clientName,
                eligibilityTitle = eligibilityTitle,
                coverageTypes = coverageTypes,
                calvaLix = calvaLix,
                legalAgreements = legalAgreements,
                payers = payers,
                allowMinorEnrollments = allowMinorEnrollments,
                relationshipOptions = relationshipOptions,
                requiresMemberIdField = requiresMemberIdField,
                showCoverageTypeField = showCoverageTypeField,
                showMemberIdField = showMemberIdField,
                showRelationshipField = showRelationshipField,
                showSubscriberFields = showSubscriberFields,
                states = states
            )
        }
    }
}
