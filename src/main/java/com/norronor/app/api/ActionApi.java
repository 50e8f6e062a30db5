/*
 * Declares the Retrofit endpoints for activities: detail, paged and personal lists, sign-up with a
 * phone code, sharing, a collect toggle, the attendee list and comments. Every method takes a
 * Continuation and returns Object, which is how Kotlin suspend functions appear from Java, and the
 * reply arrives wrapped in InfoResult.
 */
package com.norronor.app.api;

import com.norronor.app.api.requests.ActionSignUpRequest;
import com.norronor.app.api.responses.ActionComment;
import com.norronor.app.api.responses.ActionCustomer;
import com.norronor.app.api.responses.ActionDetailResponse;
import com.norronor.app.api.responses.ActionItemResponse;
import com.norronor.app.base.api.PageResponse;
import com.norronor.app.base.framework.InfoResult;

import com.google.gson.JsonObject;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ActionApi {

    /**
     * The id fills the {id} path segment, and the request object is sent as the body through the
     * configured converter.
     */
    @POST("api/activity/{id}/sign-up")
    Object actionsSignUp(@Path("id") String id,
                         @Body ActionSignUpRequest request,
                         Continuation<? super InfoResult<?>> continuation);


    /**
     * The phone number goes in the query string even though the method is POST.
     */
    @POST("api/activity/{id}/sign-up/send-code")
    Object actionsSendCode(@Path("id") String id,
                           @Query("phone") String phone,
                           Continuation<? super InfoResult<?>> continuation);


    @POST("api/activity/{id}/share")
    Object actionsShare(@Path("id") String id,
                        Continuation<? super InfoResult<?>> continuation);


    /**
     * PUT with no body; the reply carries a Boolean in InfoResult.
     */
    @PUT("api/activity/{id}/collect-switch")
    Object collectSwitch(@Path("id") String id,
                         Continuation<? super InfoResult<Boolean>> continuation);

    @GET("api/activity/{id}")
    Object actionsDetail(@Path("id") String id,
                         Continuation<? super InfoResult<ActionDetailResponse>> continuation);


    /**
     * The coordinates are boxed so they can be null, and Retrofit leaves a query parameter out
     * when its value is null. pageNum and pageSize are primitives, so they are always sent.
     */
    @GET("api/activity/page-list")
    Object actionsPageList(@Query("searchKey") String searchKey,
                           @Query("listType") String listType,
                           @Query("longitude") Double longitude,
                           @Query("latitude") Double latitude,
                           @Query("city") String city,
                           @Query("pageNum") int pageNum,
                           @Query("pageSize") int size,
                           Continuation<? super InfoResult<PageResponse<ActionItemResponse>>> continuation);

    /**
     * Takes no search, location or city filters, only the list type and page numbers.
     */
    @GET("api/personal/activity/page-list")
    Object actionPersonPageList(
            @Query("listType") String listType,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int size,
            Continuation<? super InfoResult<PageResponse<ActionItemResponse>>> continuation);


    @GET("api/activity/{id}/customers")
    Object actionsCustomers(@Path("id") String id,
                            Continuation<? super InfoResult<List<ActionCustomer>>> continuation);

    /**
     * Pages with a lastId query and a limit instead of pageNum and pageSize; a null lastId is left
     * out of the query.
     */
    @GET("api/activity/{id}/comments")
    Object actionComments(@Path("id") String id,
                          @Query("lastId") String lastId,
                          @Query("limit") int limit,
                          Continuation<? super InfoResult<PageResponse<ActionComment>>> continuation);

    /**
     * Takes a raw JsonObject body, so the caller builds the fields that are sent.
     */
    @POST("api/activity/{id}/comments")
    Object sendActionComment(@Path("id") String id,
                             @Body JsonObject body,
                             Continuation<? super InfoResult<ActionComment>> continuation);

}
