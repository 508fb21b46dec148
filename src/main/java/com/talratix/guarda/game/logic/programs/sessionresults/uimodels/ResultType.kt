/*
 * Enumerates the result categories shown after a session, each carrying a drawable and a string
 * resource for display. Parceling writes only the constant name and restores it with valueOf, so
 * the resource ids are never parceled and are taken from the constant when it is read back.
 * Renaming a constant breaks reading parcels written before the rename.
 */
package com.talratix.guarda.game.logic.programs.sessionresults.uimodels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talratix.guarda.R

enum class ResultType(@DrawableRes val iconRes: Int, @StringRes val textRes: Int) : Parcelable {
    CONTROL(R.drawable.il_preview_control, R.string.exercise_control),
    AGILITY(R.drawable.il_preview_agility, R.string.exercise_agility),
    ENDURANCE(R.drawable.ic_results_endurance, R.string.exercise_endurance),
    FUNCTION(R.drawable.ic_results_function, R.string.exercise_function),
    STRENGTH(R.drawable.il_preview_strength, R.string.strength_exercise);

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(name) }
    companion object CREATOR : Parcelable.Creator<ResultType> {
        /**
         * Throws on a null string through !! and on a name that matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): ResultType = ResultType.valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<ResultType?> = arrayOfNulls(size)
    }
}
