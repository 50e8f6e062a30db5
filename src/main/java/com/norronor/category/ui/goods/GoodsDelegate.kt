/*
 * Drives the goods list screen's views through a view binding: a type-filter dropdown, a
 * price-sort toggle, a search box and a keywords fragment that the host shows or hides. The
 * activity calls these methods so the UI mirrors its state, and initWidget resets that state once
 * the layout is bound. Several members cast the host to GoodsActivity, so this delegate only works
 * inside that activity.
 */
package com.norronor.category.ui.goods

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.category.R
import com.norronor.category.databinding.GoodsActivityBinding
import com.norronor.category.model.enums.GoodsFilterTypeEnum
import com.norronor.category.model.enums.GoodsPriceSortEnum
import com.norronor.category.ui.goods.history.KeywordsFragment

class GoodsDelegate: NoTitleBarDelegate() {

    val viewBinding: GoodsActivityBinding by binding()

    /**
     * The fragment is looked up on first use, because it exists only after the layout holding
     * fragmentKeywords is inflated; the cast requires the host to be GoodsActivity.
     */
    val keywordsFragment by lazy {
        (activity as GoodsActivity).supportFragmentManager
            .findFragmentById(R.id.fragmentKeywords) as KeywordsFragment
    }

    /**
     * The first access also attaches a vertical LinearLayoutManager and this adapter to rvType, so
     * the list stays empty until something reads this property.
     */
    val goodsTypeAdapter by lazy { GoodsTypeAdapter(activity).also {
        viewBinding.rvType.layoutManager = LinearLayoutManager(activity)
        viewBinding.rvType.adapter = it
    }}

    override fun getContentLayoutId(): Int = R.layout.goods_activity

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        fitCustomTitle(viewBinding.vSearchGoods)
        setLightMode(activity)
        init()
    }

    /**
     * Assigning keywordsVisible runs its setter, which hides the fragment; the field initializer
     * alone would not, and the keywords panel would stay as inflated.
     */
    private fun init() {
        keywordsVisible = false
        setSearchVisible(false)
    }

    fun isGoodsFilterTypeVisible() = viewBinding.rvType.visibility == View.VISIBLE

    fun setCheckedGoodsFilterType(goodsType: GoodsFilterTypeEnum){
        viewBinding.tvType.setText(goodsType.descRes)
    }

    fun setGoodsFilterTypeListVisible(visible: Boolean){
        viewBinding.rvType.visibility = if (visible) View.VISIBLE else View.GONE
        viewBinding.ivType.setImageResource(if (visible) R.drawable.goods_list_filter_arrow_up else R.drawable.goods_list_filter_arrow_down)
    }

    /**
     * The clear button and the search label always change together.
     */
    fun setSearchVisible(isVisible: Boolean) {
        viewBinding.vClearSearch.visibility = if (isVisible) View.VISIBLE else View.GONE
        viewBinding.tvSearch.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    var keywordsVisible: Boolean = false
    set(value) {
        field = value
        val ft = (activity as GoodsActivity).supportFragmentManager.beginTransaction()
        if (value) ft.show(keywordsFragment) else ft.hide(keywordsFragment)
        ft.commitAllowingStateLoss()
    }

    /**
     * Moves the cursor to the end of the text, e.g. "shoes" leaves it at index 5.
     */
    fun fillInSearch(text: String) {
        viewBinding.etSearch.setText(text)
        viewBinding.etSearch.setSelection(text.length)
    }


    /**
     * null shows both arrows active; ASC grays the down arrow and DESC grays the up arrow, so the
     * chosen direction stays highlighted.
     */
    var goodsPriceSortEnum: GoodsPriceSortEnum? = null
    set(value) {
        field = value
        when (value) {
            null -> {
                viewBinding.ivPriceUp.setImageResource(R.drawable.goods_list_filter_arrow_up)
                viewBinding.ivPriceDown.setImageResource(R.drawable.goods_list_filter_arrow_down)
            }
            GoodsPriceSortEnum.ASC -> {
                viewBinding.ivPriceUp.setImageResource(R.drawable.goods_list_filter_arrow_up)
                viewBinding.ivPriceDown.setImageResource(R.drawable.goods_list_filter_arrow_down_gray)
            }
            GoodsPriceSortEnum.DESC -> {
                viewBinding.ivPriceUp.setImageResource(R.drawable.goods_list_filter_arrow_up_gray)
                viewBinding.ivPriceDown.setImageResource(R.drawable.goods_list_filter_arrow_down)
            }
            else -> {}
        }
    }
}
