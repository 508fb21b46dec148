package com.talratix.guarda.academy.common.logic.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Class that represents the type of an episode
 */
public enum class EpisodeType: Parcelable {
	/**
	 * Episode type [EPISODE]
	 */
	@SerializedName("episode")
	EPISODE,

	/**
	 * Episode type [SHORT]
	 */
	@SerializedName("short")
	SHORT,

	/**
	 * Episode type [AUDIO]
	 */
	@SerializedName("audio")
	AUDIO;

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Only the constant name is written, so renaming a constant breaks parcels written under the
	 * old name.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(name)
	}

	public companion object CREATOR: Parcelable.Creator<EpisodeType> {
		/**
		 * This throws if the name is missing or matches no constant, for example after a rename.
		 */
		override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

		override fun newArray(size: Int): Array<EpisodeType?> = arrayOfNulls(size)
	}
}
