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

import l.o.c;

import v.i0.a;
import v.i0.b;
import v.i0.e_2;
import v.i0.l_2;
import v.i0.m_2;
import v.i0.n_2;
import v.i0.q_2;
import v.i0.r_2;
import v.i0.v_2;

public interface TravelApi {

    /**
     * 话题 列表
     */
    @e_2("api/travels/topic/list")
    Object travelTopicList(
            @r_2("limit") int limit,
            @r_2("searchKey") String searchKey,
            c<? super InfoResult<List<TravelTopicResponse>>> continuation);

    /**
     * 举报 原因列表
     */
    @e_2("api/travels/tip-off/reason")
    Object travelsTipOff(c<? super InfoResult<List<ReportReason>>> continuation);

    /**
     * 上报举报
     * @param id 动态id
     */
    @n_2("api/travels/{id}/tip-off")
    Object uploadTravelsTipOff(
            @q_2("id") String id,
            @a ReportRequest data,
            c<? super InfoResult<?>> continuation);

    /**
     * 动米动态 详情
     * @param url 动米动态 的url
     */
    @e_2
    Object travelDetail(@v_2 String url, c<? super InfoResult<TravelDetailResponse>> continuation);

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
    @e_2
    Object travelPageList(
            @v_2 String url,
            @r_2("listType") String listType,
            @r_2("searchKey") String searchKey,
            @r_2("groupId") String groupId,
            @r_2("longitude") Double longitude,
            @r_2("latitude") Double latitude,
            @r_2("city") String city,
            @r_2("pageNum") int pageNum,
            @r_2("pageSize") int pageSize,
            @r_2("userId") String userId,
            c<? super InfoResult<PageResponse<TravelListResponse>>> continuation);

    /**
     * 删除动米动态
     * @param id 动米动态id
     */
    @b("api/travels/{id}")
    Object travelDelete(
            @q_2("id") String id,
            c<? super InfoResult<?>> continuation);

    /**
     * 动米动态 点赞开关
     * @param id 动米动态id
     */
    @l_2("api/travels/{id}/praise-switch")
    Object travelPraiseSwitch(
            @q_2("id") String id,
            c<? super InfoResult<Boolean>> continuation);

    /**
     * 动米动态 收藏开关
     * @param id 动米动态id
     */
    @l_2("api/travels/{id}/collect-switch")
    Object travelCollectSwitch(
            @q_2("id") String id,
            c<? super InfoResult<Boolean>> continuation);

    /**
     * 动米动态 详情评论 列表
     * @param url 动米动态 详情 评论接口url
     * @param lastId 最后一条评论id
     * @param limit 评论的页容量
     */
    @e_2
    Object travelDetailComment(
            @v_2 String url,
            @r_2("lastId") String lastId,
            @r_2("limit") int limit,
            c<? super InfoResult<PageResponse<TravelComment>>> continuation);

    /**
     * 对动米动态 评论 评论
     * @param commentCpId 动米评论id
     * @param commentCcpId 动米评论评论Id
     */
    @m_2("client/travels/{commentCpId}/comment/{commentCcpId}/comment")
    Object travelCommentChild(
            @q_2("commentCpId") String commentCpId,
            @q_2("commentCcpId") String commentCcpId,
            @a TravelCommentRequest data,
            c<? super InfoResult<TravelComment>> continuation);

    /**
     * 对动米评论 评论 回复
     * @param commentCpId 动米评论id
     * @param commentCcpId 动米评论评论Id
     * @param commentRcpId 动米回复id
     */
    @m_2("client/travels/{commentCpId}/comment/{commentCcpId}/comment/{commentRcpId}")
    Object travelCommentChild(
            @q_2("commentCpId") String commentCpId,
            @q_2("commentCcpId") String commentCcpId,
            @q_2("commentRcpId") String commentRcpId,
            @a TravelCommentRequest data,
            c<? super InfoResult<TravelComment>> continuation);

    /**
     * 动米动态 评论
     * @param commentCpId 动米动态id
     */
    @m_2("client/travels/{commentCpId}/comment")
    Object travelComment(
            @q_2("commentCpId") String commentCpId,
            @a TravelCommentRequest data,
            c<? super InfoResult<TravelComment>> continuation);

    /**
     * 动米动态 评论 点赞
     * @param commentCpId 动米动态id
     * @param commentId 动米评论id
     */
    @l_2("client/travels/{commentCpId}/comment/{commentId}/praise-switch")
    Object travelCommentPraiseSwitch(
            @q_2("commentCpId") String commentCpId,
            @q_2("commentId") String commentId,
            c<? super InfoResult<Boolean>> continuation);


    /**
     * 发布动米动态
     * @param data 动态
     */
    @m_2("api/travels")
    Object travelPublish(
            @a ShortTextRequest data,
            c<? super InfoResult<?>> continuation);

    /**
     * 编辑动米动态
     * @param id 动米动态id
     * @param data 动态
     */
    @n_2("api/travels/{id}")
    Object travelPublish(
            @q_2("id") String id,
            @a ShortTextRequest data,
            c<? super InfoResult<?>> continuation);
}
