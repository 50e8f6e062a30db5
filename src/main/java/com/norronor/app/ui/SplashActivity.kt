/*
 * Runs the launch screen. onCreate registers the banner observer, wires the skip button, fetches
 * user info when a token and phone are stored, and requests the start-up banners. A failed or
 * empty banner result goes straight to the privacy check. A non-empty one is handed to the
 * delegate and starts a one-second countdown on a main-thread handler. Every path ends in
 * loginByIsFirstLogin, which shows the privacy dialog until it is accepted and then opens the main
 * tab screen and finishes.
 */
package com.norronor.app.ui

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import com.xiangshuai.am.R
import com.norronor.app.AppDroid
import com.norronor.app.base.api.responses.BannerLocationEnum
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.model.CommonModel
import com.norronor.app.base.util.LocalStorage
import com.norronor.app.model.AuthModel
import com.norronor.app.ui.tab.MainTabActivity
import com.norronor.app.ui.user.privacy.PrivacyDialog
import com.norronor.library_amap.common.OpenSdkConstants
import com.norronor.util.YMSharedPreferenceManager
import library.common.framework.logic.ViewModelProviders

class SplashActivity : BaseActivity<SplashDelegate>() {


    companion object {
        const val BANNER_LOOP_TIME = 1000L
    }


    /**
     * Seconds left on the skip counter; it is decremented before each display, so starting from 3
     * the ticks show 2 and then 1.
     */
    private var countDownCnt = 3

    private val authModel: AuthModel by lazy {
        ViewModelProviders.of(this, AuthModel::class.java)
    }
    private val commonModel: CommonModel by lazy {
        ViewModelProviders.of(this, CommonModel::class.java)
    }
    private val uiHandler: Handler by lazy {
        return@lazy Handler(Looper.getMainLooper())
    }
    /**
     * Read once on first access; a missing value becomes an empty string, which makes
     * queryUserInfo skip the request.
     */
    private val token: String by lazy {
        return@lazy YMSharedPreferenceManager.getInstance().getString(OpenSdkConstants.KEY_APP_TOKEN, "")!!
    }
    private val phone: String by lazy {
        return@lazy LocalStorage.getString("key_phone") ?: ""
    }
    /**
     * Cached on first read, so onConfirm stores the new flag and calls autoLogin directly instead
     * of rereading this property.
     */
    private val isAgreePrivacy: Boolean by lazy {

        return@lazy LocalStorage.getBoolean("key_agree_privacy")

    }


    override fun getDelegateClass(): Class<SplashDelegate> {

        return SplashDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        setSwipeBackEnable(false)
        // The observer is registered before queryBanner sends the request.
        observeBannerListLiveData()

        setListeners()
        queryUserInfo()

        queryBanner()
    }


    /**
     * Finishing removes the splash screen from the back stack once the main tab screen is opened.
     */
    private fun autoLogin() {
        MainTabActivity.start(this)
        finish()
    }

    /**
     * 倒计时循环
     */
    private fun countDownTimeLoop() {
        // Trace: after 1s the count goes 3→2, the label shows 2 and the loop reschedules; after 2s
        // it goes 2→1, the label shows plain skip and login starts.
        uiHandler.postDelayed({
            viewDelegate.setCountDownSkip(--countDownCnt)
            if (countDownCnt == 1) {
                loginByIsFirstLogin()

            } else {
                countDownTimeLoop()
            }
        }, 1000)
    }

    private fun loginByIsFirstLogin() {

        // Until the privacy flag is stored, the user must accept the dialog; cancelling closes the
        // splash screen without logging in.
        if (!isAgreePrivacy) {
            PrivacyDialog.show(this).dialogListener = object : ConfirmDialog.DialogListener {
                override fun onCancel(fragment: DialogFragment?) {
                    if (null != fragment) {
                        fragment.dismissAllowingStateLoss()
                    }
                    finish()
                }

                override fun onConfirm(fragment: DialogFragment?) {

                    if (null != fragment) {
                        fragment.dismissAllowingStateLoss()
                    }

                    // The flag is persisted before initAfterAgreePrivacy runs, so later launches
                    // skip the dialog.
                    LocalStorage.putBoolean("key_agree_privacy", true)
                    AppDroid.getInstance().initAfterAgreePrivacy()
                    autoLogin()
                }
            }
        } else {
            autoLogin()
        }

    }

    private fun observeBannerListLiveData() {
        observe(commonModel.bannerListLiveData) { result ->
            if (result.isSuccess) {
                // A null list and an empty list are handled alike: no banner is shown and login
                // proceeds at once.
                if(null == result.data?.takeIf {
                    return@takeIf !it.isEmpty()
                }) {
                    loginByIsFirstLogin()
                } else {
                    viewDelegate.setBannerList(result.data!!)
                    countDownTimeLoop()
                }
            } else {
                loginByIsFirstLogin()
            }
        }
    }


    private fun queryBanner() {
        commonModel.bannerList(BannerLocationEnum.AppStart)

    }

    private fun queryUserInfo() {
        // User info is fetched only when both a token and a phone number are stored.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(phone)) {

            authModel.userInfo()
        }
    }

    private fun setListeners() {
        viewDelegate.setOnClickListener({
            // Pending countdown ticks are dropped so that the loop cannot start login a second
            // time after the skip.
            uiHandler.removeCallbacksAndMessages(null)
            viewDelegate.setCountDownSkip(0)
            loginByIsFirstLogin()
        }, R.id.tvCountDown)
    }

    override fun onDestroy() {
        // Clears queued ticks so that no countdown callback runs against a destroyed activity.
        uiHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
