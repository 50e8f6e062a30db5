package com.norronor.app.api;

import com.norronor.app.api.requests.ActionSignUpRequest;
import com.norronor.app.api.responses.ActionComment;
import com.norronor.app.api.responses.ActionCustomer;
import com.norronor.app.api.responses.ActionDetailResponse;
import com.norronor.app.api.responses.ActionItemResponse;
import com.norronor.app.base.api.PageResponse;
import com.norronor.app.base.framework.InfoResult;

import g.n.d.j_2;

import java.util.List;

import l.o.c;

import v.i0.a;
import v.i0.e_2;
import v.i0.m_2;
import v.i0.n_2;
import v.i0.q_2;
import v.i0.r_2;

/**
 * Retrofit service for activities; each method is a suspend call whose result arrives via the
 * continuation parameter.
 */
public interface ActionApi {

    /**
     * Path placeholder id fills {id}; the request object is sent as the JSON body.
     */
    @m_2("api/activity/{id}/sign-up")
    Object actionsSignUp(@q_2("id") String id,
                         @a ActionSignUpRequest request,
                         c<? super InfoResult<?>> continuation);


    /**
     * phone is sent as a query parameter, not in the body.
     */
    @m_2("api/activity/{id}/sign-up/send-code")
    Object actionsSendCode(@q_2("id") String id,
                           @r_2("phone") String phone,
                           c<? super InfoResult<?>> continuation);


    @m_2("api/activity/{id}/share")
    Object actionsShare(@q_2("id") String id,
                        c<? super InfoResult<?>> continuation);


    /**
     * PUT that toggles the collect state; the Boolean result is the state after the toggle.
     */
    @n_2("api/activity/{id}/collect-switch")
    Object collectSwitch(@q_2("id") String id,
                         c<? super InfoResult<Boolean>> continuation);

    @e_2("api/activity/{id}")
    Object actionsDetail(@q_2("id") String id,
                         c<? super InfoResult<ActionDetailResponse>> continuation);


    /**
     * Offset paging by pageNum and pageSize; null Double or String arguments are left out of the
     * query by Retrofit.
     */
    @e_2("api/activity/page-list")
    Object actionsPageList(@r_2("searchKey") String searchKey,
                           @r_2("listType") String listType,
                           @r_2("longitude") Double longitude,
                           @r_2("latitude") Double latitude,
                           @r_2("city") String city,
                           @r_2("pageNum") int pageNum,
                           @r_2("pageSize") int size,
                           c<? super InfoResult<PageResponse<ActionItemResponse>>> continuation);

    @e_2("api/personal/activity/page-list")
    Object actionPersonPageList(
            @r_2("listType") String listType,
            @r_2("pageNum") int pageNum,
            @r_2("pageSize") int size,
            c<? super InfoResult<PageResponse<ActionItemResponse>>> continuation);


    @e_2("api/activity/{id}/customers")
    Object actionsCustomers(@q_2("id") String id,
                            c<? super InfoResult<List<ActionCustomer>>> continuation);

    /**
     * Cursor paging: lastId is the id of the last comment already loaded, and limit caps the page
     * size.
     */
    @e_2("api/activity/{id}/comments")
    Object actionComments(@q_2("id") String id,
                          @r_2("lastId") String lastId,
                          @r_2("limit") int limit,
                          c<? super InfoResult<PageResponse<ActionComment>>> continuation);

    /**
     * Body is a raw JSON tree, so its field names are not checked at compile time.
     */
    @m_2("api/activity/{id}/comments")
    Object sendActionComment(@q_2("id") String id,
                             @a j_2 body,
                             c<? super InfoResult<ActionComment>> continuation);

}
