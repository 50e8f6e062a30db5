package com.norronor.app.ui.serve.track

import android.content.Context
import android.content.Intent

import com.norronor.amap.R
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.ui.serve.track.list.DriverTrackListFragment

/**
 * 驾驶轨迹页面
 */
class DriverTrackActivity : BaseActivity<DriverTrackDelegate>() {

    companion object {

        @JvmStatic
        fun start(context: Context, vehicleId: String) {
            val intent = Intent(context, DriverTrackActivity::class.java)
            // The key "id" must match the key read back in vehicleId below.
            intent.putExtra("id", vehicleId)
            context.startActivity(intent)
        }
    }

    //车辆id
    private val vehicleId: String by lazy {
        // A missing extra gives an empty id rather than null, so the fragment always gets a
        // non-null string.
        intent.getStringExtra("id") ?: ""
    }

    //驾驶轨迹Fragment
    private val driverTrackFragment: DriverTrackListFragment by lazy {
        // A fragment restored from saved state is reused; otherwise one is built and added when this
        // lazy value is first read, so the container holds only one.
        (supportFragmentManager.findFragmentByTag("DriverTrackListFragment") as? DriverTrackListFragment)
            ?: DriverTrackListFragment.newInstance(vehicleId).apply {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.frameLayout, this, "DriverTrackListFragment")
            // Allowing state loss lets the add go through even after state has been saved.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Ties this activity to its delegate class.
     */
    override fun getDelegateClass(): Class<DriverTrackDelegate> {
        return DriverTrackDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()

        //初始化
        driverTrackFragment
    }
}
