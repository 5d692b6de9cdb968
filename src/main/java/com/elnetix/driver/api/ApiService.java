/*
 * Declares the driver app's server endpoints as a Retrofit interface: Retrofit generates the
 * implementation, and each method returns a Call that is run with execute or enqueue and can run
 * only once unless cloned. Three request styles are used: urlencoded forms built from Field
 * parameters, multipart uploads for taxi and driver registration, and JSON bodies for the fare and
 * ride-lifecycle calls. Static Headers annotations, where present, add the version and Os values,
 * while language and Authorization values are supplied per call. Replies are parsed into the
 * shared response wrappers, or into raw Gson trees for the lookup and upload calls.
 */
package com.elnetix.driver.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elnetix.driver.api.request.FareEstimateRequest;
import com.elnetix.driver.api.request.FinishRideRequest;
import com.elnetix.driver.api.request.PrintReceiptRequest;
import com.elnetix.driver.api.request.StartRideRequest;
import com.elnetix.driver.api.request.SubmitTripRequest;
import com.elnetix.driver.api.response.BaseResponse;
import com.elnetix.driver.api.response.JsonArrayResponse;
import com.elnetix.driver.api.response.JsonObjectResponse;
import com.elnetix.driver.model.BankDetail;
import com.elnetix.driver.model.DriverReportGetSet;
import com.elnetix.driver.model.FareEstimate;
import com.elnetix.driver.model.FinishRide;
import com.elnetix.driver.model.MyEearning;
import com.elnetix.driver.model.Notification;
import com.elnetix.driver.model.Ride;
import com.elnetix.driver.model.RideReceipt;
import com.elnetix.driver.model.StartRide;
import com.elnetix.driver.model.SubmitRide;
import com.elnetix.driver.model.TransactionTypes;
import com.elnetix.driver.model.User;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * This interface provides methods each for particular network call
 * For get request use @GET method and for post requests use @POST method
 */
public interface ApiService {

    /**
     * Form POST with a single id field; it sends no version, Os, language or Authorization header,
     * unlike most form calls below.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("providers/GetsubZone")
    @FormUrlEncoded
    Call<JsonObject> GetSubCity(@Field("id") String id);

    /**
     * Multipart upload. Text values go as named RequestBody parts, while rc_photo, car_photo and
     * each element of imagefiles must already carry their own form-data name.
     */
    @Multipart
    @POST("providers/AddTaxi")
    Call<JsonElement> getAddTaxi(

            @Part("provider_id") RequestBody id,
            @Part("city_id") RequestBody city,
            @Part("car_id") RequestBody car,
            @Part("pst_no") RequestBody pst,
            @Part("gst_no") RequestBody gst,
            @Part("year") RequestBody year,
            @Part MultipartBody.Part  rc_photo,
            @Part MultipartBody.Part  car_photo,
            @Part("plateno") RequestBody plateno,
            @Part("engine") RequestBody engine,
            @Part("title") RequestBody title,
            @Part MultipartBody.Part[]  imagefiles,
            @Part("type_ids") RequestBody type_ids);


    /**
     * The result is an untyped Gson JsonObject, so callers must read its keys by name rather than
     * through a model class.
     */
    @Headers({"version: 3.6", "Os: android"})
    @POST("providers/GetCity")
    @FormUrlEncoded
    Call<JsonObject> GetCity(@Field("") String empty);

    /**
     * Posts driver sign-up text fields plus document images; parts named in the annotation are
     * text fields, while driving_licence, profile_photo, each imagefiles element and
     * police_verification must be built with their own form-data names.
     */
    @Multipart
    @POST("providers/AddDriver")
    Call<JsonElement> registration(

            @Part("zone_id") RequestBody zone_id,
            @Part("subzone_id") RequestBody subzone_id,
            @Part("first_name") RequestBody first_name,
            @Part("last_name") RequestBody last_name,
            @Part("email") RequestBody email,
            @Part("mobile") RequestBody mobile,
            @Part("licence_number") RequestBody licence_number,
            @Part MultipartBody.Part  driving_licence,
            @Part MultipartBody.Part   profile_photo,
            @Part("company_name") RequestBody company_name,
            @Part("driver_permit_id") RequestBody driver_permit_id,
            @Part("licence_expire") RequestBody licence_expire,
            @Part("device_token") RequestBody device_token,
            @Part("mobile2") RequestBody mobile2,
            @Part("police_verified") RequestBody police_verified,
            @Part("address") RequestBody address,
            @Part("title") RequestBody title,
            @Part MultipartBody.Part[]  imagefiles,
            @Part MultipartBody.Part  police_verification
    );


    /**
     * Same endpoint and parts as registration but without the police_verification part, so a
     * request built through this method carries no police verification file.
     */
    @Multipart
    @POST("providers/AddDriver")
    Call<JsonElement> registration1(

            @Part("zone_id") RequestBody zone_id,
            @Part("subzone_id") RequestBody subzone_id,
            @Part("first_name") RequestBody first_name,
            @Part("last_name") RequestBody last_name,
            @Part("email") RequestBody email,
            @Part("mobile") RequestBody mobile,
            @Part("licence_number") RequestBody licence_number,
            @Part MultipartBody.Part  driving_licence,
            @Part MultipartBody.Part   profile_photo,
            @Part("company_name") RequestBody company_name,
            @Part("driver_permit_id") RequestBody driver_permit_id,
            @Part("licence_expire") RequestBody licence_expire,
            @Part("device_token") RequestBody device_token,
            @Part("mobile2") RequestBody mobile2,
            @Part("police_verified") RequestBody police_verified,
            @Part("address") RequestBody address,
            @Part("title") RequestBody title,
            @Part MultipartBody.Part[]  imagefiles

    );


    @Headers({"version: 3.6", "Os: android"})
    @POST("providers/GetCarsTypes")
    @FormUrlEncoded
    Call<JsonObject> GetCarsType(
            @Field("city_id") String city_id);


    /**
     * Only the email and the language header go out; no Authorization header is needed for this
     * call.
     */
    @Headers({"version: 3.6", "Os: android"})
    @POST("providers/forgot_password")
    @FormUrlEncoded
    Call<BaseResponse> forgotPassword(@Header("Language") String language, @Field("email") String email);


    @FormUrlEncoded
    @Headers({"version: 3.6", "Os: android"})
    @POST("providers/login")
    Call<JsonObjectResponse<User>> login(@Header("Language") String language, @Field("email") String email,
                                         @Field("password") String password, @Field("device_token") String deviceToken,
                                         @Field("device_id") String deviceId);


    /**
     * Sends no body parameters; HTTP header names are case-insensitive, so language here and
     * Language in login name the same header, as do Os and os across these methods.
     */
    @Headers({"version: 3.6", "Os: android"})
    @POST("providers/logout")
    Call<BaseResponse> logOut(@Header("language") String language, @Header("Authorization") String authorization);

    /**
     * The language value is sent twice: once as the language header and once as the language form
     * field taken from languageCode, and the two arguments may differ.
     */
    @FormUrlEncoded
    @Headers({"version: 3.6", "os:android"})
    @POST("providers/change_language")
    Call<BaseResponse> changeLanguage(@Header("language") String language, @Header("Authorization") String authorization,
                                      @Field("language") String languageCode);

    @Headers({"Content-type: application/json", "version: 3.6", "os:android"})
    @POST("providers/my_profile")
    Call<JsonObjectResponse<User>> profile(@Header("language") String language, @Header("Authorization") String authorization);

    /**
     * The BankDetail object is serialized by the configured converter as the whole request body,
     * so its field names decide the JSON keys.
     */
    @Headers({"Content-type: application/json", "version: 3.6", "os:android"})
    @POST("payments/add_bank")
    Call<BaseResponse> addBankDetail(@Header("language") String language, @Header("Authorization") String authorization,
                                     @Body BankDetail bankDetail);

    /**
     * GET, so the only inputs are the two headers; the bank list comes back inside a
     * JsonArrayResponse.
     */
    @GET("payments/list_bank")
    @Headers({"Content-type: application/json", "version: 3.6", "os:android"})
    Call<JsonArrayResponse<BankDetail>> getBankDetails(@Header("language") String language, @Header("Authorization") String authorization);

    /**
     * Carries no amount or account; only the language and Authorization headers plus the static
     * headers are sent.
     */
    @Headers({"version: 3.6", "Os: android"})
    @POST("providers/payout")
    Call<BaseResponse> requestPayout(@Header("language") String language, @Header("Authorization") String authorization);

    @FormUrlEncoded
    @Headers({"content-type:application/x-www-form-urlencoded", "version: 3.6", "os:android"})
    @POST("providers/change_password")
    Call<BaseResponse> changePassword(@Header("language") String language, @Header("Authorization") String authorization,
                                      @Field("old_password") String oldPassword, @Field("password") String password);

    /**
     * Paged: page is sent as a decimal form field, e.g. 2 becomes page=2; upComingPendingRides,
     * notification and getRidesHistory share this shape.
     */
    @FormUrlEncoded
    @Headers({"version: 3.6", "os:android"})
    @POST("providers/booked_rides")
    Call<JsonArrayResponse<Ride>> upComingAcceptedRides(@Header("language") String language,
                                                        @Header("Authorization") String authorization, @Field("page") int page);

    @FormUrlEncoded
    @Headers({"version: 3.6", "os:android"})
    @POST("providers/pending_rides")
    Call<JsonArrayResponse<Ride>> upComingPendingRides(@Header("language") String language,
                                                       @Header("Authorization") String authorization, @Field("page") int page);

    @FormUrlEncoded
    @Headers({"version: 3.6", "os:android"})
    @POST("providers/notifications")
    Call<JsonArrayResponse<Notification>> notification(@Header("language") String language,
                                                       @Header("Authorization") String authorization, @Field("page") int page);

    /**
     * Header order is Authorization then Language here, the reverse of most methods, so swapped
     * arguments put the token in the wrong header. Booleans go out as true or false, e.g. isTablet
     * true is sent as driver_type=true.
     */
    @FormUrlEncoded
    @Headers({"version: 3.6", "Os: android"})
    @POST("providers/online_status")
    Call<JsonObjectResponse<User>> goOnline(@Header("Authorization") String authorization, @Header("Language") String language,
                                            @Field("is_online") boolean onlineStatus, @Field("latitude") String lat,
                                            @Field("longitude") String lng,
                                            @Field("taxi_type") String taxiType, @Field("driver_type") boolean isTablet
            , @Field("driver") String deviceType);

    /**
     * The two long values are sent as plain decimal text, e.g. 1700000000 becomes
     * start_date=1700000000; no unit conversion happens here.
     */
    @FormUrlEncoded
    @Headers({"version: 3.6", "Os: android"})
    @POST("providers/my_earnings")
    Call<JsonObjectResponse<MyEearning>> getMyEarnings(@Header("language") String language,
                                                       @Header("Authorization") String authorization,
                                                       @Field("start_date") long startDate, @Field("end_date") long endDate);

    /**
     * The JSON-body calls from here to submitTrip carry no static headers; only the Authorization
     * token is added per call and the request object is serialized as the body.
     */
    @POST("rides/time_fare_estimate")
    Call<JsonObjectResponse<FareEstimate>> fareEstimate(@Header("Authorization") String token,
                                                        @Body FareEstimateRequest fareEstimateRequest);


    /**
     * Same request and response types as fareEstimate but a different endpoint, so one
     * FareEstimateRequest can be sent to either.
     */
    @POST("rides/driver_fare_estimate")
    Call<JsonObjectResponse<FareEstimate>> driverFareEstimate(@Header("Authorization") String token,
                                                              @Body FareEstimateRequest fareEstimateRequest);

    @POST("providers/startRide")
    Call<JsonObjectResponse<StartRide>> startRide(@Header("Authorization") String token,
                                                  @Body StartRideRequest startRideRequest);

    /**
     * The body is a FinishRideRequest, whose values are all strings.
     */
    @POST("providers/FinishRide")
    Call<JsonObjectResponse<FinishRide>> finishRide(@Header("Authorization") String token,
                                                    @Body FinishRideRequest finishRideRequest);

    @POST("providers/RideReciept")
    Call<JsonObjectResponse<RideReceipt>> printReceiptData(@Header("Authorization") String token,
                                                           @Body PrintReceiptRequest printReceiptRequest);

    @POST("providers/SubmitRide")
    Call<JsonObjectResponse<SubmitRide>> submitTrip(@Header("Authorization") String token,
                                                    @Body SubmitTripRequest submitTripRequest);

    /**
     * The BaseResponse carries only the outcome of booking the given ride_id, with no ride data.
     */
    @FormUrlEncoded
    @Headers({"version: 3.6", "os:android"})
    @POST("providers/book_ride")
    Call<BaseResponse> bookScheduledRide(@Header("language") String language, @Header("Authorization") String authorization,
                                         @Field("ride_id") String rideId);

    @FormUrlEncoded
    @Headers({"version: 3.6", "os:android"})
    @POST("providers/ride_history")
    Call<JsonArrayResponse<Ride>> getRidesHistory(@Header("language") String language,
                                                  @Header("Authorization") String authorization,
                                                  @Field("page") int page);

    /**
     * GET carrying only the Authorization header; no version or Os header is sent.
     */
    @GET("providers/TransectionTypes")
    Call<JsonObjectResponse<TransactionTypes>> getTransactionTypes(@Header("Authorization") String token);

    /**
     * The whole response body maps to DriverReportGetSet rather than one of the shared wrappers,
     * and the dates are sent as strings formatted by the caller.
     */
    @FormUrlEncoded
    @POST("providers/providerReport")
    Call<DriverReportGetSet> getDriverReports(@Header("Authorization") String authorization,
                                                      @Field("from_date") String fromDate,
                                                      @Field("to_date") String toDate);

    /**
     * The id fills the {id} path segment and is URL-encoded by Retrofit, so a/b becomes a%2Fb; the
     * path has no providers prefix and no header is sent.
     */
    @GET("showReceipt/{id}")
    Call<BaseResponse> QRCodeApi(@Path("id") String id);

    /**
     * Three form fields tie a subject and description to ride_id; empty strings are still sent,
     * while a null argument is left out of the form by Retrofit.
     */
    @FormUrlEncoded
    @Headers({"version: 3.6", "os:android"})
    @POST("rides/need_help")
    Call<BaseResponse> needHelp(@Header("language") String language, @Header("Authorization") String authorization,
                                @Field("ride_id") String rideId, @Field("subject") String subject,
                                @Field("description") String description);



}
