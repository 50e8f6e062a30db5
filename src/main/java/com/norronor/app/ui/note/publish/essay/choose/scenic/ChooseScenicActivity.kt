/*
 * Shows a scenic list picker. The static start method launches the screen. onCreate wires the
 * cancel click and then reads the lazy fragment property, which attaches the list fragment into
 * the frame layout.
 */
package com.norronor.app.ui.note.publish.essay.choose.scenic

import android.content.Context
import android.content.Intent
import com.norronor.amap.R
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.ui.home.search.tab.scenic.ScenicListFragment

class ChooseScenicActivity : BaseActivity<ChooseScenicDelegate>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ChooseScenicActivity::class.java))
        }
    }

    /**
     * Checking the tag first reuses a fragment the fragment manager already holds, for example
     * after recreation, instead of adding a duplicate. commitAllowingStateLoss lets the add go
     * through even if instance state was already saved.
     */
    private val scenicFragment: ScenicListFragment by lazy {
        (supportFragmentManager.findFragmentByTag("ScenicListFragment") as? ScenicListFragment)?.let { return@lazy it }
        val fragment = ScenicListFragment.newInstance()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.frameLayout, fragment, "ScenicListFragment")
        transaction.commitAllowingStateLoss()
        fragment
    }

    private fun setListeners() {
        // The cancel button has no action attached
        viewDelegate.setOnClickListener({
        }, R.id.tvCancel)
    }

    override fun getDelegateClass(): Class<ChooseScenicDelegate> = ChooseScenicDelegate::class.java

    override fun onCreate() {
        super.onCreate()
        setListeners()
        // Accessing the lazy property attaches the fragment
        scenicFragment
    }

}
