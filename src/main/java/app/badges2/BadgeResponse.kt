/*
 * Models one badge from the badges JSON and moves it across Android Parcels: display text, image
 * and animation URLs, achievement state, ranking, and optional nested incentive, action, category
 * and call-to-action objects. writeToParcel and the Parcel constructor walk the nineteen
 * constructor fields in declaration order. Each nullable Int or nested object is written behind a
 * 0/1 presence flag, and each string with writeString. Nested objects serialize themselves through
 * their own writeToParcel and CREATOR, so their layouts form part of this one.
 */
package app.badges2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgeResponse(
    @SerializedName("uuid")
    val uuid: String?,

    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val name: String,

    @SerializedName("name_translated")
    val nameTranslated: String,

    @SerializedName("image_url")
    val imageUrl: String,

    @SerializedName("image_key")
    val imageKey: String?,

    @SerializedName("key")
    val key: String,

    @SerializedName("badge_key")
    val badgeKey: String?,

    @SerializedName("description_translated")
    val descriptionTranslated: String?,

    @SerializedName("animation_url")
    val animationUrl: String?,

    @SerializedName("achieved")
    val achieved: Boolean,

    @SerializedName("rank")
    val rank: Int?,

    @SerializedName("decoration")
    val decoration: String?,

    @SerializedName("incentive")
    val incentive: BadgeIncentiveResponse?,

    @SerializedName("action")
    val action: BadgeActionResponse?,

    @SerializedName("version")
    val version: Int?,

    @SerializedName("threshold")
    val threshold: Int?,

    @SerializedName("category")
    val category: CategoryResponse?,

    @SerializedName("cta")
    val cta: CtaResponse?
) : Parcelable {

    // True when the incentive voucher has every field filled in
    val voucherComplete: Boolean =
        incentive?.voucher?.amount != null &&
                incentive.voucher.currency != null &&
                incentive.voucher.promotionCode != null &&
                incentive.voucher.storeUrl != null

    /**
     * voucherComplete sits outside the primary constructor, so it is not parceled, not compared by
     * equals or hashCode, and not printed. Each object rebuilt here recomputes it from the
     * restored incentive. The four strings unwrapped with !! (name, nameTranslated, imageUrl, key)
     * must be non-null in the parcel, or construction throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) BadgeIncentiveResponse.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) BadgeActionResponse.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) CategoryResponse.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) CtaResponse.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        // Nullable Ints use a flag followed by the value: id 7 writes 1 then 7, and a null id
        // writes only 0. The constructor reads the flag first to decide whether to read a second
        // int.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(nameTranslated)
        parcel.writeString(imageUrl)
        parcel.writeString(imageKey)
        parcel.writeString(key)
        parcel.writeString(badgeKey)
        parcel.writeString(descriptionTranslated)
        parcel.writeString(animationUrl)
        // The Boolean goes out as an int, 1 for true and 0 for false, and the constructor treats
        // any nonzero value as true.
        parcel.writeInt(if (achieved) 1 else 0)
        if (rank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rank)
        }
        parcel.writeString(decoration)
        if (incentive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The incentive writes its own voucher flag and fields right after this 1. A badge
            // with an incentive but no voucher therefore writes 1, then 0.
            incentive.writeToParcel(parcel, flags)
        }
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(version)
        }
        if (threshold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(threshold)
        }
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
        if (cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * descriptionTranslated is labelled description, category is labelled categoryResponse and cta
     * is labelled ctaResponse, so log output does not match the property names.
     */
    override fun toString(): String {
        return "BadgeResponse(uuid=$uuid, id=$id, name=$name, nameTranslated=$nameTranslated, imageUrl=$imageUrl, imageKey=$imageKey, key=$key, badgeKey=$badgeKey, description=$descriptionTranslated, animationUrl=$animationUrl, achieved=$achieved, rank=$rank, decoration=$decoration, incentive=$incentive, action=$action, version=$version, threshold=$threshold, categoryResponse=$category, ctaResponse=$cta)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BadgeResponse> {
            override fun createFromParcel(parcel: Parcel): BadgeResponse {
                return BadgeResponse(parcel)
            }

            override fun newArray(size: Int): Array<BadgeResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
