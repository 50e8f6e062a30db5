/*
 * Shows a hotel list screen that hosts a HotelListFragment in the frameLayout container. On
 * create, the activity registers its cancel click handler and then reads the lazy fragment
 * property, which is what attaches the fragment. The start function opens the screen with a plain
 * intent that carries no extras and expects no result.
 */
package com.norronor.app.ui.note.publish.essay.choose.hotel

import android.content.Context
import android.content.Intent
import com.norronor.amap.R
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.ui.home.search.tab.hotel.HotelListFragment

class ChooseHotelActivity : BaseActivity<ChooseHotelDelegate>() {

    /**
     * The lookup by tag comes first because the FragmentManager restores its fragments after the
     * activity is recreated. Without it, a second list would be added on top of the restored one.
     */
    private val hotelFragment by lazy {
        (supportFragmentManager.findFragmentByTag("HotelListFragment") as? HotelListFragment) ?: HotelListFragment.newInstance().also { fragment ->
            supportFragmentManager.beginTransaction().apply {
                add(R.id.frameLayout, fragment, "HotelListFragment")
            }.commitAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ChooseHotelActivity::class.java))
        }
    }

    override fun getDelegateClass(): Class<ChooseHotelDelegate> = ChooseHotelDelegate::class.java

    override fun onCreate() {
        super.onCreate()
        setListeners()
        // Reading the lazy property attaches the fragment
        hotelFragment
    }

    private fun setListeners() {
        viewDelegate.setOnClickListener({ }, R.id.tvCancel)
    }
}
