/*
 * Declares the device endpoints of the app's HTTP API as a Retrofit service. It covers listing
 * product types and dashboards, adding and deleting a device, reading and pinning its data
 * parameters, running an analysis and reading heart data. Each method takes a Continuation last
 * and returns Object, the shape Retrofit runs as a Kotlin suspend call, and the call resumes with
 * the body parsed into an InfoResult. Paths have no leading slash, so they resolve against the
 * Retrofit base URL.
 */
package com.norronor.app.api;

import com.norronor.app.api.requests.DeviceAddRequest;
import com.norronor.app.api.responses.DeviceAnalysisConfig;
import com.norronor.app.api.responses.DeviceAnalysisParamInfo;
import com.norronor.app.api.responses.DeviceDashboard;
import com.norronor.app.api.responses.VehicleParamInfo;
import com.norronor.app.api.responses.DeviceTopParamRequest;
import com.norronor.app.api.responses.SmartProductTypeTree;
import com.norronor.app.base.framework.InfoResult;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DeviceApi {

    @Nullable
    @GET("api/device/smart-product/list")
    Object smartProductVehicleList(
            @Query(value = "typeCode") @Nullable String typeCode,
            @Nullable Continuation<? super InfoResult<List<SmartProductTypeTree>>> continuation
    );

    @Nullable
    @GET("api/device/smart-product/tree-list")
    Object smartProductTreeList(
            @Nullable Continuation<? super InfoResult<List<SmartProductTypeTree>>> continuation
    );

    @Nullable
    @GET("api/device/dashboard-list")
    Object dashboardList(
            @Nullable @Query(value = "category") String category,
            @Nullable Continuation<? super InfoResult<List<DeviceDashboard>>> continuation
    );


    @Nullable
    @DELETE("api/device/delete/{deviceId}")
    Object deviceDelete(
            @Path(value = "deviceId") @Nullable String deviceId,
            @Nullable Continuation<? super InfoResult<?>> continuation
    );

    @Nullable
    @POST("api/device/singleDevice/add")
    Object deviceAdd(
            @Body @Nullable DeviceAddRequest deviceAddRequest,
            @Nullable Continuation<? super InfoResult<?>> continuation
    );

    @Nullable
    @GET("api/device/{deviceId}/dashboard")
    Object deviceDashboard(
            @Path(value = "deviceId") @Nullable String deviceId,
            @Nullable Continuation<? super InfoResult<DeviceDashboard>> continuation
    );

    @Nullable
    @GET("api/device/{deviceId}/data-list")
    Object deviceDataList(
            @Path(value = "deviceId") @Nullable String deviceId,
            @Query(value = "dataGroupCode") @Nullable String dataGroupCode,
            @Nullable Continuation<? super InfoResult<List<VehicleParamInfo>>> continuation
    );


    @Nullable
    @POST("api/device/data-top-set")
    Object deviceDataTopSet(
            @Body @Nullable DeviceTopParamRequest deviceDashboardTopRequest,
            @Nullable Continuation<? super InfoResult<?>> continuation
    );

    @Nullable
    @POST("api/device/analysis/{type}")
    Object deviceAnalysisByType(
            @Path(value = "type") @Nullable String type,
            @Body @Nullable DeviceAnalysisParamInfo deviceAnalysisParamInfo,
            @Nullable Continuation<? super InfoResult<DeviceAnalysisConfig>> continuation
    );

    @Nullable
    @GET("api/device/{deviceCode}/dashboard-heart-data")
    Object dashboardHeartData(
            @Path(value = "deviceCode") @Nullable String deviceCode,
            @Nullable Continuation<? super InfoResult<DeviceDashboard>> continuation
    );
}
