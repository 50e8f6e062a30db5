/*
 * Hosts the cart screen by attaching a single CartFragment built for the category type that start
 * passes in.
 */
package com.norronor.category.ui.cart

import android.content.Context
import android.content.Intent

import com.norronor.app.base.framework.BaseActivity
import com.norronor.category.R
import com.norronor.category.model.enums.CategoryTypeEnum

class CartActivity : BaseActivity<CartActivityDelegate>() {
    /**
     * Cast without a null check, so the activity must be started with the "type" extra that start
     * puts in.
     */
    private val categoryType by lazy { intent.getSerializableExtra("type") as CategoryTypeEnum }
    /**
     * After a recreation the fragment manager has already restored the fragment under this tag, so
     * it is reused instead of adding a second copy.
     */
    private val cartFragment by lazy {
        (supportFragmentManager.findFragmentByTag("CartFragment") as? CartFragment) ?: CartFragment.newInstance(categoryType).also {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.frameLayout, it, "CartFragment")
                commitAllowingStateLoss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Reading the lazy value is what creates and adds the fragment on first launch.
        cartFragment
    }

    override fun getDelegateClass(): Class<CartActivityDelegate> {
        return CartActivityDelegate::class.java
    }

    companion object {
        @JvmStatic
        fun start(context: Context, categoryTypeEnum: CategoryTypeEnum) {
            context.startActivity(Intent(context, CartActivity::class.java).apply {
                putExtra("type", categoryTypeEnum)
            })
        }
    }
}
