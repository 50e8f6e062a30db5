/*
 * Declares service endpoints around products and vehicles: product-access types and submission,
 * and a distributor search. It also covers a vehicle robbery state query and lock, system and
 * per-vehicle messages with read marking, and test-drive and maintenance booking with their paged
 * histories. Lists page with a lastId cursor and a limit, and each call is a suspend-style
 * Retrofit method returning an InfoResult.
 */
package com.norronor.app.api;

import com.norronor.app.api.requests.ProductAccessRequest;
import com.norronor.app.api.requests.VehicleSubscribeRequest;
import com.norronor.app.api.responses.DistributorResponse;
import com.norronor.app.api.responses.MessageResponse;
import com.norronor.app.api.responses.TestDriverResponse;
import com.norronor.app.base.api.PageResponse;
import com.norronor.app.base.api.responses.IdNameBean;
import com.norronor.app.base.framework.InfoResult;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ServeApi {

    @Nullable
    @GET("api/product-access/type/drop-down")
    Object productAccessTypeDropDown(
            @Nullable Continuation<? super InfoResult<List<IdNameBean>>> continuation
    );

    @Nullable
    @POST("api/product-access")
    Object productAccess(
            @Body @Nullable ProductAccessRequest productAccessRequest,
            @Nullable Continuation<? super InfoResult<?>> continuation
    );

    @Nullable
    @GET("api/distributor/more-list")
    Object distributorMoreList(
        @Query(value = "searchKey") @Nullable String searchKey,
        @Query(value = "type") @Nullable String type,
        @Query(value = "lastId") @Nullable String lastId,
        @Query(value = "longitude") @Nullable Double longitude,
        @Query(value = "latitude") @Nullable Double latitude,
        @Query(value = "city") @Nullable String city,
        @Query(value = "limit") @Nullable Integer limit,
        @Nullable Continuation<? super InfoResult<PageResponse<DistributorResponse>>> continuation
    );

    @Nullable
    @GET("api/vehicle/robbery/{vehicleId}/state")
    Object queryRobberyState(
            @Path(value = "vehicleId") @Nullable String vehicleId,
            @Nullable Continuation<? super InfoResult<String>> continuation
    );

    @Nullable
    @POST("api/vehicle/robbery/{vehicleId}/lock")
    Object robberyLock(
            @Path(value = "vehicleId") @Nullable String vehicleId,
            @Nullable Continuation<? super InfoResult<String>> continuation
    );


    @Nullable
    @GET("message/unread-list")
    Object messageSystemList(
            @Nullable Continuation<? super InfoResult<List<MessageResponse>>> continuation
    );


    @Nullable
    @GET("message/read")
    Object messageSystemRead(
            @Query(value = "notifyId") @Nullable String notifyId,
            @Nullable Continuation<? super InfoResult<?>> continuation
    );


    @Nullable
    @GET("api/vehicle/message/{vehicleId}/more-list")
    Object messageVehicleList(
            @Path(value = "vehicleId") @Nullable String vehicleId,
            @Query(value = "lastId") @Nullable String lastId,
            @Query(value = "limit") int limit,
            @Nullable Continuation<? super InfoResult<PageResponse<MessageResponse>>> continuation
    );

    @Nullable
    @PUT("api/vehicle/message/read/{id}")
    Object messageVehicleRead(
            @Path(value = "id") @Nullable String id,
            @Nullable Continuation<? super InfoResult<?>> continuation
    );

    @Nullable
    @POST("api/vehicle/test-drive")
    Object testDrive(
            @Body @Nullable VehicleSubscribeRequest vehicleSubscribeRequest,
            @Nullable Continuation<? super InfoResult<?>> continuation
    );

    @Nullable
    @GET("api/personal/vehicle/test-drive/page-list")
    Object testDrivePageList(
            @Query(value = "lastId") @Nullable String lastId,
            @Query(value = "limit") @Nullable Integer limit,
            @Nullable Continuation<? super InfoResult<PageResponse<TestDriverResponse>>> continuation
    );

    @Nullable
    @POST("api/vehicle/maintenance")
    Object maintenance(
            @Body @Nullable VehicleSubscribeRequest vehicleSubscribeRequest,
            @Nullable Continuation<? super InfoResult<?>> continuation
    );

    @Nullable
    @GET("api/personal/vehicle/maintenance/page-list")
    Object maintenancePageList(
            @Query(value = "lastId") @Nullable String lastId,
            @Query(value = "limit") @Nullable Integer limit,
            @Nullable Continuation<? super InfoResult<PageResponse<TestDriverResponse>>> continuation
    );

}
