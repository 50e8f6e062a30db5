package com.norronor.app.base.api;

import com.norronor.app.base.common.AppConstants;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds request paths that differ by login state; the "ignore-token" variant is used when no user
 * is logged in.
 */
public final class ApiPathUtils {

    public static final ApiPathUtils INSTANCE = new ApiPathUtils();

    private ApiPathUtils() {
        super();
    }

    @NotNull
    public static final String getCategoryTreeListPath(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Login state is read on every call, so a path must be built again after login or logout.
        return AppConstants.INSTANCE.isLoggedIn()
                ? new StringBuilder().append("api/mall/goods/").append(type).append(
                "/category-tree-list").toString()
                : new StringBuilder().append("api/ignore-token/mall/goods/").append(type)
                        .append("/category-tree-list").toString();
    }

    @NotNull
    public static final String getGoodsDetailPath(@NotNull String type, @NotNull String id) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(id, "id");
        // type and id are appended raw, with no encoding, so they must already be valid path
        // segments.
        return AppConstants.INSTANCE.isLoggedIn()
                ? new StringBuilder().append("api/mall/goods/").append(type).append(
                "/goods/").append(id).toString()
                : new StringBuilder().append("api/ignore-token/mall/goods/").append(type)
                        .append("/goods/").append(id).toString();
    }

    @NotNull
    public static final String getGoodsListPath(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return AppConstants.INSTANCE.isLoggedIn()
                ? new StringBuilder().append("api/mall/goods/").append(type).append(
                "/page-list").toString()
                : new StringBuilder().append("api/ignore-token/mall/goods/").append(type)
                        .append("/page-list").toString();
    }

    @NotNull
    public final String getTravelDetailCommentPath(@NotNull String commentCpId) {
        Intrinsics.checkNotNullParameter(commentCpId, "commentCpId");
        // The travel comment path uses the "client/" prefix, not "api/" like the other travel
        // paths.
        return AppConstants.INSTANCE.isLoggedIn()
                ? new StringBuilder().append("client/travels/").append(commentCpId).append(
                "/comment/list").toString()
                : new StringBuilder().append("client/ignore-token/travels/").append(commentCpId)
                        .append("/comment/list").toString();
    }

    @NotNull
    public final String getTravelDetailPath(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Gives "api/travels/{id}" when logged in and "api/ignore-token/travels/{id}" otherwise.
        return Intrinsics.stringPlus(
                AppConstants.INSTANCE.isLoggedIn() ? "api/travels/" : "api/ignore-token/travels/",
                id);
    }

    @NotNull
    public final String getTravelsPageListPath() {
        return AppConstants.INSTANCE.isLoggedIn()
                ? "api/travels/page-list"
                : "api/ignore-token/travels/page-list";
    }

    @NotNull
    public final String getHomeIndexPath() {
        return AppConstants.INSTANCE.isLoggedIn() ? "client/home/index" : "client/ignore-token/home/index";
    }
}
