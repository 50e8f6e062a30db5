/*
 * Declares the chat and notification endpoints. Chat rooms are listed, looked up by room id or by
 * the other customer's id, and paged by message id: moreMessageList reads from a lastMessageId,
 * frontMessageList from a firstMessageId, and newMessageList takes only a size. Each of these
 * returns a list of MessageChatResponse. Notifications are grouped by category and macro
 * categories, paged by lastId and limit, counted as unread and marked read. sendMessage posts a
 * body into a room and gets back a MessageChatResponse.
 */
package com.norronor.app.api;

import com.norronor.app.api.requests.SendMessageRequest;
import com.norronor.app.api.responses.ChatRoomResponse;
import com.norronor.app.api.responses.MessageChatResponse;
import com.norronor.app.api.responses.MessageChatRoomResponse;
import com.norronor.app.api.responses.MessageFollowedResponse;
import com.norronor.app.api.responses.MessageMacroCategoryResponse;
import com.norronor.app.api.responses.MessageSystemNewResponse;
import com.norronor.app.api.responses.MessageUnRead;
import com.norronor.app.base.api.PageMoreResponse;
import com.norronor.app.base.framework.InfoResult;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 消息接口
 */
public interface MessageApi {

    @GET("im/chart-room/my-list")
    @Nullable
    Object chatRoomList(
            @Query(value = "searchParam") @Nullable String lat,
            @Nullable Continuation<? super InfoResult<List<MessageChatRoomResponse>>> continuation
    );

    @GET("im/chart-room/{roomId}/more-message-list")
    @Nullable
    Object moreMessageList(
            @Path(value = "roomId") @Nullable String roomId,
            @Query(value = "lastMessageId") @Nullable String lastMessageId,
            @Query(value = "size") int size,
            @Nullable Continuation<? super InfoResult<List<MessageChatResponse>>> continuation
    );

    @GET("im/chart-room/{roomId}/front-message-list")
    @Nullable
    Object frontMessageList(
            @Path(value = "roomId") @Nullable String roomId,
            @Query(value = "firstMessageId") @Nullable String firstMessageId,
            @Query(value = "size") int size,
            @Nullable Continuation<? super InfoResult<List<MessageChatResponse>>> continuation
    );

    @GET("im/chart-room/{roomId}/new-message-list")
    @Nullable
    Object newMessageList(
            @Path(value = "roomId") @Nullable String roomId,
            @Query(value = "size") int size,
            @Nullable Continuation<? super InfoResult<List<MessageChatResponse>>> continuation
    );

    @GET("im/chart-room/single/{targetCustomerId}")
    @Nullable
    Object singleChatRoomByCustomerId(
            @Path(value = "targetCustomerId") @Nullable String targetCustomerId,
            @Nullable Continuation<? super InfoResult<ChatRoomResponse>> continuation
    );

    @GET("im/chart-room/{roomId}")
    @Nullable
    Object singleChatRoomByRoomId(
            @Path(value = "roomId") @Nullable String roomId,
            @Nullable Continuation<? super InfoResult<ChatRoomResponse>> continuation
    );

    @POST("im/chart-room/{roomId}/send-message")
    Object sendMessage(
            @Path(value = "roomId") @Nullable String roomId,
            @Body @Nullable SendMessageRequest sendMessageRequest,
            @Nullable Continuation<? super InfoResult<MessageChatResponse>> continuation
    );

    @GET("message/followed/unread-list")
    @Nullable
    Object messageFollowedUnReadList(
            @Nullable Continuation<? super InfoResult<List<MessageFollowedResponse>>> continuation
    );

    @GET("message/{category}/macro-categories/list")
    @Nullable
    Object macroCategoriesList(
            @Path(value = "category") @Nullable String category,
            @Query(value = "macroCategories") @Nullable String macroCategories,
            @Query(value = "lastId") @Nullable String lastId,
            @Query(value = "limit") int limit,
            @Nullable Continuation<? super InfoResult<PageMoreResponse<MessageMacroCategoryResponse>>> continuation
    );

    @GET("message/macro-category/unread")
    @Nullable
    Object messageUnRead(
            @Nullable Continuation<? super InfoResult<MessageUnRead>> continuation
    );


    @GET("message/system/unread/last")
    @Nullable
    Object messageSystemUnreadList(
            @Nullable Continuation<? super InfoResult<MessageSystemNewResponse>> continuation
    );

    @GET("message/{category}/macro-categories/read")
    @Nullable
    Object macroCategoriesRead(
            @Path(value = "category") @Nullable String category,
            @Query(value = "macroCategories") @Nullable String macroCategories,
            @Nullable Continuation<? super InfoResult<?>> continuation
    );

    @Nullable
    @GET("message/read")
    Object messageRead(
            @Query(value = "notifyId") @Nullable String notifyId,
            @Nullable Continuation<? super InfoResult<?>> continuation
    );
}
