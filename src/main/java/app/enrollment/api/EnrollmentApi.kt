/*
 * Declares the Retrofit endpoints for a multi-step enrollment flow. Most steps are addressed by an
 * enrollment uuid, a type path segment and a step name. Step GETs return an EnrollmentResponse
 * that pairs a data type with a configs type, and step POSTs send that step's body and return
 * EnrollmentPostResponse. Several methods share the generic {uuid}/{type}/{key} route, so the
 * caller's key and the method chosen together decide which step is hit and how the reply is
 * parsed. The wearable and trainer routes fix both trailing segments, and enrollment creation and
 * recovery use their own routes.
 */
package app.enrollment.api

import app.clinical.MinoLiaResponse
import app.clinical.MinoLiaSubmitBody
import app.enrollment8.EnrollmentSolbeLiaConfigsResponse
import app.enrollment8.EnrollmentSolbeLiaDataResponse
import app.enrollment8.EnrollmentSolbeLiaRequestBody
import app.enrollment.schedule.EnrollmentScheduleCallConfigsResponse
import app.enrollment.schedule.EnrollmentScheduleCallDataResponse
import app.enrollment.schedule.EnrollmentScheduleSlotRequestBody
import enrollment4.EnrollmentTrainerRequestBody
import enrollment4.TrainerConfigV2Response
import enrollment4.TrainerResponse
import app.enrollment4.EnrollmentZalmeZaConfigsResponse
import app.enrollment4.EnrollmentZalmeZaDataResponse
import app.enrollment4.EnrollmentZalmeZaRequestBody
import app.wearables.CustomWearablesConfigsResponse
import app.wearables.EnrollmentWearableRequestBody
import app.wearables.EnrollmentWearableWithCustomWearablesRequestBody
import app.wearables.WearableConfigResponse
import com.talratix.guarda.clinical.form.logic.form.MinoLiaPatchResponse
import enrollment.gardenex.EnrollmentGardeNexBody
import enrollment.gardenex.EnrollmentGardeNexConfigsResponse
import enrollment.gardenex.EnrollmentGardeNexDataResponse
import enrollment.condition.model.EnrollmentConditionConfigsResponse
import enrollment.condition.model.EnrollmentConditionDataResponse
import enrollment.condition.model.EnrollmentConditionRequestBody
import enrollment.content.EnrollmentPainAreasConfigsResponse
import enrollment.content.EnrollmentPainAreasDataResponse
import enrollment.content.EnrollmentPainAreasRequestBody
import enrollment.demographics.EnrollmentDemographicsConfigsResponse
import enrollment.demographics.EnrollmentDemographicsDataResponse
import enrollment.demographics.EnrollmentDemographicsRequestBody
import enrollment.paindescriptions.EnrollmentPainDescriptionsConfigsResponse
import enrollment.paindescriptions.EnrollmentPainDescriptionsDataResponse
import enrollment.paindescriptions.EnrollmentPainDescriptionsRequestBody
import enrollment.recover2.EnrollmentOnGoingRecoverResponse
import enrollment.recover2.EnrollmentRecoverResponse
import enrollment.response.EnrollmentPostResponse
import enrollment.response.EnrollmentResponse
import enrollment.specialcondition.EnrollmentSpecialConditionConfigsResponse
import enrollment.specialcondition.EnrollmentSpecialConditionDataResponse
import enrollment.specialcondition.EnrollmentSpecialConditionRequestBody
import enrollment.summary.EnrollmentSummaryResponse
import enrollment.EnrollmentAddressConfigsResponse
import enrollment.EnrollmentAddressDataResponse
import enrollment.EnrollmentAddressRequestBody
import requestparams.LanguageParameter
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method is a suspend function returning retrofit Response, so a non-2xx status comes back
 * as a Response with isSuccessful false and an error body, not as an exception. Network and
 * conversion failures still throw to the caller.
 */
interface EnrollmentApi {
    /**
     * The key segment is fixed here, so only uuid and type come from the caller.
     * getConditionSelection reads the same path.
     */
    @POST("v2/enrollment/{uuid}/{type}/condition_selection")
    suspend fun postConditionSelection(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
        @Body enrollmentConditionRequestBody: EnrollmentConditionRequestBody
    ): Response<EnrollmentPostResponse>

    /**
     * This is the GET counterpart of postSpecialCondition on the same path. The data and configs
     * type arguments tell the converter how to parse each half of the envelope.
     */
    @LanguageParameter("lang")
    @GET("v2/enrollment/{uuid}/{type}/special_condition")
    suspend fun getSpecialCondition(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
    ): Response<EnrollmentResponse<EnrollmentSpecialConditionDataResponse, EnrollmentSpecialConditionConfigsResponse>>

    @POST("v2/enrollment/{uuid}/{type}/special_condition")
    suspend fun postSpecialCondition(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
        @Body enrollmentSpecialConditionRequestBody: EnrollmentSpecialConditionRequestBody
    ): Response<EnrollmentPostResponse>

    /**
     * This POST and getZalmeZa share the vaginal_anatomy path, with the type segment supplied by
     * the caller.
     */
    @POST("v2/enrollment/{uuid}/{type}/vaginal_anatomy")
    suspend fun postZalmeZa(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
        @Body enrollmentZalmeZaRequestBody: EnrollmentZalmeZaRequestBody
    ): Response<EnrollmentPostResponse>

    /**
     * Both type and key are fixed to wearable_selection, so only the uuid varies. The data half is
     * typed Any, so only the configs half is parsed into a concrete type.
     */
    @GET("v2/enrollment/{uuid}/wearable_selection/wearable_selection")
    suspend fun getWearableSelection(
        @Path("uuid") uuid: String
    ): Response<EnrollmentResponse<Any, WearableConfigResponse>>

    /**
     * This is one of five POSTs on the generic {key} route, alongside postMinoLia, postGardeNex,
     * postScheduleSlot and postDemographics. They differ only in the body type serialized, so the
     * key must name the step that expects an EnrollmentAddressRequestBody.
     */
    @POST("v2/enrollment/{uuid}/{type}/{key}")
    suspend fun postAddress(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
        @Path("key") key: String,
        @Body enrollmentAddressRequestBody: EnrollmentAddressRequestBody
    ): Response<EnrollmentPostResponse>

    /**
     * Shares its route with getAddress, getGardeNex, getDemographics and getScheduleCall.
     * Only the key and the declared response type differ, so a key for one step given to another
     * method's parser will not map into that response type.
     */
    @LanguageParameter("lang")
    @GET("v2/enrollment/{uuid}/{type}/{key}")
    suspend fun getMinoLia(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
        @Path("key") key: String,
    ): Response<MinoLiaResponse>

    /**
     * This is the address reader on the shared GET route. The key passed should be the one given
     * to postAddress for the same step.
     */
    @LanguageParameter("lang")
    @GET("v2/enrollment/{uuid}/{type}/{key}")
    suspend fun getAddress(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
        @Path("key") key: String,
    ): Response<EnrollmentResponse<EnrollmentAddressDataResponse, EnrollmentAddressConfigsResponse>>

    /**
     * The serialized body is an EnrollmentPainDescriptionsRequestBody, posted to the fixed
     * pain_descriptions key.
     */
    @POST("v2/enrollment/{uuid}/{type}/pain_descriptions")
    suspend fun postPainDescriptions(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
        @Body enrollmentAddressRequestBody: EnrollmentPainDescriptionsRequestBody
    ): Response<EnrollmentPostResponse>

    /**
     * The SolbeLia body goes to the fixed therapist_selection key, and getTherapistSelection reads
     * the same path.
     */
    @POST("v2/enrollment/{uuid}/{type}/therapist_selection")
    suspend fun postTherapistSelection(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
        @Body enrollmentSolbeLiaRequestBody: EnrollmentSolbeLiaRequestBody
    ): Response<EnrollmentPostResponse>

    /**
     * This is the POST form of the MinoLia submission on the generic route and returns the common
     * EnrollmentPostResponse.
     */
    @POST("v2/enrollment/{uuid}/{type}/{key}")
    suspend fun postMinoLia(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
        @Path("key") key: String,
        @Body minoLiaSubmitBody: MinoLiaSubmitBody
    ): Response<EnrollmentPostResponse>

    /**
     * The key chooses the step on the shared POST route. getGardeNex reads it back with the same
     * key.
     */
    @POST("v2/enrollment/{uuid}/{type}/{key}")
    suspend fun postGardeNex(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
        @Path("key") key: String,
        @Body enrollmentGardeNexBody: EnrollmentGardeNexBody
    ): Response<EnrollmentPostResponse>

    /**
     * This is the custom-wearables variant of postWearableSelection. It has its own fixed key and
     * a body type that carries custom wearables.
     */
    @POST("v2/enrollment/{uuid}/wearable_selection/wearable_selection_with_custom_wearables")
    suspend fun postWearableSelectionWithCustomWearables(
        @Path("uuid") uuid: String,
        @Body enrollmentWearableRequestBody: EnrollmentWearableWithCustomWearablesRequestBody
    ): Response<EnrollmentPostResponse>

    @LanguageParameter("lang")
    @GET("v2/enrollment/{uuid}/{type}/therapist_selection")
    suspend fun getTherapistSelection(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
    ): Response<EnrollmentResponse<EnrollmentSolbeLiaDataResponse, EnrollmentSolbeLiaConfigsResponse>>

    /**
     * This is the only v1 route here. It takes a single unit path segment and no body, and returns
     * EnrollmentRecoverResponse rather than the step envelope.
     */
    @POST("v1/enrollment/{unit}")
    suspend fun postEnrollment(
        @Path("unit") unit: String
    ): Response<EnrollmentRecoverResponse>

    /**
     * The configs half is CustomWearablesConfigsResponse, while the data half stays untyped as
     * Any, as in getWearableSelection.
     */
    @GET("v2/enrollment/{uuid}/wearable_selection/wearable_selection_with_custom_wearables")
    suspend fun getWearableSelectionWithCustomWearables(
        @Path("uuid") uuid: String
    ): Response<EnrollmentResponse<Any, CustomWearablesConfigsResponse>>

    @LanguageParameter("lang")
    @GET("v2/enrollment/{uuid}/{type}/pain_descriptions")
    suspend fun getPainDescriptions(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
    ): Response<EnrollmentResponse<EnrollmentPainDescriptionsDataResponse, EnrollmentPainDescriptionsConfigsResponse>>

    /**
     * Unlike most step GETs here, this carries no LanguageParameter annotation. Its data half is
     * parsed as TrainerResponse.
     */
    @GET("v2/enrollment/{uuid}/trainer_selection/trainer_selection")
    suspend fun getTrainerSelection(
        @Path("uuid") uuid: String
    ): Response<EnrollmentResponse<TrainerResponse, TrainerConfigV2Response>>

    /**
     * Shares the generic GET route. It parses into the GardeNex data and configs pair.
     */
    @LanguageParameter("lang")
    @GET("v2/enrollment/{uuid}/{type}/{key}")
    suspend fun getGardeNex(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
        @Path("key") key: String,
    ): Response<EnrollmentResponse<EnrollmentGardeNexDataResponse, EnrollmentGardeNexConfigsResponse>>

    @LanguageParameter("lang")
    @GET("v2/enrollment/{uuid}/{type}/condition_selection")
    suspend fun getConditionSelection(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
    ): Response<EnrollmentResponse<EnrollmentConditionDataResponse, EnrollmentConditionConfigsResponse>>

    /**
     * This returns EnrollmentSummaryResponse directly, not the data/configs envelope the other
     * step GETs use.
     */
    @LanguageParameter("lang")
    @GET("v2/enrollment/{uuid}/{type}/enrollment_finished")
    suspend fun getEnrollmentFinished(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
    ): Response<EnrollmentSummaryResponse>

    @POST("v2/enrollment/{uuid}/{type}/pain_areas")
    suspend fun postPainAreas(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
        @Body enrollmentPainAreasRequestBody: EnrollmentPainAreasRequestBody
    ): Response<EnrollmentPostResponse>

    /**
     * This is the only method with query parameters. Retrofit drops a query parameter whose value
     * is null, so slotLanguage = null leaves slot_language out of the URL. keepPt is sent as true
     * or false. For example, timezone "UTC", slotLanguage null and keepPt true yield
     * ?timezone=UTC&keep_pt=true.
     */
    @LanguageParameter("lang")
    @GET("v2/enrollment/{uuid}/{type}/{key}")
    suspend fun getScheduleCall(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
        @Path("key") key: String,
        @Query("timezone") timezone: String,
        @Query("slot_language") slotLanguage: String?,
        @Query("keep_pt") keepPt: Boolean,
    ): Response<EnrollmentResponse<EnrollmentScheduleCallDataResponse, EnrollmentScheduleCallConfigsResponse>>

    /**
     * Both trailing segments are fixed, so the body type alone determines what the server receives
     * for this step.
     */
    @POST("v2/enrollment/{uuid}/wearable_selection/wearable_selection")
    suspend fun postWearableSelection(
        @Path("uuid") uuid: String,
        @Body enrollmentWearableRequestBody: EnrollmentWearableRequestBody
    ): Response<EnrollmentPostResponse>

    @LanguageParameter("lang")
    @GET("v2/enrollment/{uuid}/{type}/vaginal_anatomy")
    suspend fun getZalmeZa(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
    ): Response<EnrollmentResponse<EnrollmentZalmeZaDataResponse, EnrollmentZalmeZaConfigsResponse>>

    /**
     * This takes no path or query parameters, so the request carries no enrollment uuid or type.
     * It returns EnrollmentOnGoingRecoverResponse.
     */
    @GET("v2/enrollment/recover")
    suspend fun recoverEnrollment(): Response<EnrollmentOnGoingRecoverResponse>

    /**
     * This posts a chosen slot on the generic route. The key should match the one used for
     * getScheduleCall.
     */
    @POST("v2/enrollment/{uuid}/{type}/{key}")
    suspend fun postScheduleSlot(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
        @Path("key") key: String,
        @Body body: EnrollmentScheduleSlotRequestBody
    ): Response<EnrollmentPostResponse>

    /**
     * Sends the same body type as postMinoLia to the same route, but as PATCH. It returns
     * MinoLiaPatchResponse instead of EnrollmentPostResponse.
     */
    @PATCH("v2/enrollment/{uuid}/{type}/{key}")
    suspend fun patchMinoLia(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
        @Path("key") key: String,
        @Body minoLiaSubmitBody: MinoLiaSubmitBody
    ): Response<MinoLiaPatchResponse>

    /**
     * This is the demographics POST on the shared generic route. getDemographics reads it back
     * with the same key.
     */
    @POST("v2/enrollment/{uuid}/{type}/{key}")
    suspend fun postDemographics(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
        @Path("key") key: String,
        @Body requestBody: EnrollmentDemographicsRequestBody
    ): Response<EnrollmentPostResponse>

    /**
     * Both trailing segments are fixed to trainer_selection, matching getTrainerSelection.
     */
    @POST("v2/enrollment/{uuid}/trainer_selection/trainer_selection")
    suspend fun postTrainerSelection(
        @Path("uuid") uuid: String,
        @Body enrollmentTrainerRequestBody: EnrollmentTrainerRequestBody
    ): Response<EnrollmentPostResponse>

    /**
     * This is the pain_areas GET that pairs with postPainAreas.
     */
    @LanguageParameter("lang")
    @GET("v2/enrollment/{uuid}/{type}/pain_areas")
    suspend fun getPainAreas(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
    ): Response<EnrollmentResponse<EnrollmentPainAreasDataResponse, EnrollmentPainAreasConfigsResponse>>

    /**
     * This is the last of the five readers on the shared GET route. It parses into the
     * demographics data and configs pair.
     */
    @LanguageParameter("lang")
    @GET("v2/enrollment/{uuid}/{type}/{key}")
    suspend fun getDemographics(
        @Path("uuid") uuid: String,
        @Path("type") type: String,
        @Path("key") key: String,
    ): Response<EnrollmentResponse<EnrollmentDemographicsDataResponse, EnrollmentDemographicsConfigsResponse>>
}
