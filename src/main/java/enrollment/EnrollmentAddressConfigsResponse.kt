/*
 * Parcelable form of the address configuration response, holding the country list, two optional
 * consents and two configuration entries. writeToParcel and createFromParcel must handle fields in
 * one fixed order: countries, irb consent, wheel consent, wifi question, then the company-address
 * entry.
 */
package enrollment

import android.os.Parcel
import android.os.Parcelable
import app.consent.model.Consent
import com.google.gson.annotations.SerializedName
import enrollment.response.EnrollmentConfigResponse

data class EnrollmentAddressConfigsResponse(
    @SerializedName("countries")
    val countries: Countries,

    @SerializedName("irb_consent")
    val irbConsent: Consent?,

    @SerializedName("wheel_consent")
    val wheelConsent: Consent?,

    @SerializedName("show_wifi_question")
    val showWifiQuestion: EnrollmentConfigResponse?,

    @SerializedName("show_is_company_address")
    val showIsCompanyAddress: EnrollmentConfigResponse
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Countries is written inline with no class marker, so the reader must call
        // Countries.CREATOR directly at this same position.
        countries.writeToParcel(parcel, flags)
        // writeParcelable records the class name and also handles null, so the two nullable
        // consents need no separate presence flag.
        parcel.writeParcelable(irbConsent, flags)
        parcel.writeParcelable(wheelConsent, flags)
        // 0 marks null with nothing written after it; 1 is followed by the config body, and
        // createFromParcel checks this int before parsing one.
        if (showWifiQuestion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            showWifiQuestion?.writeToParcel(parcel, flags)
        }
        showIsCompanyAddress.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EnrollmentAddressConfigsResponse> {
        override fun createFromParcel(parcel: Parcel): EnrollmentAddressConfigsResponse =
            EnrollmentAddressConfigsResponse(
                Countries.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(EnrollmentAddressConfigsResponse::class.java.classLoader),
                parcel.readParcelable(EnrollmentAddressConfigsResponse::class.java.classLoader),
                if (parcel.readInt() == 0) null else {
                    EnrollmentConfigResponse.CREATOR.createFromParcel(parcel)
                },
                EnrollmentConfigResponse.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<EnrollmentAddressConfigsResponse?> =
            arrayOfNulls(size)
    }
}
