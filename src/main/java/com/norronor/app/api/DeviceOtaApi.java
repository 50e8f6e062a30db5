package com.norronor.app.api;

import com.norronor.app.api.responses.DeviceUpdateResponse;
import com.norronor.app.api.responses.DeviceVersionResponse;
import com.norronor.app.base.framework.InfoResult;

import java.util.List;

import l.o.Continuation;

import org.jetbrains.annotations.Nullable;

import v.i0.GET;
import v.i0.POST;
import v.i0.Path;
import v.i0.Query;

/**
 * Retrofit service for over-the-air update checks and triggers.
 */
public interface DeviceOtaApi {

    @Nullable
    @GET("api/ota/device/latest-version")
    Object checkDeviceVersion(
            @Query(value = "otaTypes") @Nullable String otaTypes,
            @Nullable Continuation<? super InfoResult<List<DeviceVersionResponse>>> continuation
    );

    /**
     * Both update methods share the same path template; the second segment is the ota value here
     * and a schedule id in deviceOTAUpdateDetail, so the server tells them apart only by that
     * value.
     */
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
