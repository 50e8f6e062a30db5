/*
 * Drives the splash layout: it binds the views, fills in the version and skip counter, and
 * displays the start-up advert image. The first banner's URL is compared with the one stored in
 * shared preferences. A matching, decodable cached file is shown at once. Otherwise the image is
 * downloaded on an IO coroutine and decoded on the main thread, and its path and URL are stored
 * for the next launch.
 */
package com.norronor.app.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.xiangshuai.am.R
import com.selneren.app.databinding.SplashActivityBinding
import com.norronor.app.base.api.responses.Banner
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.util.ImageUtils
import com.norronor.app.util.FileUtils
import com.norronor.util.YMSharedPreferenceManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashDelegate : NoTitleBarDelegate() {

    // Reuses the cached binding, otherwise binds the first child of the content view
    val viewBinding: SplashActivityBinding by lazy {
        var viewBindingObj = getViewBindingObj() as SplashActivityBinding?
        if (viewBindingObj == null) {
            viewBindingObj = SplashActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, getContent().getChildAt(0)) as SplashActivityBinding
            this.viewBindingObj = viewBindingObj
        }
        return@lazy viewBindingObj
    }


    /**
     * Only bannerList[0] is used; an empty list throws here, and the catch shows the bundled image
     * instead.
     */
    fun setBannerList(bannerList: List<Banner>) {
        try {
            val newUrl = bannerList[0].url
            var key_advert_url = YMSharedPreferenceManager.getInstance().getString("key_advert_url","")
            var key_advert_path = YMSharedPreferenceManager.getInstance().getString("key_advert_path", "")

            // A different URL marks the cached file as stale, so it is deleted and execution falls
            // through to the download.
            if(key_advert_url != newUrl) {
                FileUtils.delFile(File(key_advert_path), true)
            } else {
                // With the same URL, a missing or undecodable cached file yields null, and the
                // code also falls through to the download.
                val bitmap = getDecodeFileToBitmap(key_advert_path)

                if(null != bitmap) {
                    viewBinding.ivSplash.setImageBitmap(bitmap)
                    viewBinding.ivSlogan.visibility = View.GONE
                    return
                }

            }
            (activity as SplashActivity).lifecycleScope.launch(Dispatchers.IO) {
                val file = ImageUtils.download(activity, newUrl)

                (activity as SplashActivity).lifecycleScope.launch(Dispatchers.Main) {

                    val bitmap = getDecodeFileToBitmap(file?.path)
                    if(null != bitmap) {
                        viewBinding.ivSplash.setImageBitmap(bitmap)
                        viewBinding.ivSlogan.visibility = View.GONE

                        // Path and URL are saved only after a successful decode, so a failed
                        // download leaves the stored entries unchanged.
                        YMSharedPreferenceManager.getInstance().putString("key_advert_path", file!!.path)
                        YMSharedPreferenceManager.getInstance().putString("key_advert_url", bannerList[0].url?:"")

                    }


                }
            }
        } catch ( e : Exception) {
            // Errors raised directly in this block, such as an empty list, show the bundled splash
            // image and hide the slogan.
            e.printStackTrace()
            viewBinding.ivSplash.setImageResource(R.drawable.splash_bg_icon)
            viewBinding.ivSlogan.visibility = View.GONE
        }
    }

    fun getDecodeFileToBitmap(filePath : String?) : Bitmap? {
        // Returns null when the file is absent; BitmapFactory.decodeFile also returns null for a
        // file it cannot decode.
        if(FileUtils.fileExists(filePath)) {

            return BitmapFactory.decodeFile(filePath)
        }
        return null
    }

    override fun getContentLayoutId(): Int {

        return R.layout.splash_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)


        // Starts at 3 to match countDownCnt before the first tick.
        viewBinding.tvCountDown.text = getString(R.string.common_skip_count, 3)
        viewBinding.tvVersionCode.text = "1.0.2"
    }

    override fun onShow() {
        super.onShow()
        fitCustomTitle(viewBinding.titleView)
        setLightMode(getActivity())
    }

    fun setCountDownSkip(cnt:Int) {


        // A count above 1 shows the counted label, so 2 shows the numbered text, while 1 from the
        // last tick and 0 from a skip click both show plain skip.
        if(cnt > 1) {
            viewBinding.tvCountDown.text = getString(R.string.common_skip_count, cnt)
        } else {
            viewBinding.tvCountDown.text = getString(R.string.common_skip)
        }
    }


}
