/*
 * Captures, recognises and submits both sides of a driver licence. A tap starts the camera with a
 * front or back request code. `onActivityResult` then shows the first photo and compresses it. The
 * compressed file is both uploaded and sent for OCR under the same code. Upload results store the
 * image URLs in the delegate; the front-side OCR result stores the parsed licence data and updates
 * the button. `save()` builds a `DriverRequest` from those stored values, and a successful save
 * closes the screen.
 */
package com.norronor.app.ui.user.setting.account.ocr

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.xiangshuai.am.R
import com.norronor.app.api.requests.DriverRequest
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.SecurityModel
import com.norronor.app.util.FileUtils
import java.io.File
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.widget.ToastHelper
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 描述　:驾驶证识别
 */
class DriverOcrActivity : BaseActivity<DriverOcrDelegate>() {

    companion object {
        @JvmStatic
        fun start(context: Context, driver: Boolean) {
            var intent = Intent(context, DriverOcrActivity::class.java)
            // The key must match the one read by `state` below.
            intent.putExtra("state", driver)
            context.startActivity(intent)
        }
    }

    private val securityModel: SecurityModel by lazy {
        ViewModelProviders.of(this, SecurityModel::class.java)
    }

    /**
     * A missing extra counts as false, so existing driver info is not queried.
     */
    private val state: Boolean by lazy {
        intent.getBooleanExtra("state", false)
    }

    /**
     * 压缩图片
     * @param file 图片
     * @param requestCode 请求码
     */
    private fun compressImage(file: File, requestCode: Int) {
        val builder = Luban.with(this)
        builder.mPaths.add(file.absolutePath)
        builder.mLeastCompressSize = 300
        // Compressed output is written to the `album` disk cache directory.
        builder.mTargetDir = FileUtils.getDiskCacheDir(this, "album").path
        builder.mCompressListener = object : OnCompressListener {
            override fun onStart() {
            }

            // Upload and OCR both start from the same compressed file; nothing is sent if the file
            // is null or no longer exists.
            override fun onSuccess(file: File?) {
                file?.let {
                    if (FileUtils.fileExists(it.path)) {
                        securityModel.upload(Uri.fromFile(it), requestCode)
                        securityModel.ocrByUri(Uri.fromFile(it), requestCode)
                    }
                }
            }

            // Compression failure hides the progress shown in `onActivityResult` and toasts the
            // error message.
            override fun onError(e: Throwable?) {
                viewDelegate.hideProgress()
                viewDelegate.showToast(e?.message)
            }
        }
        builder.launch()
    }

    private fun observeLiveData() {
        observe(securityModel.driverInfoLiveData, Observer {
            if (it.isSuccess) {
                viewDelegate.setDriverInfo(it.data)
            }
        })
        observe(securityModel.driverLiveData, Observer {
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                ToastHelper.showToast(this, getString(R.string.common_authen_success))
                finish()
            } else {
                ToastHelper.showToast(this, it.msg)
            }
        })
    }

    private fun observeOcrLiveData() {
        // Only front-side OCR is observed. On success the parsed result is kept in the delegate
        // for `save()`, and the button state is refreshed. A failure keeps any earlier
        // `driverFront`.
        observe(securityModel.ocrDriverFrontLiveData, Observer {
            if (it.isSuccess) {
                viewDelegate.driverFaceOcrState = true
                viewDelegate.setButtonState()
                viewDelegate.driverFront = it.data
            } else {
                viewDelegate.showToast(it.msg)
            }
        })

    }

    private fun observeUploadLiveData() {
        // The upload observers hide the progress dialog. Each stores its URL under its own fixed
        // request code, whatever code the upload was started with.
        observe(securityModel.uploadDriverFrontLiveData, Observer {
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                viewDelegate.setPhotoUrlByRequestCode(viewDelegate.DRIVER_FRONT_REQUEST_CODE, it.data?.url)
            } else {
                viewDelegate.showToast(it.msg)
            }
        })

        observe(securityModel.uploadDriverBackLiveData, Observer {
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                viewDelegate.setPhotoUrlByRequestCode(viewDelegate.DRIVER_BACK_REQUEST_CODE, it.data?.url)
            } else {
                viewDelegate.showToast(it.msg)
            }
        })

    }

    private fun setListeners() {
        viewDelegate.setOnClickListener(View.OnClickListener { view ->
            when (view.id) {
                // An empty URL means no uploaded image yet, so a tap opens the camera; otherwise
                // it previews. The edit buttons always re-shoot.
                R.id.ivDriverFace -> { //点击正面
                    if (TextUtils.isEmpty(viewDelegate.driverFrontUrl)) {
                        viewDelegate.startCamera(requestCode = viewDelegate.DRIVER_FRONT_REQUEST_CODE)
                    } else {
                        viewDelegate.previewPhoto(requestCode = viewDelegate.DRIVER_FRONT_REQUEST_CODE)
                    }
                }
                R.id.ivDriverBack -> {//点击反面
                    if (TextUtils.isEmpty(viewDelegate.driverOtherUrl)) {
                        viewDelegate.startCamera(requestCode = viewDelegate.DRIVER_BACK_REQUEST_CODE)
                    } else {
                        viewDelegate.previewPhoto(requestCode = viewDelegate.DRIVER_BACK_REQUEST_CODE)
                    }
                }
                R.id.tvFaceEdit -> { //拍摄正面
                    viewDelegate.startCamera(requestCode = viewDelegate.DRIVER_FRONT_REQUEST_CODE)
                }
                R.id.tvBackEdit -> { //拍摄反面
                    viewDelegate.startCamera(requestCode = viewDelegate.DRIVER_BACK_REQUEST_CODE)
                }
                R.id.btnSave -> {
                    save()
                }
                else -> {}
            }
        }, R.id.ivDriverFace, R.id.ivDriverBack, R.id.tvFaceEdit, R.id.tvBackEdit, R.id.btnSave)
    }

    private fun query() {
        securityModel.queryDriverInfo()
    }

    private fun save() {
        // The valid period is split on `至`: `A至B` gives `[A, B]`, so `validEnd` is `B`. Text
        // without the separator, or a null `driverFront`, gives an empty `validEnd`.
        var dateArr: List<String>? = viewDelegate.driverFront?.validPeriod?.split("至")
        val request = DriverRequest(
            original = viewDelegate.driverFrontUrl,
            copy = viewDelegate.driverOtherUrl,
            licenseNo = viewDelegate.driverFront?.licenseNumber,
            nationality = viewDelegate.driverFront?.nationality,
            address = viewDelegate.driverFront?.address,
            birthday = viewDelegate.driverFront?.birthDate,
            issueUnit = viewDelegate.driverFront?.issueAuthority,
            firstIssueDate = viewDelegate.driverFront?.initialIssueDate,
            approveCarType = viewDelegate.driverFront?.approvedType,
            validBegin = viewDelegate.driverFront?.validFromDate,
            validEnd = if (dateArr.isNullOrEmpty() || dateArr.size <= 1) "" else dateArr[1]
        )
        // The progress dialog is hidden by the `driverLiveData` observer once the save returns.
        viewDelegate.showProgress(null)
        securityModel.saveDriver(request)
    }

    override fun getDelegateClass(): Class<DriverOcrDelegate> {
        return DriverOcrDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        observeUploadLiveData()
        observeOcrLiveData()
        observeLiveData()
        setListeners()
        // Existing licence info is loaded only when the caller passed true.
        if (state) {
            query()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            // `keyOfEasyPhotosResult` holds the picker's result list. A missing or empty list
            // returns before any progress is shown, and only the first photo is used.
            val resultPhotos = intent?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
            if (resultPhotos.isNullOrEmpty()) {
                return
            }
            var uri = resultPhotos[0].uri
            viewDelegate.showProgress(getString(R.string.common_image_ocr_ing))
            // The local image is previewed before compression and upload finish.
            viewDelegate.setPhotoUriByRequestCode(requestCode, uri)
            compressImage(File(resultPhotos[0].path), requestCode)
        }
    }
}
