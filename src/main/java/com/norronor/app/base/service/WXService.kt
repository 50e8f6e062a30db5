package com.norronor.app.base.service

import android.content.Context
import android.graphics.Bitmap
import com.norronor.app.base.model.bean.ShareWXMiniBean
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

/**
 * WeChat through the OpenSDK: login, mini-program share, payment and customer service. The app's
 * WeChat ids are not part of the sources, so they default to empty; WeChat then refuses every
 * request, and a refused payment is reported as failed.
 */
object WXService {

    /** WeChat open-platform app id (also used by SignIn's OAuth token request). */
    val wxAppId: String = ""

    /** App secret, sent by SignIn's OAuth token request. */
    val secret: String = ""

    /** Merchant id for payments. */
    val partnerId: String = ""

    /** Original id (gh_…) of the mini program the shares open. */
    val miniProgramId: String = ""

    /** WeCom customer-service corp id and link. */
    val customerCorpId: String = ""
    val customerServiceUrl: String = ""

    /** WeChat keeps mini-program cover thumbnails under 128 KB. */
    private const val THUMB_MAX_BYTES = 128 * 1024

    /**
     * Each request builds and registers its own IWXAPI; no instance is kept between calls.
     */
    private fun api(context: Context): IWXAPI =
        WXAPIFactory.createWXAPI(context, wxAppId, false).apply { registerApp(wxAppId) }

    /**
     * Asks WeChat to authorise; the code comes back to SignInActivity (onNewIntent "key_code").
     */
    fun wxLogin(context: Context) {
        api(context).sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            // WeChat sends state back unchanged with the auth result, so the receiver can check
            // that the response belongs to this app.
            state = context.packageName
        })
    }

    /**
     * Shares a mini-program card to a chat; the bitmap (read here, before returning) is its cover.
     */
    fun share(context: Context, bean: ShareWXMiniBean) {
        val miniProgram = WXMiniProgramObject().apply {
            webpageUrl = ""
            userName = miniProgramId
            // Opens the released version of the mini program.
            miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
        }
        val message = WXMediaMessage(miniProgram).apply {
            title = bean.title
            description = bean.desc
            // Without a bitmap the card is sent with no thumbnail.
            bean.bitmap?.let { thumbData = compress(it) }
        }
        api(context).sendReq(SendMessageToWX.Req().apply {
            // The timestamp makes each request's transaction distinct, so a response can be
            // matched to its request.
            transaction = "miniProgram" + System.currentTimeMillis()
            this.message = message
            scene = SendMessageToWX.Req.WXSceneSession
        })
    }

    /**
     * Steps JPEG quality down from 90 by 10 (90, 80 … 10) until the bytes fit THUMB_MAX_BYTES.
     * After the quality-10 attempt the loop ends whatever the size, so the result may still be
     * larger. JPEG has no alpha channel.
     */
    private fun compress(bitmap: Bitmap): ByteArray {
        var quality = 90
        var bytes: ByteArray
        do {
            bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
            quality -= 10
        } while (bytes.size > THUMB_MAX_BYTES && quality > 0)
        return bytes
    }

    /**
     * Hands the backend's prepay order to WeChat. When WeChat does not take the request the
     * payment is reported as failed through PayStatusLiveData; the paying screens observe it.
     */
    fun pay(context: Context, prepayId: String?, packageValue: String?, nonceStr: String?, timeStamp: String?, sign: String?) {
        val sent = api(context).sendReq(PayReq().apply {
            appId = wxAppId
            // Qualified because PayReq has its own partnerId; an unqualified name would assign the
            // field to itself.
            partnerId = this@WXService.partnerId
            this.prepayId = prepayId
            this.packageValue = packageValue
            this.nonceStr = nonceStr
            this.timeStamp = timeStamp
            this.sign = sign
        })
        // sendReq returns false when the request is not handed to WeChat; otherwise the result
        // arrives later, outside this method.
        if (!sent) {
            PayStatusLiveData.value = PayStatus.Failure
        }
    }

    /**
     * Opens the WeCom customer-service chat.
     */
    fun contactCustomer(context: Context) {
        api(context).sendReq(WXOpenCustomerServiceChat.Req().apply {
            corpId = customerCorpId
            url = customerServiceUrl
        })
    }
}
