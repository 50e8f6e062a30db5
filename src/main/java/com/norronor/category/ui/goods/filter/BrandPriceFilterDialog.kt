/*
 * Hosts BrandPriceFilterDelegate as a dialog sized through setPercent with bottom gravity, with a
 * close button that dismisses it. The companion show packs the current filter state into arguments
 * and adds the dialog through a fragment transaction.
 */
package com.norronor.category.ui.goods.filter

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.norronor.app.base.framework.BaseDialog
import com.norronor.category.R
import com.norronor.category.api.responses.Brand

import java.io.Serializable
import java.util.ArrayList

class BrandPriceFilterDialog : BaseDialog<BrandPriceFilterDelegate>() {

    companion object {
        fun show(
            host: FragmentActivity,
            minPrice: String?,
            maxPrice: String?,
            checkedBrandCodeList: ArrayList<String>,
            brandList: List<Brand>?
        ) {
            val fragment =
                BrandPriceFilterDialog().also {
                    // These keys must match the ones BrandPriceFilterDelegate.initWidget reads.
                    it.arguments = Bundle().also { bundle ->
                        bundle.putString("minPrice", minPrice)
                        bundle.putString("maxPrice", maxPrice)
                        bundle.putStringArrayList("checkedBrandCodeList", checkedBrandCodeList)
                        // A null brandList is stored as null, so callers must pass
                        // a list that is Serializable or null.
                        bundle.putSerializable("brandList", brandList as Serializable?)
                    }
                }
            host.supportFragmentManager.beginTransaction().apply {
                add(fragment, "BrandPriceFilterDialog")
                // Committing with commitAllowingStateLoss avoids an exception if the host's state
                // is already saved, but the transaction may then be lost on restore.
                commitAllowingStateLoss()
            }
        }
    }

    private fun setListeners() {
        viewDelegate.setOnClickListener(View.OnClickListener {
            dismissAllowingStateLoss()
        }, R.id.ivClose)
    }

    override fun isNeedAnim() = true

    override fun getDelegateClass() = BrandPriceFilterDelegate::class.java

    override fun onCreate() {
        super.onCreate()
        setListeners()
        setPercent(1f, 0.8f, Gravity.BOTTOM)
    }

}
