package com.norronor.category.ui.integral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norronor.app.base.framework.BaseActivity
import com.norronor.category.R

/**
 *  积分商品兑换
 */

class CategoryIntegralActivity : BaseActivity<CategoryIntegralActivityDelegate>() {


    /**
     * Creating this fragment also adds it to frameLayout, so the first read of the property
     * performs the transaction unless a restored instance already exists.
     */
    private val categoryIntegralFragment by lazy {
        (supportFragmentManager.findFragmentByTag("CategoryIntegralFragment") as? CategoryIntegralFragment)
            ?: CategoryIntegralFragment.newInstance().apply {
            supportFragmentManager.beginTransaction().also {
                it.add(R.id.frameLayout, this, "CategoryIntegralFragment")
                // State-loss commit lets the add go through even if state has already been saved.
                it.commitAllowingStateLoss()
            }
        }
    }

    override fun getDelegateClass() = CategoryIntegralActivityDelegate::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy property forces the fragment to be created and attached.
        categoryIntegralFragment

    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CategoryIntegralActivity::class.java))
        }
    }
}
