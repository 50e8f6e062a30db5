/*
 * Retrofit service for shared endpoints: version check, banner list, file upload and property
 * lookup. Each method is a suspend function as seen from Java, so it takes a Continuation, returns
 * Object, and delivers its result wrapped in InfoResult.
 */
package com.norronor.app.base.api;

import androidx.annotation.NonNull;

import com.norronor.app.base.api.responses.Attach;
import com.norronor.app.base.api.responses.Banner;
import com.norronor.app.base.api.responses.Property;
import com.norronor.app.base.api.responses.Version;
import com.norronor.app.base.framework.InfoResult;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Describe: 公共Api接口
 */

public interface CommonApi {

    /**
     * The type argument fills the {type} segment of the path.
     */
    @GET("client/app-setting/{type}")
    Object versionCheck(@NonNull @Path("type") String type,
            @NonNull Continuation<? super InfoResult<Version>> continuation);

    /**
     * locationPage and location are sent as query parameters.
     */
    @GET("client/banner/list")
    Object bannerList(@NonNull @Query("locationPage") String locationPage,
            @NonNull @Query("location") String location,
            @NonNull Continuation<? super InfoResult<List<Banner>>> continuation);

    /**
     * Multipart upload of a single part; the result carries the stored Attach.
     */
    @Multipart
    @POST("api/storage/upload")
    Object upload(@NonNull @Part MultipartBody.Part marts,
            @NonNull Continuation<? super InfoResult<Attach>> continuation);

    @GET("client/base-property/{propertyKey}")
    Object getProperty(@Path("propertyKey") String propertyKey,
            @NonNull Continuation<? super InfoResult<Property>> continuation);
}
