/*
 * Drives a sign-in screen with two routes: a phone number plus a one-time code, and a WeChat
 * authorization code that arrives in an intent extra. Click, text and key listeners on the
 * delegate start requests on AuthModel or CommonModel. The results come back through LiveData
 * observers registered in onCreate(), which hide the progress indicator and then either leave the
 * screen or show the message. The WeChat route first runs an RxJava chain on the io scheduler that
 * fetches a token and a profile over HTTP, then hands them to AuthModel. Each successful sign-in
 * opens MainTabActivity before finishing unless the isSaveState extra was true.
 */
package com.norronor.app.ui.user.login

import com.norronor.app.base.framework.InfoResult
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.motuofans.app.wxapi.bean.WXAccessTokenResponse
import com.motuofans.app.wxapi.bean.WxUserInfo
import com.xiangshuai.am.R
import com.norronor.app.api.requests.WechatLoginRequest
import com.norronor.app.api.responses.UserInfo
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.api.responses.Property
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.model.CommonModel
import com.norronor.app.base.service.WXService
import com.norronor.app.base.util.LocalStorage
import com.norronor.app.base.webview.WebViewActivity
import com.norronor.app.model.AuthModel
import com.norronor.app.model.enums.SexTypeEnum
import com.norronor.app.ui.tab.MainTabActivity
import com.norronor.app.ui.user.login.bindphone.BindPhoneActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import library.common.framework.logic.BaseLogic
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.widget.ToastHelper
import library.common.util.IntentUtils
import library.common.util.LogUtils
import okhttp3.OkHttpClient
import okhttp3.Request

class SignInActivity : BaseActivity<SignInDelegate>() {
    /**
     * Both models are obtained through ViewModelProviders on first access. The same instances
     * receive the requests below and back the observers registered in onCreate().
     */
    private val authModel by lazy { ViewModelProviders.of(this, AuthModel::class.java) }
    private val commonModel by lazy { ViewModelProviders.of(this, CommonModel::class.java) }

    /**
     * Read from the launching intent on first access. It is false when the screen was started
     * through the one-argument start() or logout(). When true, leaving the screen finishes it
     * without opening MainTabActivity.
     */
    private val isSaveState by lazy { intent.getBooleanExtra("isSaveState", false) }

    /**
     * Tap counter for the server toggle in setIpChangeListener(). The value 1 means no series is
     * in progress; lastClickTime holds the time of the last counted tap.
     */
    private var fastClickCount = 1
    private var lastClickTime = 0L

    companion object {
        /**
         * Passed to BindPhoneActivity and matched again in onActivityResult().
         */
        @JvmField
        val REQUEST_CODE_BIND_PHONE = 1
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SignInActivity::class.java))
        }
        @JvmStatic
        fun start(context: Context, isSaveState: Boolean) {
            var intent = Intent(context, SignInActivity::class.java).apply {
                putExtra("isSaveState", isSaveState)
            }
            context.startActivity(intent)
        }
        @JvmStatic
        fun logout(context: Context) {
            // Starts the screen without the isSaveState extra, so a later successful sign-in opens
            // MainTabActivity.
            IntentUtils.startSingleTaskActivity(context, SignInActivity::class.java)
        }
    }

    override fun getDelegateClass(): Class<SignInDelegate> = SignInDelegate::class.java

    override fun onCreate() {
        super.onCreate()
        // Swipe-back is disabled, so the screen can only be left through the close button, the
        // back handling below or a successful sign-in.
        setSwipeBackEnable(false)
        setOnNextListener()
        setBackListener()
        setInputCodeListener()
        setSendAgainListener()
        setAgreementListener()
        setWeiXinLoginListener()
        setIpChangeListener()

        observeSendCodeLiveData()
        observeSignInLiveData()
        observeWechatLoginLiveData()
        observePropertyLiveData()

        viewDelegate.setLastLoginPhone(LocalStorage.getString("key_phone"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launching intent can already carry a WeChat code, so it is checked here as well as
        // in onNewIntent().
        handleNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleNewIntent(intent)
    }

    // Exchanges the WeChat auth code for an access token, loads the WeChat profile and signs in with it.
    @SuppressLint("CheckResult")
    private fun handleNewIntent(intent: Intent?) {
        // A non-null intent without key_code returns at once. A null intent gets past this check,
        // but it yields a null code, which the emptiness test below rejects.
        if (null != intent && !intent.hasExtra("key_code")) {
            return
        }
        val code = intent?.getStringExtra("key_code")
        if (TextUtils.isEmpty(code)) {
            return
        }
        // This progress indicator is hidden by the failure paths in the chain or by the
        // wechatInfoLiveData observer.
        viewDelegate.showProgress(null)

        // A separate OkHttpClient with Stetho's network interceptor is built on each call, apart
        // from the client the models use.
        val okHttpClient = OkHttpClient().newBuilder()
                .addNetworkInterceptor(StethoInterceptor())
                .build()

        val builder = Request.Builder()
        // The OAuth token-exchange URL carries the app id, the secret, the received code and the
        // grant type, and it passes through BaseLogic.server() before use.
        builder.url(BaseLogic.server(StringBuilder("https://api.weixin.qq.com/sns/oauth2/access_token?")
                .append("appid=").append(WXService.wxAppId)
                .append("&secret=").append(WXService.secret)
                .append("&code=").append(code)
                .append("&grant_type=authorization_code").toString()))
        val request = builder.build()


        // Nothing runs until subscribe() at the end. subscribeOn(Schedulers.io()) keeps both
        // blocking execute() calls off the main thread.
        val subscribe: Observable<WxUserInfo> = Observable.create<WXAccessTokenResponse> {
            try {
                val resp = okHttpClient.newCall(request).execute()
                if (resp.code == 200) {
                    val wxAccessTokenResponse = Gson().fromJson(resp.body!!.string(), WXAccessTokenResponse::class.java)
                    // An empty openid counts as a failure. Otherwise openId is stored on the
                    // activity before the token response is emitted.
                    if (!TextUtils.isEmpty(wxAccessTokenResponse.openid)) {
                        openId = wxAccessTokenResponse.openid
                        it.onNext(wxAccessTokenResponse)
                        it.onComplete()
                    } else {
                        it.onError(IllegalStateException())
                    }
                } else {
                    // A non-200 status is thrown so that the catch below reports it the same way
                    // as any other exception.
                    throw IllegalStateException("token request failed: " + resp.code)
                }
            } catch (e: Exception) {
                // The indicator is hidden here and again in the subscriber's error callback.
                viewDelegate.hideProgress()
                LogUtils.d(e.message)
                it.onError(Throwable(e))
            }
        }.flatMap {
            try {
                val request2 = Request.Builder()
                        .url(BaseLogic.server("https://api.weixin.qq.com/sns/userinfo?access_token=" + it.access_token + "&openid=" + it.openid))
                        .build()
                val resp = okHttpClient.newCall(request2).execute()
                if (resp.code == 200) {
                    val wxUserInfo = Gson().fromJson(resp.body?.string(), WxUserInfo::class.java)
                    unionId = wxUserInfo.unionid
                    Observable.just(wxUserInfo)
                } else {
                    Observable.error(Exception())
                }
            } catch (e: Exception) {
                viewDelegate.hideProgress()
                Observable.error(e)
            }
        }

        // wechatLogin() is called on the io thread with the profile fields, the original code (or
        // an empty string), empty strings in the third and last positions, and the sex converted
        // by SexTypeEnum.wechatFormat(). The success callback ignores the mapped value; the screen
        // reacts in observeWechatLoginLiveData().
        subscribe.map {
            authModel.wechatLogin(WechatLoginRequest(it.openid, it.unionid, "", code
                    ?: "", it.nickname, it.headimgurl, SexTypeEnum.wechatFormat(it.sex), it.country, it.province, it.city, ""))
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ }, { e ->
            viewDelegate.hideProgress()
            LogUtils.d(e.message)
        })
    }

    /**
     * Filled during the WeChat chain from the token and profile responses.
     */
    var openId: String? = null

    var unionId: String? = null

    private fun setOnNextListener() {
        viewDelegate.setOnClickListener({
            val phoneNumber = viewDelegate.phoneNumber
            // Only an entry exactly 11 characters long goes further; any other length does nothing
            // and shows no message. The agreement must be ticked before a code is requested.
            if (phoneNumber.length == 11) {
                if (!viewDelegate.hasApproveAgreement()) {
                    ToastHelper.showToast(this, getString(R.string.sign_in_agree_tip))
                    return@setOnClickListener
                }
                viewDelegate.showProgress(null)
                authModel.sendCode(phoneNumber)
            }
        }, R.id.btnNext)
    }

    private fun setBackListener() {
        viewDelegate.setOnClickListener({ finishActivity() }, R.id.llClose)
        viewDelegate.setOnClickListener({ viewDelegate.backToInputPhone() }, R.id.vBack)
    }

    /**
     * Closing without signing in still opens MainTabActivity unless isSaveState is set.
     */
    private fun finishActivity() {
        if (!isSaveState) {
            MainTabActivity.start(this@SignInActivity)
        }
        finish()
    }

    private fun setInputCodeListener() {
        // Each box moves focus to the next one as soon as it holds text. The last box has no
        // successor, so targetInput is null and sign-in starts with the combined code. With six
        // boxes, for example, text typed into index 5 triggers signIn().
        viewDelegate.codeInputs.forEachIndexed { index, inputText ->
            inputText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isNotEmpty()) {
                        val targetInput = if (index == viewDelegate.codeInputs.size - 1) null
                        else viewDelegate.codeInputs[index + 1]
                        viewDelegate.setNextCodeInputFocusable(targetInput)

                        if (targetInput == null) {
                            viewDelegate.showProgress(null)
                            authModel.signIn(viewDelegate.phoneNumber, viewDelegate.code)
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
            val clickInputIndex = index;

            // Delete moves focus one box back, or keeps it on box 0. Returning false leaves the
            // key event unconsumed, so the deletion itself still takes place.
            inputText.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    val targetInput =
                            if (clickInputIndex == 0) inputText
                            else viewDelegate.codeInputs[clickInputIndex - 1]
                    viewDelegate.setNextCodeInputFocusable(targetInput)
                }
                return@setOnKeyListener false
            }
        }
    }

    private fun setAgreementListener() {
        viewDelegate.setOnClickListener({
            viewDelegate.showProgress(null)
            // The agreement text is requested as a property. observePropertyLiveData() opens it
            // once the property arrives.
            commonModel.getProperty("app-user-service-agreement")
        }, R.id.tvService)
        viewDelegate.setOnClickListener({
            // The privacy policy opens a fixed web page directly, with no request.
            WebViewActivity.startUrl(this, getString(R.string.user_setting_privacy_agreement), "http://admin-prod.vendor.example/privacy-policy.html")
        }, R.id.tvPrivacy)
    }

    private fun setWeiXinLoginListener() {
        viewDelegate.setOnClickListener({
            // WeChat sign-in needs the same agreement check as the phone route.
            if (!viewDelegate.hasApproveAgreement()) {
                ToastHelper.showToast(this, getString(R.string.sign_in_agree_tip))
                return@setOnClickListener
            }
            WXService.wxLogin(this)
        }, R.id.ivWeiXin)
    }

    // A series of quick taps toggles the default server address.
    private fun setIpChangeListener() {
        // Only ACTION_DOWN is counted, and every touch event is consumed. A tap is counted when no
        // series is running or when it comes within 500 ms of the last counted tap. A slower tap
        // resets the count to 1 and is not counted itself. The count goes 1→2 on the first tap,
        // and on the eighth tap, with the count at 8, 8 > 7 flips the server.
        viewDelegate.ipChangeView.setOnTouchListener { _, event ->
            val currentClickTime = System.currentTimeMillis()
            if (event?.action == MotionEvent.ACTION_DOWN) {
                if (fastClickCount != 1 && currentClickTime - lastClickTime >= 500) {
                    fastClickCount = 1
                } else {
                    lastClickTime = currentClickTime;
                    if (fastClickCount++ > 7) {
                        fastClickCount = 1

                        // The flag is a static value on AppModel, so the switch lasts beyond this
                        // screen for the rest of the process.
                        AppModel.IP_DEFAULT_STATE = !AppModel.IP_DEFAULT_STATE
                        authModel.rebuildConfig()

                        viewDelegate.setDebugTitle()
                        viewDelegate.showSnackbar(getString(R.string.sign_in_ip_change_tips, AppModel.HOST))
                    }
                }
            }
            true
        }
    }

    private fun setSendAgainListener() {
        viewDelegate.setOnClickListener({
            viewDelegate.showProgress(null)
            // Unlike btnNext, resending skips both the length check and the agreement check.
            authModel.sendCode(viewDelegate.phoneNumber)
        }, R.id.tvSendAgain)
    }

    private fun observeSendCodeLiveData() {
        observe(authModel.sendCodeLiveData) {
            viewDelegate.hideProgress()
            if (it.isSuccess()) {
                // Success sets the phone state flag to false and moves to code entry. Failure
                // clears the entered phone, and only the unregistered-user code sets the flag to
                // true.
                viewDelegate.setPhoneState(false)
                viewDelegate.gotoSendCode()
            } else {
                viewDelegate.clearSentPhone()
                if(InfoResult.ERROR_CODE_USER_UN_REGISTERED == it.code) {
                    viewDelegate.setPhoneState(true)
                }
                viewDelegate.showToast(it.msg)
            }
        }
    }

    private fun observeSignInLiveData() {
        observe(authModel.userInfoLiveData) {
            viewDelegate.hideProgress()
            if (it.isSuccess()) {
                if (!isSaveState) {
                    MainTabActivity.start(this)
                }
                finish()
            } else {
                // A failed sign-in resets the code boxes so the code can be typed again.
                viewDelegate.initInputCodeState()
                viewDelegate.showToast(it.msg)
            }
        }
    }

    private fun observeWechatLoginLiveData() {
        observe(authModel.wechatInfoLiveData) {
            viewDelegate.hideProgress()
            if (it.isSuccess()) {
                val userInfo = it.data as UserInfo?
                if (TextUtils.isEmpty(userInfo?.phone)) {
                    BindPhoneActivity.start(this, REQUEST_CODE_BIND_PHONE)
                } else {
                    if (!isSaveState) {
                        MainTabActivity.start(this)
                    }
                    finish()
                }
            } else {
                ToastHelper.showToast(this, it.msg)
            }
        }
    }

    private fun observePropertyLiveData() {
        observe(commonModel.propertyLiveData) {
            viewDelegate.hideProgress()
            if (it.isSuccess()) {
                // The key in the response, not the one requested, chooses the title. An unknown
                // key returns without opening anything, and a missing value opens an empty page.
                val propertyValue = (it.data as Property?)?.propertyValue ?: ""
                val title =
                        when ((it.data as Property?)?.propertyKey) {
                            "app-user-service-agreement" -> getString(R.string.sign_in_agree_part2)
                            "app-privacy-policy" -> getString(R.string.sign_in_agree_part4)
                            else -> return@observe
                        }
                WebViewActivity.startRichData(this, title, propertyValue)
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from the bind-phone screen finishes this one; a cancelled bind leaves the
        // user here.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                (REQUEST_CODE_BIND_PHONE) -> {
                    if (!isSaveState) {
                        MainTabActivity.start(this)
                    }
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        // The delegate handles back first. Only when backToInputPhone() returns false does the
        // screen close through finishActivity().
        if (!viewDelegate.backToInputPhone()) {
            finishActivity()
        }
    }
}
