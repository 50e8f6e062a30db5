/*
 * Owns the views of the friend picker: it binds the layout, sets up the list and updates the
 * search, select-all and done widgets for the activity. The binding and the adapter are both
 * created lazily. The first read of the adapter also attaches the layout manager, the adapter and
 * a divider to the recycler view. Load, empty and error states are drawn over that recycler view.
 */
package com.norronor.app.ui.note.publish.essay.choose.friend

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.selneren.app.databinding.ChooseFriendActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.framework.load.BaseLoadHelper

class ChooseFriendDelegate : CommonTitleBarDelegate() {

    val viewBinding: ChooseFriendActivityBinding by lazy {
        // 优先复用已缓存的绑定对象，否则通过反射绑定内容视图
        var binding = viewBindingObj as ChooseFriendActivityBinding?
        if (binding == null) {
            // bind(View) is static, so invoke gets null as its receiver and binds the first child
            // of the content container.
            binding = ChooseFriendActivityBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as ChooseFriendActivityBinding
            viewBindingObj = binding
        }
        binding
    }

    val chooseFriendAdapter by lazy {
        // The recycler view is configured inside also, so it is wired once, on the adapter's first
        // access, which the activity makes in onCreate.
        ChooseFriendAdapter(activity).also {
            viewBinding.rv.layoutManager = LinearLayoutManager(activity)
            viewBinding.rv.adapter = it
            // Divider thickness and inset come from dimension resources, with the same inset on
            // both ends.
            RecyclerViewDivider.with(activity)
                .size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_0_5))
                .color(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_divider_line))
                .inset(
                    resources.getDimensionPixelSize(com.xiangshuai.am.R.dimen.dp_15),
                    resources.getDimensionPixelSize(com.xiangshuai.am.R.dimen.dp_15)
                )
                .build().addTo(viewBinding.rv)
        }
    }

    override fun getContentLayoutId(): Int {
        return com.xiangshuai.am.R.layout.choose_friend_activity
    }

    override fun getLoadViewHelper(view: View): BaseLoadHelper {
        // The load, empty and error views are tied to the recycler view, so the activity's
        // hideLoadView and showLoadEmpty act on the list area.
        return BaseLoadHelper(viewBinding.rv, activity)
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(com.xiangshuai.am.R.string.notes_choose_at_friend))
        init()
    }

    private fun init() {
        // The clear button starts hidden because the search box starts empty.
        setSearchVisible(false)
    }

    fun clearEditText() {
        viewBinding.etContent.setText("")
    }

    fun setSearchVisible(visible: Boolean) {
        viewBinding.vClearSearch.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    fun getEditTextString(): String {
        return viewBinding.etContent.text.toString()
    }

    fun setChooseCnt(count: Int) {
        // Example: count 0 disables the button; count 3 enables it and formats "3" into the label
        // string.
        viewBinding.btnDone.setEnabled(count > 0)
        viewBinding.btnDone.setText(getString(
                com.xiangshuai.am.R.string.notes_choose_friends_count,
                count.toString()
            )
        )
    }

    fun checkAll(all: Boolean) {
        // When the select-all listener is attached this also fires it, which is why the activity
        // detaches it before unticking.
        viewBinding.cbAll.setChecked(all)
    }
}
