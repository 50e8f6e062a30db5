/*
 * Declares the electric-fence endpoints keyed by vehicle: a GET reads the fence, a POST sends the
 * fence settings as the body, and the method named for closing sends a PUT to the same vehicle
 * path with no body.
 */
package com.norronor.app.api;

import com.norronor.app.api.requests.ElectricFenceRequest;
import com.norronor.app.api.responses.ElectricFenceInfo;
import com.norronor.app.base.framework.InfoResult;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface FenceApi {

    @GET("api/electric-fence/{vehicleId}")
    @Nullable
    Object electricFenceById(
            @Path(value="vehicleId") @Nullable String vehicleId,
            @Nullable Continuation<? super InfoResult<ElectricFenceInfo>> continuation
    );

    @POST("api/electric-fence")
    @Nullable
    Object electricFenceEdit(
            @Body @Nullable ElectricFenceRequest electricFenceRequest,
            @Nullable Continuation<? super InfoResult<?>> continuation
    );

    @PUT("api/electric-fence/{vehicleId}")
    @Nullable
    Object electricFenceClose(
            @Path(value="vehicleId") @Nullable String vehicleId,
            @Nullable Continuation<? super InfoResult<?>> continuation
    );
}
