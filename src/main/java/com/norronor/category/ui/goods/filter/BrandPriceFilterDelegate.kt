/*
 * Drives the brand and price filter form shown inside BrandPriceFilterDialog. initWidget fills the
 * brand grid and restores the earlier prices and checked brands from the bundle, then wires the
 * reset and confirm buttons. Both buttons end in onFilterCallback, which forwards the prices and
 * checked brand codes to a hosting GoodsActivity and then closes the dialog.
 */
package com.norronor.category.ui.goods.filter

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.category.R
import com.norronor.category.api.responses.Brand
import com.norronor.category.databinding.GoodsFragmentBrandPriceFilterBinding
import com.norronor.category.ui.goods.GoodsActivity

import com.fondesa.recyclerviewdivider.RecyclerViewDivider

import java.util.ArrayList

class BrandPriceFilterDelegate : NoTitleBarDelegate() {

    private val viewBinding by lazy { bindView<GoodsFragmentBrandPriceFilterBinding>(content.getChildAt(0)) }

    /**
     * The first access lays out the list as a four-column grid, with dividers sized from the dp_8
     * dimension and none after the last item, and attaches the adapter. This setup therefore runs
     * once, on the first use in initWidget.
     */
    private val goodsFilterAdapter by lazy {
        viewBinding.rvBrandList.layoutManager = GridLayoutManager(activity, 4)
        RecyclerViewDivider.with(activity)
            .size(resources.getDimensionPixelSize(R.dimen.dp_8))
            .hideLastDivider()
            .build().addTo(viewBinding.rvBrandList)
        GoodsFilterBrandAdapter(activity).also {
            viewBinding.rvBrandList.adapter = it
        }
    }

    private fun onFilterCallback(
        minPrice: String?,
        maxPrice: String?,
        checkedBrandCodeList: ArrayList<String>
    ) {
        // Any exception, such as a hosting fragment that is not a BrandPriceFilterDialog, is
        // printed and swallowed, so the filter may then be neither applied nor closed.
        try {
            if (activity is GoodsActivity) {
                (activity as GoodsActivity).onFilterCallback(minPrice, maxPrice, checkedBrandCodeList)
            }
            val dialog = fragment as BrandPriceFilterDialog?
            dialog?.dismissAllowingStateLoss()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun setConfirmListener() {
        setOnClickListener(View.OnClickListener {
            // Trimmed text is passed, so an empty field arrives as an empty string rather than
            // null.
            onFilterCallback(
                viewBinding.etMinPrice.text.toString().trim(),
                viewBinding.etMaxPrice.text.toString().trim(),
                goodsFilterAdapter.getCheckedBrandList()
            )
        }, R.id.tvConfirm)
    }

    private fun setParams(minPrice: String?, maxPrice: String?, checkedBrandCodeList: ArrayList<String>) {
        viewBinding.etMinPrice.setText(minPrice)
        viewBinding.etMaxPrice.setText(maxPrice)
        goodsFilterAdapter.setCheckedBrandList(checkedBrandCodeList)
    }

    private fun setResetListener() {
        setOnClickListener(View.OnClickListener {
            // Clears the fields and the brand selection first, so the callback gets null prices
            // and whatever list the adapter reports after clearing.
            setParams(null, null, arrayListOf())
            onFilterCallback(null, null, goodsFilterAdapter.getCheckedBrandList())
        }, R.id.tvReset)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.goods_fragment_brand_price_filter
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        // Expects a non-null bundle holding the keys BrandPriceFilterDialog.show writes; a missing
        // checkedBrandCodeList throws.
        goodsFilterAdapter.setDataSource(bundle!!.getSerializable("brandList") as List<Brand>?)
        val minPrice = bundle.getString("minPrice")
        val maxPrice = bundle.getString("maxPrice")
        val checkedBrandCodeList = bundle.getStringArrayList("checkedBrandCodeList")!!
        setParams(minPrice, maxPrice, checkedBrandCodeList)
        setResetListener()
        setConfirmListener()
    }

}
