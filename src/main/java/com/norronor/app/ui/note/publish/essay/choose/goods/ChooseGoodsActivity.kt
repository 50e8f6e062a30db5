/*
 * Shows the goods picker screen. The activity uses ChooseGoodsDelegate as its view layer and puts
 * exactly one ChooseGoodsListFragment into the frameLayout container. That fragment does all the
 * loading and listing.
 */
package com.norronor.app.ui.note.publish.essay.choose.goods

import android.content.Context
import android.content.Intent
import com.norronor.amap.R
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.ui.note.publish.essay.choose.goods.list.ChooseGoodsListFragment

class ChooseGoodsActivity : BaseActivity<ChooseGoodsDelegate>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ChooseGoodsActivity::class.java))
        }
    }

    override fun getDelegateClass(): Class<ChooseGoodsDelegate> {
        return ChooseGoodsDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        setListeners()
        // Reading the lazy property here forces the find-or-add step to run during creation.
        // Without this bare access, the list fragment would never be attached.
        chooseGoodsListFragment
    }

    /**
     * Looks the fragment up by tag first, so a fragment the system restored after recreation is
     * reused instead of a second copy being added on top of it.
     */
    private val chooseGoodsListFragment: ChooseGoodsListFragment by lazy {
        (supportFragmentManager.findFragmentByTag("ChooseGoodsListFragment") as? ChooseGoodsListFragment) ?: ChooseGoodsListFragment.newInstance().also {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.frameLayout, it, "ChooseGoodsListFragment")
                commitAllowingStateLoss()
            }
        }
    }

    private fun setListeners() {

        viewDelegate.setOnClickListener({
        }, R.id.tvCancel)
    }

}
