/*
 * Manages the driver-licence screen's view state: the front and back image slots, their uploaded
 * URLs, the licence data for the front side, and the save button. The host activity drives it in
 * stages. startCamera opens the album picker with a request code, setPhotoUriByRequestCode shows
 * the picked image at once, and setPhotoUrlByRequestCode later records the uploaded URL.
 * setDriverInfo fills both slots and the front data from stored info in one call. previewPhoto and
 * the two setPhoto methods branch on codes 3 (front) and 4 (back) and ignore any other value.
 */
package com.norronor.app.ui.user.setting.account.ocr

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.huantansheng.easyphotos.Builder.AlbumBuilder
import com.xiangshuai.am.R
import com.selneren.app.databinding.DriverOcrActivityBinding
import com.norronor.app.api.requests.DriverInfo
import com.norronor.app.api.responses.DriverFront
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.util.ImageUtils
import com.norronor.app.glide.GlideEngine
import com.wanglu.photoviewerlibrary.PhotoViewer
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.setting.Setting

class DriverOcrDelegate : CommonTitleBarDelegate() {
    // Reuses the cached binding, or binds the content's first child and caches it
    val viewBinding: DriverOcrActivityBinding by lazy {
        (viewBindingObj as DriverOcrActivityBinding?)
            ?: (DriverOcrActivityBinding::class.java.getMethod("bind", View::class.java).invoke(null, content.getChildAt(0))
                    as DriverOcrActivityBinding).also { viewBindingObj = it }
    }

    /**
     * Passed to the album picker and returned with its result, these codes also select which slot
     * previewPhoto and the setPhoto methods act on.
     */
    val DRIVER_FRONT_REQUEST_CODE = 3
    val DRIVER_BACK_REQUEST_CODE = 4

    /**
     * Per-side OCR success flags; only the front flag feeds setButtonState, and setDriverInfo sets
     * it to true when stored info is loaded.
     */
    var driverFaceOcrState = false
    var driverBackOcrState = false

    /**
     * URLs of the images on each side; null or empty means no image is stored yet.
     */
    var driverFrontUrl: String? = null
    var driverOtherUrl: String? = null

    /**
     * Licence data for the front side; here it is only built from stored info in setDriverInfo.
     */
    var driverFront: DriverFront? = null

    /**
     * requestCode is handed to builder.start, so the picked photo comes back to the host
     * activity's onActivityResult with that same code; the activity must be a FragmentActivity or
     * the cast throws.
     */
    fun startCamera(requestCode: Int) {
        val builder: AlbumBuilder = EasyPhotos
            .createAlbum(
                activity as FragmentActivity,
                true,
                false, GlideEngine.getInstance()
            )
        // Album settings: file provider authority and picker options
        Setting.fileProviderAuthority = String.format("%s.android7.fileprovider", "com.xiangshuai.am")
        Setting.showPuzzleMenu = false
        Setting.showCleanMenu = false
        Setting.cameraLocation = 0
        builder.start(requestCode)
    }

    /**
     * Opens a full-screen viewer for url, anchored on imageView; the viewer loads the image itself
     * through the show callback, which uses Glide.
     */
    private fun previewPhoto(url: String, imageView: ImageView) {
        val assist = PhotoViewer
        assist.setClickSingleImg(url, imageView)
        assist.setShowImageViewInterface(object : PhotoViewer.ShowImageViewInterface {
            override fun show(imageView: ImageView, url: String) {
                Glide.with(imageView.context)
                    .asDrawable()
                    .load(url)
                    .into(imageView)
            }
        })
        assist.start(activity as AppCompatActivity?)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.driver_ocr_activity
    }

    /**
     * A null URL is passed on as an empty string rather than skipping the preview.
     */
    fun previewPhoto(requestCode: Int) {
        if (requestCode == DRIVER_FRONT_REQUEST_CODE) {
            previewPhoto(driverFrontUrl ?: "", viewBinding.ivDriverFace)
        } else if (requestCode == DRIVER_BACK_REQUEST_CODE) {
            previewPhoto(driverOtherUrl ?: "", viewBinding.ivDriverBack)
        }
    }

    /**
     * Save is enabled exactly when the front-side flag is true, whether that came from OCR or from
     * stored info.
     */
    fun setButtonState() {
        viewBinding.btnSave.isEnabled = driverFaceOcrState
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(R.string.user_setting_driver_authentication))
    }

    /**
     * A null argument leaves every field and view unchanged.
     */
    fun setDriverInfo(driverInfo: DriverInfo?) {
        if (driverInfo != null) {
            driverFaceOcrState = true
            driverFrontUrl = driverInfo.original
            driverOtherUrl = driverInfo.copy
            // The last field joins validBegin, a separator character and validEnd, so begin
            // 2020-01-01 and end 2026-01-01 give one combined range string; a null part appears as
            // the text null.
            driverFront = DriverFront(
                driverInfo.licenseNo,
                driverInfo.nationality,
                driverInfo.address,
                driverInfo.birthday,
                driverInfo.firstIssueDate,
                driverInfo.approveCarType,
                driverInfo.issueUnit,
                driverInfo.validBegin,
                driverInfo.validBegin + "至" + driverInfo.validEnd


            )
            // The placeholder drawable serves for both loading and error, so a missing or failed
            // URL still shows the default card art.
            ImageUtils.display(
                activity,
                driverInfo.original, viewBinding.ivDriverFace, R.drawable.user_driver_face, R.drawable.user_driver_face
            )

            ImageUtils.display(
                activity,
                driverInfo.copy, viewBinding.ivDriverBack, R.drawable.user_driver_back, R.drawable.user_driver_back
            )
            // Both edit labels are shown because each slot now counts as filled.
            viewBinding.tvFaceEdit.visibility = View.VISIBLE
            viewBinding.tvBackEdit.visibility = View.VISIBLE
            setButtonState()
        }
    }


    /**
     * Shows the locally picked image right away, before any upload finishes; the URL fields are
     * not touched here.
     */
    fun setPhotoUriByRequestCode(requestCode: Int, uri: Uri) {
        if (requestCode == DRIVER_FRONT_REQUEST_CODE) {
            ImageUtils.displayUri(activity, uri, viewBinding.ivDriverFace)
        } else if (requestCode == DRIVER_BACK_REQUEST_CODE) {
            ImageUtils.displayUri(activity, uri, viewBinding.ivDriverBack)
        }
    }


    /**
     * Called with the upload result: an empty or null URL resets the slot to its placeholder and
     * hides its edit label, while a real URL shows the label.
     */
    fun setPhotoUrlByRequestCode(requestCode: Int, url: String?) {
        if (requestCode == DRIVER_FRONT_REQUEST_CODE) {
            driverFrontUrl = url
            if (TextUtils.isEmpty(url)) {
                viewBinding.ivDriverFace.setImageResource(R.drawable.user_driver_face)
                viewBinding.tvFaceEdit.visibility = View.GONE
            } else {
                viewBinding.tvFaceEdit.visibility = View.VISIBLE
            }
        } else if (requestCode == DRIVER_BACK_REQUEST_CODE) {
            driverOtherUrl = url
            if (TextUtils.isEmpty(url)) {
                viewBinding.ivDriverBack.setImageResource(R.drawable.user_driver_back)
                viewBinding.tvBackEdit.visibility = View.GONE
            } else {
                viewBinding.tvBackEdit.visibility = View.VISIBLE
            }
        }
    }

}
