/*
 * Hosts one DeviceListFragment in frameLayout and passes activity results on to it. onCreate reads
 * the lazy fragment property so the fragment is attached once. After recreation, the fragment
 * restored under its tag is reused instead of adding a second one. onActivityResult relays each
 * result to that same fragment.
 */
package com.norronor.app.ui.serve.device.list

import android.content.Context
import android.content.Intent
import com.norronor.amap.R
import com.norronor.app.base.framework.BaseActivity

/**
 * @Des 添加设备
 */
class DeviceListActivity : BaseActivity<DeviceListActivityDelegate>() {
    /**
     * Lazy; on first access reuses the fragment restored under its tag, else creates it and adds it
     * to frameLayout.
     */
    private val deviceListFragment: DeviceListFragment by lazy {
        (supportFragmentManager.findFragmentByTag("DeviceListFragment") as? DeviceListFragment)
                ?.let { return@lazy it }
        val fragment = DeviceListFragment.newInstance()
        supportFragmentManager.beginTransaction().apply {
            add(R.id.frameLayout, fragment, "DeviceListFragment")
            // Allowing state loss avoids the exception a normal commit throws once the activity
            // state has been saved.
            commitAllowingStateLoss()
        }
        fragment
    }

    override fun onCreate() {
        super.onCreate()
        // Reading the property runs the lazy block, attaching the fragment at creation.
        deviceListFragment
    }

    override fun getDelegateClass(): Class<DeviceListActivityDelegate> =
            DeviceListActivityDelegate::class.java

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The fragment opens the scanner through requireActivity(), so the scan result arrives
        // here first and has to be handed on.
        deviceListFragment.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DeviceListActivity::class.java))
        }
    }
}
