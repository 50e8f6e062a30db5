package com.norronor.app.api;

import com.norronor.app.api.requests.ReportRequest;
import com.norronor.app.api.requests.ShortTextRequest;
import com.norronor.app.api.requests.TravelCommentRequest;
import com.norronor.app.api.responses.ReportReason;
import com.norronor.app.api.responses.TravelComment;
import com.norronor.app.api.responses.TravelDetailResponse;
import com.norronor.app.api.responses.TravelListResponse;
import com.norronor.app.api.responses.TravelTopicResponse;
import com.norronor.app.base.api.PageResponse;
import com.norronor.app.base.framework.InfoResult;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface TravelApi {

    /**
     * 话题 列表
     */
    @GET("api/travels/topic/list")
    Object travelTopicList(
            @Query("limit") int limit,
            @Query("searchKey") String searchKey,
            Continuation<? super InfoResult<List<TravelTopicResponse>>> continuation);

    /**
     * 举报 原因列表
     */
    @GET("api/travels/tip-off/reason")
    Object travelsTipOff(Continuation<? super InfoResult<List<ReportReason>>> continuation);

    /**
     * 上报举报
     * @param id 动态id
     */
    @PUT("api/travels/{id}/tip-off")
    Object uploadTravelsTipOff(
            @Path("id") String id,
            @Body ReportRequest data,
            Continuation<? super InfoResult<?>> continuation);

    /**
     * 动米动态 详情
     * @param url 动米动态 的url
     */
    @GET
    Object travelDetail(@Url String url, Continuation<? super InfoResult<TravelDetailResponse>> continuation);

    /**
     * 探索动米列表
     * @param url 探索动米列表获取接口的url
     * @param listType 列表类型
     * @param searchKey 搜索关键字
     * @param groupId 群Id
     * @param longitude 经度
     * @param latitude 纬度
     * @param city 城市
     * @param pageNum 页码
     * @param pageSize 页容量
     * @param userId 用户Id
     */
    @GET
    Object travelPageList(
            @Url String url,
            @Query("listType") String listType,
            @Query("searchKey") String searchKey,
            @Query("groupId") String groupId,
            @Query("longitude") Double longitude,
            @Query("latitude") Double latitude,
            @Query("city") String city,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("userId") String userId,
            Continuation<? super InfoResult<PageResponse<TravelListResponse>>> continuation);

    /**
     * 删除动米动态
     * @param id 动米动态id
     */
    @DELETE("api/travels/{id}")
    Object travelDelete(
            @Path("id") String id,
            Continuation<? super InfoResult<?>> continuation);

    /**
     * 动米动态 点赞开关
     * @param id 动米动态id
     */
    @PATCH("api/travels/{id}/praise-switch")
    Object travelPraiseSwitch(
            @Path("id") String id,
            Continuation<? super InfoResult<Boolean>> continuation);

    /**
     * 动米动态 收藏开关
     * @param id 动米动态id
     */
    @PATCH("api/travels/{id}/collect-switch")
    Object travelCollectSwitch(
            @Path("id") String id,
            Continuation<? super InfoResult<Boolean>> continuation);

    /**
     * 动米动态 详情评论 列表
     * @param url 动米动态 详情 评论接口url
     * @param lastId 最后一条评论id
     * @param limit 评论的页容量
     */
    @GET
    Object travelDetailComment(
            @Url String url,
            @Query("lastId") String lastId,
            @Query("limit") int limit,
            Continuation<? super InfoResult<PageResponse<TravelComment>>> continuation);

    /**
     * 对动米动态 评论 评论
     * @param commentCpId 动米评论id
     * @param commentCcpId 动米评论评论Id
     */
    @POST("client/travels/{commentCpId}/comment/{commentCcpId}/comment")
    Object travelCommentChild(
            @Path("commentCpId") String commentCpId,
            @Path("commentCcpId") String commentCcpId,
            @Body TravelCommentRequest data,
            Continuation<? super InfoResult<TravelComment>> continuation);

    /**
     * 对动米评论 评论 回复
     * @param commentCpId 动米评论id
     * @param commentCcpId 动米评论评论Id
     * @param commentRcpId 动米回复id
     */
    @POST("client/travels/{commentCpId}/comment/{commentCcpId}/comment/{commentRcpId}")
    Object travelCommentChild(
            @Path("commentCpId") String commentCpId,
            @Path("commentCcpId") String commentCcpId,
            @Path("commentRcpId") String commentRcpId,
            @Body TravelCommentRequest data,
            Continuation<? super InfoResult<TravelComment>> continuation);

    /**
     * 动米动态 评论
     * @param commentCpId 动米动态id
     */
    @POST("client/travels/{commentCpId}/comment")
    Object travelComment(
            @Path("commentCpId") String commentCpId,
            @Body TravelCommentRequest data,
            Continuation<? super InfoResult<TravelComment>> continuation);

    /**
     * 动米动态 评论 点赞
     * @param commentCpId 动米动态id
     * @param commentId 动米评论id
     */
    @PATCH("client/travels/{commentCpId}/comment/{commentId}/praise-switch")
    Object travelCommentPraiseSwitch(
            @Path("commentCpId") String commentCpId,
            @Path("commentId") String commentId,
            Continuation<? super InfoResult<Boolean>> continuation);


    /**
     * 发布动米动态
     * @param data 动态
     */
    @POST("api/travels")
    Object travelPublish(
            @Body ShortTextRequest data,
            Continuation<? super InfoResult<?>> continuation);

    /**
     * 编辑动米动态
     * @param id 动米动态id
     * @param data 动态
     */
    @PUT("api/travels/{id}")
    Object travelPublish(
            @Path("id") String id,
            @Body ShortTextRequest data,
            Continuation<? super InfoResult<?>> continuation);
}
