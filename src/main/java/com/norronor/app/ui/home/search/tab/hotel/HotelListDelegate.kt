/*
 * Provides the hotel tab's view binding and its list adapter, both created lazily on first access.
 * Reading hotelListAdapter also reads viewBinding, so the content view must already be inflated
 * when the adapter is first touched.
 */
package com.norronor.app.ui.home.search.tab.hotel

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.HotelListFragmentBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class HotelListDelegate : NoTitleBarDelegate() {

    /**视图绑定，首次访问时通过反射 bind 生成并缓存*/
    val viewBinding: HotelListFragmentBinding by lazy {
        // Reuses a binding already stored in viewBindingObj. Otherwise it creates one and stores
        // it back, so every later read shares one instance.
        var binding = viewBindingObj as HotelListFragmentBinding?
        if (binding == null) {
            // bind is the generated static method, so it is invoked with a null receiver.
            // content.getChildAt(0) must be the inflated hotel_list_fragment root.
            binding = HotelListFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as HotelListFragmentBinding
            viewBindingObj = binding
        }
        binding
    }

    /**列表adapter*/
    val hotelListAdapter: HotelListAdapter by lazy {
        // Inside apply, this is the new adapter, so the layout manager, adapter and divider are
        // attached to the recycler view only once, on the first read.
        HotelListAdapter(activity).apply {
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
            viewBinding.recyclerView.adapter = this

            // The divider's size and color come from the amap module resources. It is inset by ww
            // and 0, and no divider is drawn after the final row.
            var divider = RecyclerViewDivider.with(activity).apply {
                val dw = resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_0_5)
                size(dw)
                color(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_E9ECF0))
                val ww = resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_87)
                inset(ww, 0)
                hideLastDivider()
            }.build()
            divider.addTo(viewBinding.recyclerView)
        }
    }

    override fun getContentLayoutId() = R.layout.hotel_list_fragment
}
