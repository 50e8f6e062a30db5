/*
 * Declares the identity-document endpoints: reading account security, driver-license and ID-card
 * info, and submitting real-name and driver-license certification as request bodies. It also has
 * three multipart OCR uploads, for the driver license and for each side of an ID card. A caller
 * can run OCR on an image first and then put the recognised fields into a certification request.
 */
package com.norronor.app.api;

import com.norronor.app.api.requests.DriverInfo;
import com.norronor.app.api.requests.DriverRequest;
import com.norronor.app.api.requests.IDCardRequest;
import com.norronor.app.api.responses.DriverFront;
import com.norronor.app.api.responses.IdCardBack;
import com.norronor.app.api.responses.IdCardFace;
import com.norronor.app.api.responses.IdCardInfo;
import com.norronor.app.api.responses.SecurityInfo;
import com.norronor.app.base.framework.InfoResult;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 证件
 */
public interface SecurityApi {

    @Nullable
    @GET("api/personal/account/security/info")
    Object accountSecurityInfo(
            @Nullable Continuation<? super InfoResult<SecurityInfo>> continuation
    );

    @Nullable
    @GET("api/personal/account/security/driver-license")
    Object accountSecurityDriverLicense(
            @Nullable Continuation<? super InfoResult<DriverInfo>> continuation
    );

    @Nullable
    @GET("api/personal/account/security/idcard")
    Object accountSecurityIdCard(
            @Nullable Continuation<? super InfoResult<IdCardInfo>> continuation
    );

    @Nullable
    @POST("api/personal/account/security/realAuth")
    Object accountRealAuth(
            @Body @Nullable IDCardRequest idCardRequest,
            @Nullable Continuation<? super InfoResult<Object>> continuation
    );

    @Nullable
    @Multipart
    @POST("api/ocr/driver_license/stream")
    Object ocrDriverFront(
            @Part @Nullable MultipartBody.Part image,
            @Nullable Continuation<? super InfoResult<DriverFront>> continuation
    );

    @Nullable
    @POST("api/personal/account/security/driver-license-cert")
    Object driverLicenseCert(
            @Body @Nullable DriverRequest driverRequest,
            @Nullable Continuation<? super InfoResult<Object>> continuation
    );

    @Nullable
    @Multipart
    @POST("api/ocr/id_card_face/stream")
    Object ocrIdCardFace(
            @Part() @Nullable MultipartBody.Part image,
            @Nullable Continuation<? super InfoResult<IdCardFace>> continuation
    );

    @Nullable
    @Multipart
    @POST("api/ocr/id_card_back/stream")
    Object ocrIdCardBack(
            @Part() @Nullable MultipartBody.Part image,
            @Nullable Continuation<? super InfoResult<IdCardBack>> continuation
    );


}
