/*
 * Declares the personal-centre endpoints: reading and patching the profile, paged lists of
 * followed users and followers, a follow toggle, and a daily sign-in. Sign-in can be viewed over a
 * begin and end range, and a PATCH files a report against a user id. Results come wrapped in
 * InfoResult, and each call is a suspend-style Retrofit method.
 */
package com.norronor.app.api;

import com.norronor.app.api.requests.FollowRequest;
import com.norronor.app.api.requests.PersonInfoRequest;
import com.norronor.app.api.requests.ReportRequest;
import com.norronor.app.api.responses.AttentionResponse;
import com.norronor.app.api.responses.DailySignView;
import com.norronor.app.api.responses.PersonInfo;
import com.norronor.app.base.api.PageResponse;
import com.norronor.app.base.framework.InfoResult;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PersonCenterApi {

    @Nullable
    @GET("api/personal/info")
    Object personInfo(@Nullable Continuation<? super InfoResult<PersonInfo>> continuation);

    @Nullable
    @PATCH("api/personal/info")
    Object updatePersonInfo(@Body @Nullable PersonInfoRequest personInfoRequest, @Nullable Continuation<? super InfoResult<?>> continuation);

    @Nullable
    @GET("api/personal/my-following")
    Object myFollowing(
            @Query("searchKey") @Nullable String name,
            @Query("lastId") @Nullable String lastId,
            @Query("longitude") @Nullable Double longitude,
            @Query("latitude") @Nullable Double latitude,
            @Query("limit") @Nullable Integer limit,
            @Nullable Continuation<? super InfoResult<PageResponse<AttentionResponse>>> continuation
    );

    @Nullable
    @GET("api/personal/following-me")
    Object followingMe(
            @Query("lastId") @Nullable String lastId,
            @Query("longitude") @Nullable Double longitude,
            @Query("latitude") @Nullable Double latitude,
            @Query("limit") int limit,
            @Nullable Continuation<? super InfoResult<PageResponse<AttentionResponse>>> continuation
    );

    @Nullable
    @POST("api/personal/follow-switch")
    Object followSwitch(
            @Body @Nullable FollowRequest followRequest,
            @Nullable Continuation<? super InfoResult<Integer>> continuation
    );

    @Nullable
    @POST("api/personal/daily-sign")
    Object dailySign(@Nullable Continuation<? super InfoResult<String>> continuation);


    @Nullable
    @GET("api/personal/daily-sign-view")
    Object dailySignView(
            @Query(value = "begin") @Nullable String begin,
            @Query(value = "end") @Nullable String end,
            @Nullable Continuation<? super InfoResult<DailySignView>> continuation
    );

    @Nullable
    @GET("api/personal/daily-sign-list")
    Object dailySignList(
            @Query(value = "begin") @Nullable String begin,
            @Query(value = "end") @Nullable String end,
            @Nullable Continuation<? super InfoResult<List<String>>> continuation
    );

    @Nullable
    @PATCH("api/personal/{userId}/tip-off")
    Object uploadUserTipOff(
            @Path(value = "userId") @Nullable String userId,
            @Body @Nullable ReportRequest reportRequest,
            @Nullable Continuation<? super InfoResult<?>> continuation
    );

}
