/*
 * Supplies the cart activity's layout with no title bar; its widget setup adds nothing beyond the
 * base class.
 */
package com.norronor.category.ui.cart

import android.content.Intent

import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.category.R
import com.norronor.category.databinding.CartActivityBinding

class CartActivityDelegate : NoTitleBarDelegate() {
    private val viewBinding: CartActivityBinding by lazyViewBing()

    override fun getContentLayoutId(): Int {
        return R.layout.cart_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
    }

}
