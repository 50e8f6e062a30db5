/*
 * Declares the over-the-air update endpoints as suspend-style Retrofit calls: a version check
 * filtered by OTA types, and two POSTs addressed by a device code, each answer wrapped in an
 * InfoResult.
 */
package com.norronor.app.api;

import com.norronor.app.api.responses.DeviceUpdateResponse;
import com.norronor.app.api.responses.DeviceVersionResponse;
import com.norronor.app.base.framework.InfoResult;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DeviceOtaApi {

    @Nullable
    @GET("api/ota/device/latest-version")
    Object checkDeviceVersion(
            @Query(value = "otaTypes") @Nullable String otaTypes,
            @Nullable Continuation<? super InfoResult<List<DeviceVersionResponse>>> continuation
    );

    @Nullable
    @POST("api/ota/{deviceCode}/update/{ota}")
    Object deviceOTAUpdate(
            @Path(value = "deviceCode") @Nullable String deviceCode,
            @Path(value = "ota") @Nullable String ota,
            @Nullable Continuation<? super InfoResult<?>> continuation);

    @Nullable
    @POST("api/ota/{deviceCode}/update/{scheduleId}")
    Object deviceOTAUpdateDetail(
            @Path(value = "deviceCode") @Nullable String deviceCode,
            @Path(value = "scheduleId") @Nullable String scheduleId,
            @Nullable Continuation<? super InfoResult<DeviceUpdateResponse>> continuation);

}
