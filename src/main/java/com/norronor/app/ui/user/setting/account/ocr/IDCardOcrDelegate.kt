/*
 * Runs the ID card verification screen, keeping the front (face) and back image URLs, a recognized
 * flag for each side and the parsed card fields, and showing both images in two views. Request
 * codes 1 and 2 pick the side in every method. startCamera opens the album or camera with one of
 * those codes, and the host later hands the result back through setPhotoUriByRequestCode to show
 * the local image and setPhotoUrlByRequestCode to store the URL. setIdCardInfo fills everything
 * from an earlier result at once, and setButtonState enables saving only after both flags are
 * true. previewPhoto opens a full-screen viewer on whichever URL is stored for the chosen side.
 */
package com.norronor.app.ui.user.setting.account.ocr

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.xiangshuai.am.R
import com.selneren.app.databinding.IdcardOcrActivityBinding
import com.norronor.app.api.responses.IdCardBack
import com.norronor.app.api.responses.IdCardFace
import com.norronor.app.api.responses.IdCardInfo
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.util.ImageUtils
import com.norronor.app.glide.GlideEngine

import com.wanglu.photoviewerlibrary.PhotoViewer
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.setting.Setting

import library.common.framework.ui.widget.RoundImageView

class IDCardOcrDelegate : CommonTitleBarDelegate() {
    /**
     * Front image URL, set by setIdCardInfo or setPhotoUrlByRequestCode; previewPhoto falls back
     * to an empty string while it is null.
     */
    var idCardFaceUrl: String? = null
    /**
     * Recognized flags for the two sides; in this class only setIdCardInfo sets them to true, and
     * setButtonState needs both.
     */
    var idCardFaceOcrState = false
    var idCardBackOcrState = false
    var idCardBackUrl: String? = null
    var idCardFace: IdCardFace? = null
    var idCardBack: IdCardBack? = null
    /**
     * These codes go to the album launch and come back with its result, so they decide which image
     * view and URL each callback updates.
     */
    val IDCARD_FACE_REQUEST_CODE = 1//身份证正面
    val IDCARD_BACK_REQUEST_CODE = 2//身份证反面


    val viewBinding: IdcardOcrActivityBinding by bindingView()
    override fun getContentLayoutId(): Int {
        return R.layout.idcard_ocr_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(R.string.user_setting_user_authentication))
    }

    /**
     * A null argument changes nothing. Otherwise it marks both sides recognized, splits the
     * combined info into the six front fields and the two back fields, loads both images with the
     * side's drawable passed twice to ImageUtils.display, and shows both edit fields. It does not
     * refresh the save button, so the caller must call setButtonState afterwards.
     */
    fun setIdCardInfo(ocrInfo: IdCardInfo?) {
        ocrInfo?.let {
            idCardFaceOcrState = true
            idCardBackOcrState = true
            idCardFaceUrl = ocrInfo.face
            idCardBackUrl = ocrInfo.back
            idCardFace = IdCardFace(
                it.name,
                it.sex,
                it.ethnicity,
                it.birthDate,
                it.idNumber,
                it.address
            )
            idCardBack = IdCardBack(it.issueAuthority, it.validPeriod)
            ImageUtils.display(
                activity,
                ocrInfo.face,
                viewBinding.idCardFaceImage,
                R.drawable.user_idcard_face,
                R.drawable.user_idcard_face
            )
            ImageUtils.display(
                activity,
                ocrInfo.back,
                viewBinding.idCardBackImage,
                R.drawable.user_idcard_back,
                R.drawable.user_idcard_back
            )
            viewBinding.faceEditText.visibility = View.VISIBLE
            viewBinding.backEditText.visibility = View.VISIBLE
        }
    }

    /**
     * The activity is cast to FragmentActivity, so a host of another type fails with
     * ClassCastException. The Setting values are static and are assigned before
     * builder.start(code), so this launch uses them.
     */
    fun startCamera(code: Int) {
        val builder = EasyPhotos.createAlbum(
            activity as FragmentActivity,
            true,
            false,
            GlideEngine.getInstance()
        )

        // 设置 FileProvider authority 及相册选项
        val authority = String.format("%s.android7.fileprovider", "com.xiangshuai.am")
        Setting.fileProviderAuthority = authority
        Setting.showPuzzleMenu = false
        Setting.showCleanMenu = false

        Setting.cameraLocation = 0
        builder.start(code)
    }

    /**
     * Both flags must be true: face true and back false leaves the button disabled.
     */
    fun setButtonState() {
        viewBinding.saveButton.isEnabled = idCardFaceOcrState && idCardBackOcrState
    }

    /**
     * Only shows the chosen local image and stores nothing; codes other than 1 and 2 are ignored.
     */
    fun setPhotoUriByRequestCode(requestCode: Int, uri: Uri) {
        when (requestCode) {
            IDCARD_FACE_REQUEST_CODE -> {
                ImageUtils.displayUri(activity, uri, viewBinding.idCardFaceImage)
            }
            IDCARD_BACK_REQUEST_CODE -> {
                ImageUtils.displayUri(activity, uri, viewBinding.idCardBackImage)
            }
            else -> {

            }
        }
    }

    /**
     * Stores the URL for the side; a null or empty URL puts back the placeholder drawable and
     * hides that side's edit field, and any other value shows it. The recognized flags are left as
     * they are.
     */
    fun setPhotoUrlByRequestCode(requestCode: Int, url: String?) {
        when (requestCode) {
            IDCARD_FACE_REQUEST_CODE -> {
                idCardFaceUrl = url
                if (TextUtils.isEmpty(url)) {
                    viewBinding.idCardFaceImage.setImageResource(R.drawable.user_idcard_face)
                    viewBinding.faceEditText.visibility = View.GONE
                } else {
                    viewBinding.faceEditText.visibility = View.VISIBLE
                }
            }
            IDCARD_BACK_REQUEST_CODE -> {
                idCardBackUrl = url
                if (TextUtils.isEmpty(url)) {
                    viewBinding.idCardBackImage.setImageResource(R.drawable.user_idcard_back)
                    viewBinding.backEditText.visibility = View.GONE
                } else {
                    viewBinding.backEditText.visibility = View.VISIBLE
                }
            }
            else -> {

            }
        }
    }

    /**
     * Registers the URL with the target view, installs a loader that fills the viewer's ImageView
     * through Glide, then starts the viewer from the host, which must be an AppCompatActivity.
     */
    private fun previewPhoto(url: String, view: ImageView) {
        PhotoViewer.setClickSingleImg(url, view)
        PhotoViewer.setShowImageViewInterface(object : PhotoViewer.ShowImageViewInterface {
            override fun show(iv: ImageView, url: String) {
                com.bumptech.glide.Glide.with(iv.context)
                    .asDrawable()
                    .load(url)
                    .into(iv)
            }
        })
        PhotoViewer.start(activity as AppCompatActivity)

    }


    // 预览图片
    fun previewPhoto(requestCode: Int) {
        // Picks the stored URL and view for the side, turning a null URL into ""; an unknown code
        // returns before any viewer opens.
        var url = ""
        val view: RoundImageView
        when (requestCode) {
            IDCARD_FACE_REQUEST_CODE -> {
                url = idCardFaceUrl?: ""
                view = viewBinding.idCardFaceImage
            }
            IDCARD_BACK_REQUEST_CODE -> {
                url = idCardBackUrl?: ""
                view = viewBinding.idCardBackImage
            }
            else -> return
        }
        previewPhoto(url, view)
    }
}
