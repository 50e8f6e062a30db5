/*
 * Provides the list fragment's view layer: a RecyclerView with its adapter and row dividers, plus
 * the binding that the fragment uses for the refresh layout and item clicks.
 */
package com.norronor.app.ui.note.publish.essay.choose.goods.list

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.selneren.app.databinding.ChooseGoodsListFragmentBinding
import com.norronor.amap.R
import com.norronor.app.base.framework.NoTitleBarDelegate

class ChooseGoodsListDelegate : NoTitleBarDelegate() {
    val viewBinding: ChooseGoodsListFragmentBinding by bindingDelegate()

    /**
     * The first read of this property also wires the RecyclerView with a vertical
     * LinearLayoutManager, this adapter and a divider decoration. That setup runs once, whenever
     * something first touches goodsListAdapter.
     */
    val goodsListAdapter: ChooseGoodsListAdapter by lazy {
        ChooseGoodsListAdapter(activity).also {

            viewBinding.rv.layoutManager = LinearLayoutManager(activity)
            viewBinding.rv.adapter = it

            RecyclerViewDivider
                    .with(activity).apply {
                        size(resources.getDimensionPixelSize(R.dimen.dp_0_5))
                        color(ContextCompat.getColor(activity, R.color.c_E9ECF0))
                        // Dividers are half a dp thick and start after a left inset. No divider is
                        // drawn below the last row.
                        inset(resources.getDimensionPixelSize(R.dimen.dp_87), 0)
                        hideLastDivider()
                    }.build().addTo(viewBinding.rv)
        }
    }

    override fun getContentLayoutId(): Int {
        return com.xiangshuai.am.R.layout.choose_goods_list_fragment
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)

    }

}
