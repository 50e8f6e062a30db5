/*
 * Supplies the road book layout to the no-title-bar base and exposes a lazily created view binding
 * for it; widget setup adds nothing beyond the base class.
 */
package com.norronor.app.ui.note.road

import android.os.Bundle
import android.view.View
import com.xiangshuai.am.R
import com.selneren.app.databinding.RoadBookFragmentBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class RoadBookDelegate : NoTitleBarDelegate() {

    // 优先复用已缓存的绑定，否则绑定内容视图的第一个子视图
    val viewBinding: RoadBookFragmentBinding by lazy {
        var binding = viewBindingObj as RoadBookFragmentBinding?
        if (binding == null) {
            // The generated static bind(View) is invoked through reflection with a null receiver,
            // so the first child of content must already be the inflated layout root.
            binding = RoadBookFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as RoadBookFragmentBinding
            viewBindingObj = binding
        }
        binding
    }

    override fun getContentLayoutId(): Int = R.layout.road_book_fragment

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
    }

}
