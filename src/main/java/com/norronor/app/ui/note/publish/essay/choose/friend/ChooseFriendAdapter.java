/*
 * Renders a selectable list of AttentionResponse rows, each with a circular avatar, a nickname and
 * a check control, and keeps the selection in checkedList rather than in the views. Tapping a row
 * flips the check control. Its listener then adds or removes the item in checkedList, rebinds that
 * row and fires checkListener. checkAll replaces the whole selection at once and refreshes every
 * row. getCheckedList hands callers the same list object the adapter mutates.
 */
package com.norronor.app.ui.note.publish.essay.choose.friend;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.ChooseFriendItemBinding;
import com.norronor.app.api.responses.AttentionResponse;
import com.norronor.app.base.util.ImageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class ChooseFriendAdapter extends CommonAdapter<AttentionResponse> {

    public Function0<Unit> checkListener;

    /**
     * Membership is tested with contains and remove, so selection depends on AttentionResponse
     * equality. An item is added only on a false-to-true change of its check control.
     */
    public final ArrayList<AttentionResponse> checkedList = new ArrayList<>();

    public ChooseFriendAdapter(Context context) {
        super(context, R.layout.choose_friend_item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        final AttentionResponse item = getItem(i);
        final ChooseFriendItemBinding vb = (ChooseFriendItemBinding) holder.getViewBinding();
        vb.ivAvatar.setDrawCircle();
        ImageUtils.display(mContext, item.getAvatar(), vb.ivAvatar, R.drawable.user_default_avatar, R.drawable.user_default_avatar);
        vb.tvName.setText(item.getNickName());
        // A tap anywhere on the row just toggles cb, so the add and remove logic runs only in the
        // listener below.
        vb.rootView.setOnClickListener((v) -> {
            vb.cb.setChecked(!vb.cb.isChecked());
        });
        // The listener is detached before the state is restored from checkedList. Otherwise a
        // recycled view still holding another row's listener would add or remove that other item
        // when setChecked fires.
        vb.cb.setOnCheckedChangeListener(null);
        vb.cb.setChecked(checkedList.contains(item));
        // This lambda captures item and i from this binding.
        vb.cb.setOnCheckedChangeListener((v, isChecked) -> {
            if (isChecked) {
                checkedList.add(item);
            } else {
                checkedList.remove(item);
            }
            // Rebinding the row makes its check state match checkedList again.
            notifyItemChanged(i);
            notifyCheckedChanged();
        });
    }

    /**
     * 选中项变化时回调
     */
    private void notifyCheckedChanged() {
        // checkListener is optional, and when it is null nobody is notified.
        if (this.checkListener != null) {
            checkListener.invoke();
        }
    }

    /**
     * 全选或全部取消选中
     */
    public final void checkAll(boolean checked) {
        // Clearing first keeps duplicates out. For example, calling checkAll(true) twice on 3
        // items leaves 3 entries, not 6.
        checkedList.clear();
        if (checked) {
            List<AttentionResponse> dataSource = getDataSource();
            // A null data source counts as empty, so select-all on an unloaded adapter gives an
            // empty selection but still notifies.
            if (dataSource == null) {
                dataSource = Collections.emptyList();
            }
            checkedList.addAll(dataSource);
        }
        // A full refresh is required because each row reads its check state from checkedList
        // during binding.
        notifyDataSetChanged();
        notifyCheckedChanged();
    }

    public final Function0<Unit> getCheckListener() {
        return checkListener;
    }

    public final void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }

    public final ArrayList<AttentionResponse> getCheckedList() {
        return checkedList;
    }

    @Override
    public Class<ChooseFriendItemBinding> getViewBindClass(int viewType) {
        return ChooseFriendItemBinding.class;
    }
}
