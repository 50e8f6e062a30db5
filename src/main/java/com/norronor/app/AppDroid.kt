/*
 * Sets up the app process: onCreate initializes the components in a fixed order, publishes the
 * instance through the companion, and holds the WeChat API handle. Setup that depends on privacy
 * agreement lives in initAfterAgreePrivacy. Each part of that setup checks the key_agree_privacy
 * flag again, so it can run at startup and again later. A posted task also wraps the main looper
 * so that some exceptions are logged instead of ending the app.
 */
package com.norronor.app

import android.app.Activity
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.multidex.MultiDexApplication
import com.arialyy.aria.core.Aria
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.norronor.amap.R
import com.norronor.app.base.model.repository.DBHelper
import com.norronor.app.base.service.WXService
import com.norronor.app.base.util.LocalStorage
import com.norronor.app.base.util.ResUtils
import com.norronor.app.util.CrashUtils
import com.norronor.app.util.DeviceSharedPreferenceManager
import com.norronor.app.util.OSSHelper
import com.norronor.bean.BleUUIDConfig
import com.norronor.bean.WifiSocketConfig
import com.norronor.common.DeviceConfig
import com.norronor.library_amap.service.MapService
import com.zyq.easypermission.EasyPermissionHelper
import com.clj.fastble.BleManager
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils
import mqtt.ClientSettings

class AppDroid : MultiDexApplication() {

    companion object {
        /**
         * Assigned in onCreate; because the property is lateinit, reading it through getInstance
         * before then throws UninitializedPropertyAccessException.
         */
        lateinit var sInstance: AppDroid
        fun getInstance() = sInstance
    }


    private fun autoSizeConfig() {
        AutoSizeConfig.getInstance().setOnAdaptListener(object : onAdaptListener {
            // Runs before each adaptation, so sizes follow the current activity; index 0 of
            // getScreenSize is taken as the width and index 1 as the height.
            override fun onAdaptBefore(target: Any, activity: Activity) {
                AutoSizeConfig.getInstance().screenWidth = ScreenUtils.getScreenSize(activity)[0]
                AutoSizeConfig.getInstance().screenHeight = ScreenUtils.getScreenSize(activity)[1]
                //横屏与竖屏使用不同的设计宽度
                AutoSizeConfig.getInstance()
                    .designWidthInDp = if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 812 else 375
            }

            override fun onAdaptAfter(target: Any?, activity: Activity?) {

            }
        })
    }

    override fun onCreate() {
        super.onCreate()
        EasyPermissionHelper.getInstance().init(this)
        DeviceSharedPreferenceManager.init(this)
        sInstance = this
        ResUtils.init(this)
        CrashUtils.init(this)  //程序异常捕获
        DBHelper.init(this)
        Aria.init(this) //下载组件
        initMqtt()  //消息服务
        loop() //防止崩溃
        autoSizeConfig()
        initSmartRefreshLayout() //自定义刷新头部
        initYMSDKDeviceConfig()
        // Runs the privacy-gated setup now; without stored agreement, OSS and WeChat stay
        // uninitialized until this is called again.
        initAfterAgreePrivacy()
        initBleManager()

    }

    private fun initBleManager(){
        val bleManager= BleManager.getInstance()
        //首次调用时初始化蓝牙管理器
        bleManager.init(this)

        // 初始化配置
        bleManager.enableLog(true)
        // Allows one reconnection attempt after a 5000 ms interval, and a connection attempt is
        // abandoned after 10000 ms.
        bleManager.setReConnectCount(1, 5000L)
        bleManager.setConnectOverTime(10000L)
    }


    /**
     * Public so it can be rerun once agreement is stored; every run with the flag set replaces
     * mWXApi with a new instance.
     */
    fun initAfterAgreePrivacy() {
        initOSS()
        initWXApi()
    }


    private fun initMqtt() {
        ClientSettings.COMPANION.getInstance()
    }


    private fun loop() {
        // Posts a task that runs a nested Looper.loop() on the main thread, so main-thread
        // exceptions reach this catch instead of unwinding the outer loop.
        Handler(Looper.getMainLooper()).post {
            while (true) {
                try {
                    Looper.loop()
                } catch (e: Exception) {
                    val error = Log.getStackTraceString(e)
                    // An exception whose stack trace text mentions Toast, startForegroundService
                    // or SQLiteConnectionPool is printed, and the while loop restarts
                    // Looper.loop(); any other exception is rethrown.
                    if (error.contains("Toast")) {
                        e.printStackTrace()
                    } else if (error.contains("startForegroundService")) {
                        e.printStackTrace()
                    } else if (error.contains("SQLiteConnectionPool")) {
                        e.printStackTrace()
                    } else {
                        throw e
                    }
                }
            }
        }
    }

    /**
     * Stays null until initWXApi runs with the privacy flag set, so callers must handle null.
     */
    var mWXApi: IWXAPI? = null

    private fun initOSS() {
        if (LocalStorage.getBoolean("key_agree_privacy")) {
            OSSHelper.init(this)
        }
    }

    private fun initSmartRefreshLayout() {
        // Sets the text that every ClassicsFooter shows when there is no more data.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(com.xiangshuai.am.R.string.app_no_more)
        // Each SmartRefreshLayout without its own header gets a ClassicsHeader with the
        // last-update time hidden.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            val header = ClassicsHeader(context)
            header.setEnableLastTime(false)
            header.setPrimaryColor(ContextCompat.getColor(context, R.color.c_ffffff))
            header
        }

        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            return@setDefaultRefreshFooterCreator ClassicsFooter(context).apply {
                //指定为经典Footer
                setPrimaryColor(ContextCompat.getColor(context, R.color.c_00000000))
                // After the title size changes, the footer asks its attached kernel to remeasure
                // its height; before it is attached the kernel is null, and this step is skipped.
                mTitleText.textSize = 12f
                val kernel = mRefreshKernel
                if (kernel != null) {
                    (kernel as SmartRefreshLayout.RefreshKernelImpl).requestRemeasureHeightFor(this)
                }
            }
        }
    }

    private fun initWXApi() {
        if (LocalStorage.getBoolean("key_agree_privacy")) {
            //通过WXAPIFactory工厂，获取IWXAPI的实例
            mWXApi = WXAPIFactory.createWXAPI(this, WXService.wxAppId);
            //将应用的appid注册到微信
            mWXApi!!.registerApp(WXService.wxAppId)
        }

    }




    /**
     * SDK配置
     */
    private fun initYMSDKDeviceConfig() {
        MapService.init(this, "YOUR_MAP_API_KEY").setLogEnable(true)

        // Builds the device configuration: a Wi-Fi socket host and port, BLE devices matched by
        // the TBOX- name prefix without automatic pairing, and the service, characteristic and
        // descriptor UUIDs used for BLE data exchange.
        DeviceConfig.DeviceConfigBuilder().setWifiSocketConfig(WifiSocketConfig("192.168.4.1", 8200))
            .setBleStartNames(arrayOf("TBOX-")).setBleIsAutoPair(false//是否自动配对蓝牙
            ).setBleUUIDConfig(
                BleUUIDConfig(
                    //------必要的参数--------
                    "000000FF-0000-1000-8000-00805f9b34fb",//蓝牙服务UUID
                    "0000FF01-0000-1000-8000-00805f9b34fb",//接收数据的特征值UUID
                    "0000FF01-0000-1000-8000-00805f9b34fb",//可以与接收数据的特征值一致
                    "00002902-0000-1000-8000-00805f9b34fb"
                )
            ).build()
    }

}
