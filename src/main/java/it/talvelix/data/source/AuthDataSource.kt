/*
 * Declares the sign-in HTTP endpoints as a Retrofit interface: sending a verification SMS,
 * checking a phone number or referral code, and signing up or in. Each call returns a cold RxJava
 * Observable, so nothing is sent until it is subscribed.
 */
package it.talvelix.data.source

import io.reactivex.Observable
import it.talvelix.data.model.NumberIsValid
import it.talvelix.data.model.ReferralIsValidResponse
import it.talvelix.data.model.SendSmsRequest
import it.talvelix.data.model.SendSmsResponse
import it.talvelix.data.model.UserRequest
import it.talvelix.data.model.UserResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthDataSource {

    @POST("v3/users/verify/mobile")
    fun sendSms(@Body request: SendSmsRequest): Observable<SendSmsResponse>

    @GET("v5/users/numbers/{number}/check")
    fun validateNumber(@Path("number") mobile: String): Observable<NumberIsValid>

    @GET("v5/codes/{code}/valid")
    fun validateReferral(@Path("code") referralCode: String): Observable<ReferralIsValidResponse>

    /**
     * signup and signin post the same UserRequest model, so the path alone decides between
     * creating an account and logging in.
     */
    @POST("v5/users/signup")
    fun signup(@Body userRequest: UserRequest): Observable<UserResponse>

    @POST("v5/users/signin")
    fun signin(@Body userRequest: UserRequest): Observable<UserResponse>

}
