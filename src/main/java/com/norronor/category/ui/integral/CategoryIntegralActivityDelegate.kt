/*
 * Gives the points-exchange activity a layout without a title bar and a view binding that is built
 * once, when it is first needed.
 */
package com.norronor.category.ui.integral

import android.view.View
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.category.R
import com.norronor.category.databinding.ActivityCategoryIntegralBinding

/**
 *  积分商品兑换
 */

class CategoryIntegralActivityDelegate : NoTitleBarDelegate() {

    val viewBinding: ActivityCategoryIntegralBinding by lazy {
        // Reuse a cached binding, otherwise bind the first child of the content view
        var binding = viewBindingObj as ActivityCategoryIntegralBinding?
        if (binding == null) {
            // The generated static bind(View) is called by reflection on the content view's first
            // child, then cached in viewBindingObj for later reads.
            binding = ActivityCategoryIntegralBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, content.getChildAt(0)) as ActivityCategoryIntegralBinding
            viewBindingObj = binding
        }
        binding
    }

    override fun getContentLayoutId() = R.layout.activity_category_integral
}
