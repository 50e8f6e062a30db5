/*
 * Provides the notes list screen: the my_notes_fragment layout, its binding, and a MyNotesAdapter
 * in a two-column vertical staggered grid. The first read of myNotesAdapter also reads binding and
 * wires the RecyclerView.
 */
package com.norronor.app.ui.user.notes.list

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.xiangshuai.am.R
import com.selneren.app.databinding.MyNotesFragmentBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class MyNotesDelegate : NoTitleBarDelegate() {
    //优先使用已绑定的对象，否则通过反射绑定内容布局
    val binding: MyNotesFragmentBinding by lazy {
        // The static bind method is called reflectively on the content's first child, and its
        // result is cached in viewBindingObj so later reads reuse it.
        viewBindingObj as MyNotesFragmentBinding?
            ?: (MyNotesFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as MyNotesFragmentBinding).also {
                viewBindingObj = it
            }
    }

    val myNotesAdapter: MyNotesAdapter by lazy {
        MyNotesAdapter(activity).also {
            binding.recyclerView.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding.recyclerView.adapter = it //配置图文列表参数
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.my_notes_fragment
    }

    override fun initWidget() {
        super.initWidget()
    }
}
