/*
 * Declares the Retrofit endpoints for travel teams: listing, creating, fetching by id, renaming,
 * changing the route, joining, quitting, removing a member and setting the leader. Each method
 * takes a trailing Continuation and returns Object, which is how a Kotlin suspend function looks
 * from Java. Retrofit runs the call and resumes that continuation with the body parsed into an
 * InfoResult. The paths have no leading slash, so they resolve against the path of the base URL.
 */
package com.norronor.amap.api;

import com.norronor.amap.api.requests.CreateTeamRequest;
import com.norronor.amap.api.requests.JoinTeamRequest;
import com.norronor.amap.api.requests.UpdateTeamNameRequest;
import com.norronor.amap.api.requests.UpdateTeamRouteRequest;
import com.norronor.amap.api.responses.TeamInfoResponse;
import com.norronor.amap.api.responses.TravelTeamSummary;
import com.norronor.app.base.framework.InfoResult;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FormTeamApi {

    /**
     * Retrofit leaves out a query parameter whose value is null, so teamId, code or both may be
     * null to send fewer filters.
     */
    @GET("travel-team/list")
    Object travelTeamList(
        @Query("teamId") String teamId,
        @Query("code") String code,
        Continuation<? super InfoResult<List<TravelTeamSummary>>> continuation);

    @POST("travel-team")
    Object travelTeam(@Body CreateTeamRequest createTeamRequest,
        Continuation<? super InfoResult<String>> continuation);

    /**
     * Path values are URL-encoded before they are substituted, and Retrofit throws on a null path
     * value instead of sending the request.
     */
    @POST("travel-team/{teamId}/join")
    Object joinTravelTeam(
        @Path("teamId") String teamId,
        @Body JoinTeamRequest joinTeamRequest,
        Continuation<? super InfoResult<String>> continuation);

    @GET("travel-team/{id}")
    Object travelTeamById(@Path("id") String teamId,
        Continuation<? super InfoResult<TeamInfoResponse>> continuation);

    @PUT("travel-team/{teamId}")
    Object updateTeamName(
        @Path("teamId") String teamId,
        @Body UpdateTeamNameRequest updateTeamNameRequest,
        Continuation<? super InfoResult<String>> continuation);

    @PUT("travel-team/{teamId}/route")
    Object updateTeamRoute(
        @Path("teamId") String teamId,
        @Body UpdateTeamRouteRequest updateTeamRouteRequest,
        Continuation<? super InfoResult<String>> continuation);

    @PATCH("travel-team/{teamId}/quit")
    Object quitTravelTeam(@Path("teamId") String teamId,
        Continuation<? super InfoResult<String>> continuation);

    @PATCH("travel-team/{teamId}/kick-out/{customerId}")
    Object kickOutTravelTeam(
        @Path("teamId") String teamId,
        @Path("customerId") String customerId,
        Continuation<? super InfoResult<String>> continuation);

    @PATCH("travel-team/{teamId}/leader/{customerId}")
    Object setTravelTeamLeader(
        @Path("teamId") String teamId,
        @Path("customerId") String customerId,
        Continuation<? super InfoResult<String>> continuation);

}
