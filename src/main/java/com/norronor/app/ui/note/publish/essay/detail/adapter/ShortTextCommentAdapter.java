/*
 * Renders a list of top-level comments, each with up to three replies shown inline in a nested
 * list and the rest revealed by tapping tvMore. Taps on a parent row, its reply count, its praise
 * count or its image go to checkParentListener along with the tapped view and the row index. Taps
 * inside a reply go to checkChildListener with a view id, the parent index and the reply index. A
 * praise tap first flips the comment's praised state locally through setPraiseState and then
 * notifies the listener. addComment puts a new comment either at the top of the list or at the
 * head of one parent's replies, then redraws the whole list.
 */
package com.norronor.app.ui.note.publish.essay.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xiangshuai.am.R;
import com.selneren.app.databinding.ShortTextCommentChildItemBinding;
import com.selneren.app.databinding.ShortTextCommentItemBinding;
import com.norronor.app.api.responses.TravelAtUser;
import com.norronor.app.api.responses.TravelComment;
import com.norronor.app.base.common.AppConstants;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.base.util.StringUtil;
import com.norronor.app.ui.user.page.PersonPageActivity;
import com.norronor.app.util.topic.ContentTextUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;
import library.common.framework.ui.widget.RoundImageView;

public final class ShortTextCommentAdapter extends BaseQuickAdapter<TravelComment, BaseViewHolder> {

    /**
     * May be null. Every parent click handler checks for null before invoking, so with no listener
     * set the event is dropped, although a praise tap still toggles the local state.
     */
    public Function2<? super View, ? super Integer, Unit> checkParentListener;

    /**
     * The first argument is an R.id constant naming which part of the reply was tapped, not the
     * view itself. The second is the parent index and the third is the reply index within the
     * nested list.
     */
    public Function3<? super Integer, ? super Integer, ? super Integer, Unit> checkChildListener;

    public final String regex;

    public ShortTextCommentAdapter(Context context) {
        super(R.layout.short_text_comment_item);

        Intrinsics.checkNotNullParameter(context, "context");

        regex = "@([a-zA-Z0-9_\\u4e00-\\u9fa5]+)：";
    }

    public final Function2<View, Integer, Unit> getCheckParentListener() {
        return (Function2<View, Integer, Unit>) checkParentListener;
    }

    public final void setCheckParentListener(Function2<? super View, ? super Integer, Unit> checkParentListener) {
        this.checkParentListener = checkParentListener;
    }

    public final Function3<Integer, Integer, Integer, Unit> getCheckChildListener() {
        return (Function3<Integer, Integer, Integer, Unit>) checkChildListener;
    }

    public final void setCheckChildListener(Function3<? super Integer, ? super Integer, ? super Integer, Unit> checkChildListener) {
        this.checkChildListener = checkChildListener;
    }

    /**
     * Does nothing when the user is logged out. Otherwise it flips the praise flag and moves the
     * count one step in the same direction. For example, an unpraised comment with a count of 7
     * becomes praised with 8. The comment object is changed in place, so a later rebind shows the
     * same icon and count.
     */
    private final void setPraiseState(TextView view, TravelComment comment) {
        if (AppConstants.INSTANCE.isLoggedIn()) {
            comment.setPraise(!comment.getPraise());
            comment.setPraiseCnt(comment.getPraise() ? comment.getPraiseCnt() + 1 : comment.getPraiseCnt() - 1);
            view.setCompoundDrawablesWithIntrinsicBounds(comment.getPraise() ? R.drawable.icon_list_zaned : R.drawable.icon_list_unzan, 0, 0, 0);
            view.setText(String.valueOf(comment.getPraiseCnt()));
        }
    }

    public final void addComment(int position, int childPosition, TravelComment comment) {
        Intrinsics.checkNotNullParameter(comment, "comment");

        // A negative position means the comment is top-level and becomes the first row. Otherwise
        // it becomes the first reply of the parent at that position.
        if (position >= 0) {
            TravelComment travelComment = getItem(position);
            // When no item exists at the position, the method returns before the redraw and the
            // data is left unchanged.
            if (travelComment == null) {
                return;
            }

            // A fresh list is built with the new reply first and the old replies appended after
            // it, so the newest reply is at the top and the previous list object is not modified.
            ArrayList<TravelComment> childComments = new ArrayList<>();
            // 添加到头部
            childComments.add(comment);
            List<TravelComment> previousComments = travelComment.getCommentReplies();
            if (previousComments != null) {
                childComments.addAll(previousComments);
            }

            travelComment.setCommentReplies(childComments);
        } else {
            addData(0, comment);
        }

        // A full refresh is used because the parent's reply count, its more button and its nested
        // list are all derived from the replies list.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, TravelComment item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");

        // The layout position is shifted down by one, so a layout position of 1 gives index 0.
        // This index is what checkParentListener and the nested adapter receive.
        int position = helper.getLayoutPosition() - 1;

        ShortTextCommentItemBinding viewBinding = ShortTextCommentItemBinding.bind(helper.itemView.getRootView());
        Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(helper.itemView.rootView)");

        viewBinding.ivAvatar.setDrawCircle();
        ImageUtils.display(mContext, item.getAvatar(), viewBinding.ivAvatar, R.drawable.user_default_avatar, R.drawable.user_default_avatar);
        viewBinding.tvName.setText(item.getNickName());
        viewBinding.tvSelf.setVisibility(item.isAuthor() ? View.VISIBLE : View.GONE);
        viewBinding.tvComment.setText(item.getContent());
        viewBinding.tvComment.setVisibility((!TextUtils.isEmpty(item.getContent()) ? View.VISIBLE : View.GONE));
        viewBinding.ivImage.setVisibility(TextUtils.isEmpty(item.getCover()) ? View.GONE : View.VISIBLE);
        ImageUtils.display(mContext, item.getCover(), viewBinding.ivImage, com.norronor.amap.R.drawable.photo_default, com.norronor.amap.R.drawable.photo_default);
        viewBinding.tvTimeAndPoint.setText(item.getPublishTimeFormat() + " " + StringUtil.emptyOrDefault(item.getPublishPlace(), ""));
        // Once replies are loaded, their actual count is shown instead of the stored commentCnt,
        // so a reply added through addComment is counted immediately.
        viewBinding.tvCommentCnt.setText(String.valueOf(item.getCommentReplies() == null ? item.getCommentCnt() : item.getCommentReplies().size()));
        viewBinding.tvZanCnt.setText(String.valueOf(item.getPraiseCnt()));
        viewBinding.tvZanCnt.setCompoundDrawablesWithIntrinsicBounds(item.getPraise() ? R.drawable.icon_list_zaned : R.drawable.icon_list_unzan, 0, 0, 0);
        // The more button appears only when there are four or more replies, which matches the
        // three-reply preview built below.
        viewBinding.tvMore.setVisibility((item.getCommentReplies() == null ? 0 : item.getCommentReplies().size()) < 4 ? View.GONE : View.VISIBLE);
        // The divider is hidden on the last adapter row.
        viewBinding.vLine.setVisibility(helper.getLayoutPosition() == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        if (item.getCommentReplies() != null && !item.getCommentReplies().isEmpty()) {
            int replyCount = item.getCommentReplies().size();
            viewBinding.rvChild.setVisibility(View.VISIBLE);
            // The text counts the replies hidden by the preview. For example, with 5 replies, 3
            // are shown and the text counts 2.
            viewBinding.tvMore.setText(mContext.getString(R.string.notes_comment_open_more_counts, replyCount - 3));
            // A new nested adapter is built on every bind. It carries this row's index so that
            // reply taps can report both levels.
            ShortTextCommentChildAdapter shortTextCommentChildAdapter = new ShortTextCommentChildAdapter(mContext, position);
            viewBinding.rvChild.setNestedScrollingEnabled(false);
            viewBinding.rvChild.setLayoutManager(new LinearLayoutManager(mContext));
            viewBinding.rvChild.setAdapter(shortTextCommentChildAdapter);
            // The preview holds at most the first three replies. subList is a view over the same
            // replies list, not a copy.
            shortTextCommentChildAdapter.setDataSource(item.getCommentReplies().subList(0, replyCount > 3 ? 3 : replyCount));
            // Expanding swaps in the full reply list and hides the button. Rebinding the row
            // resets it to the three-reply preview.
            viewBinding.tvMore.setOnClickListener(v -> {
                shortTextCommentChildAdapter.setDataSource(item.getCommentReplies());
                shortTextCommentChildAdapter.notifyDataSetChanged();
                ((TextView) helper.getView(R.id.tvMore)).setVisibility(View.GONE);
            });

        } else {
            // With no replies, both the nested list and the more button are hidden, so a recycled
            // row does not keep showing an earlier comment's replies.
            viewBinding.rvChild.setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tvMore)).setVisibility(View.GONE);
        }
        viewBinding.clComment.setOnClickListener(v -> {
            if (checkParentListener != null) {
                ConstraintLayout clComment = viewBinding.clComment;
                Intrinsics.checkNotNullExpressionValue(clComment, "viewBinding.clComment");
                checkParentListener.invoke(clComment, position);
            }
        });
        viewBinding.tvCommentCnt.setOnClickListener(v -> {
            if (checkParentListener != null) {
                TextView tvCommentCnt = viewBinding.tvCommentCnt;
                Intrinsics.checkNotNullExpressionValue(tvCommentCnt, "viewBinding.tvCommentCnt");
                checkParentListener.invoke(tvCommentCnt, position);
            }
        });
        // Praise is toggled on the item before the listener fires, so the listener already sees
        // the updated state and count.
        viewBinding.tvZanCnt.setOnClickListener(v -> {
            TextView tvZanCnt = viewBinding.tvZanCnt;
            Intrinsics.checkNotNullExpressionValue(tvZanCnt, "viewBinding.tvZanCnt");
            setPraiseState(tvZanCnt, item);
            if (checkParentListener != null) {
                TextView tvZanCntForLambda = viewBinding.tvZanCnt;
                Intrinsics.checkNotNullExpressionValue(tvZanCntForLambda, "viewBinding.tvZanCnt");
                checkParentListener.invoke(tvZanCntForLambda, position);
            }
        });
        viewBinding.ivImage.setOnClickListener(v -> {
            if (checkParentListener != null) {
                RoundImageView ivImage = viewBinding.ivImage;
                Intrinsics.checkNotNullExpressionValue(ivImage, "viewBinding.ivImage");
                checkParentListener.invoke(ivImage, position);
            }
        });

    }

    /**
     * Binds one reply row per item for a single parent. The reply count shown here comes from
     * commentCnt, because replies have no nested list of their own.
     */
    public final class ShortTextCommentChildAdapter extends CommonAdapter<TravelComment> {

        public final int parentPosition;

        public ShortTextCommentChildAdapter(Context context, int parentPosition) {
            super(context, R.layout.short_text_comment_child_item);

            Intrinsics.checkNotNullParameter(context, "context");
            this.parentPosition = parentPosition;
        }

        public final int getParentPosition() {
            return parentPosition;
        }

        @Override
        public Class<ShortTextCommentChildItemBinding> getViewBindClass(int viewType) {
            return ShortTextCommentChildItemBinding.class;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            TravelComment item = getItem(position);

            ShortTextCommentChildItemBinding viewBinding = (ShortTextCommentChildItemBinding) holder.getViewBinding();

            viewBinding.ivAvatar.setDrawCircle();
            ImageUtils.display(mContext, item.getAvatar(), viewBinding.ivAvatar, R.drawable.user_default_avatar, R.drawable.user_default_avatar);
            viewBinding.tvName.setText(item.getNickName());
            viewBinding.tvSelf.setVisibility(item.isAuthor() ? View.VISIBLE : View.GONE);
            // Level "3" replies are displayed through a formatted hint built from the replied-to
            // name and the content. ContentTextUtil.getWeiBoContent receives a callback for taps
            // on names in that text. Replies at other levels show their plain content.
            viewBinding.tvComment.setText(
                    Intrinsics.areEqual(item.getCommentLevel(), "3")
                            ? ContentTextUtil.getWeiBoContent(mContext.getString(R.string.notes_comment_level_three_reply_hint, item.getReplyCustomerName(), item.getContent()), mContext, viewBinding.tvComment,
                            nickName -> {
                                Intrinsics.checkNotNullExpressionValue(nickName, "nickName");
                                // If the tapped name contains the replied-to customer's name, that
                                // customer's page opens. A null name is swapped for "-1" so that
                                // the contains check never receives null.
                                if (StringsKt.contains(nickName, item.getReplyCustomerName() == null ? "-1" : item.getReplyCustomerName(), false)) {
                                    PersonPageActivity.Companion companion = PersonPageActivity.Companion;
                                    Context context = mContext;
                                    Intrinsics.checkNotNullExpressionValue(context, "mContext");
                                    companion.start(context, item.getReplyCustomerId());
                                } else if (item.getAtDetails() != null && !item.getAtDetails().isEmpty()) {
                                    // Otherwise, each mentioned user whose nickname occurs in the
                                    // tapped text gets their page started. The loop does not stop
                                    // at the first match, so several pages can open.
                                    Iterator it = item.getAtDetails().iterator();
                                    while (it.hasNext()) {
                                        TravelAtUser atUser = (TravelAtUser) it.next();
                                        String nickNameUser = atUser.getNickName();
                                        if (nickNameUser == null) {
                                            nickNameUser = "-1";
                                        }
                                        if (StringsKt.contains(nickName, nickNameUser, false)) {
                                            PersonPageActivity.Companion companion2 = PersonPageActivity.Companion;
                                            Context context2 = mContext;
                                            Intrinsics.checkNotNullExpressionValue(context2, "mContext");
                                            companion2.start(context2, atUser.getId());
                                        }
                                    }
                                }
                            })
                            : item.getContent());
            viewBinding.ivImage.setVisibility(!TextUtils.isEmpty(item.getCover()) ? View.VISIBLE : View.GONE);
            ImageUtils.display(mContext, item.getCover(), viewBinding.ivImage, com.norronor.amap.R.drawable.photo_default, com.norronor.amap.R.drawable.photo_default);
            viewBinding.tvTimeAndPoint.setText(item.getPublishTimeFormat() + " " + StringUtil.emptyOrDefault(item.getPublishPlace(), ""));
            viewBinding.tvCommentCnt.setText(String.valueOf(item.getCommentCnt()));
            viewBinding.tvZanCnt.setText(String.valueOf(item.getPraiseCnt()));
            viewBinding.tvZanCnt.setCompoundDrawablesWithIntrinsicBounds(item.getPraise() ? R.drawable.icon_list_zaned : R.drawable.icon_list_unzan, 0, 0, 0);

            ViewGroup root = viewBinding.root;
            root.setOnClickListener(v -> {
                if (checkChildListener != null) {
                    // Taps on the root report R.id.clComment, the same id the parent row's
                    // container uses, so listeners can handle a row tap at either level under one
                    // id.
                    checkChildListener.invoke(R.id.clComment, parentPosition, position);
                }
            });
            TextView tvCommentCnt = viewBinding.tvCommentCnt;
            tvCommentCnt.setOnClickListener(v -> {
                if (checkChildListener != null) {
                    checkChildListener.invoke(R.id.tvCommentCnt, parentPosition, position);
                }
            });
            TextView tvZanCnt = viewBinding.tvZanCnt;
            // As in the parent row, the local praise toggle happens before the listener call.
            tvZanCnt.setOnClickListener(v -> {
                TextView tvZanCntView = viewBinding.tvZanCnt;
                Intrinsics.checkNotNullExpressionValue(tvZanCntView, "viewBinding.tvZanCnt");
                Intrinsics.checkNotNullExpressionValue(item, "item");
                setPraiseState(tvZanCntView, item);
                if (checkChildListener != null) {
                    checkChildListener.invoke(R.id.tvZanCnt, parentPosition, position);
                }
            });
            ImageView ivImage = viewBinding.ivImage;
            ivImage.setOnClickListener(v -> {
                if (checkChildListener != null) {
                    checkChildListener.invoke(R.id.ivImage, parentPosition, position);
                }
            });

        }
    }
}
