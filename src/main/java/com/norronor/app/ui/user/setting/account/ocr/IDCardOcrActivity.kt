/*
 * Runs the ID-card verification screen. The user picks a front or back photo, which the activity
 * compresses, uploads and sends for OCR, then submits the recognised fields with both image URLs.
 * The request code chosen in setListeners comes back in onActivityResult and is passed through
 * compression into SecurityModel. Front and back results arrive on separate LiveData. Observers
 * write URLs, OCR data and success flags into IDCardOcrDelegate, and save reads them back from
 * there. onCreate registers every observer before the optional query of stored info, which runs
 * only when the state extra is true.
 */
package com.norronor.app.ui.user.setting.account.ocr

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.xiangshuai.am.R
import com.norronor.app.api.requests.IDCardRequest
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.common.Constants
import com.norronor.app.model.SecurityModel
import com.norronor.app.util.FileUtils
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.widget.ToastHelper
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.util.ArrayList

class IDCardOcrActivity : BaseActivity<IDCardOcrDelegate>() {
    private val securityModel by lazy {
        ViewModelProviders.of(this, SecurityModel::class.java)
    }
    /**
     * Read once from the launch intent; true makes onCreate load the stored ID-card info.
     */
    private val state by lazy {
        intent.getBooleanExtra("state", false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks are ignored, and of the returned photos only the first is used.
        if (resultCode == RESULT_OK) {
            val resultPhotos: ArrayList<Photo>? =
                data?.getParcelableArrayListExtra("keyOfEasyPhotosResult")
            if (resultPhotos.isNullOrEmpty()) {
                return
            }
            val uri = resultPhotos[0].uri
            // The progress dialog stays up until an upload observer or the compression error
            // handler hides it.
            viewDelegate.showProgress(getString(R.string.common_image_ocr_ing))
            // The content URI is shown at once, while the file path goes to compression.
            viewDelegate.setPhotoUriByRequestCode(requestCode, uri)
            compressImage(File(resultPhotos[0].path), requestCode)
        }
    }

    private fun compressImage(file: File, requestCode: Int) {
        // Compresses the picked image into the album cache, then uploads it and runs OCR
        val builder = Luban.with(this)
        builder.mPaths.add(file.absolutePath)
        // Luban leaves files below this size threshold as they are instead of compressing them.
        builder.mLeastCompressSize = 300
        builder.mTargetDir = FileUtils.getDiskCacheDir(this, "album").path
        builder.mCompressListener = object : OnCompressListener {
            override fun onStart() {}

            override fun onSuccess(compressFile: File?) {
                // Upload and OCR are both started on the same compressed file, each tagged with
                // requestCode; the upload yields the image URL and the OCR yields the field data.
                if (compressFile != null) {
                    val filePath: String = compressFile.path
                    if (FileUtils.fileExists(filePath)) {
                        securityModel.upload(Uri.fromFile(compressFile), requestCode)
                        securityModel.ocrByUri(Uri.fromFile(compressFile), requestCode)
                    }
                }
            }

            // The error message may be null, in which case the toast gets null text.
            override fun onError(e: Throwable?) {
                viewDelegate.hideProgress()
                viewDelegate.showToast(e?.message)
            }
        }
        builder.launch()
    }

    private fun observeLiveData() {
        // Stored info from query is handed to the delegate; a failed query shows nothing.
        observe(securityModel.idCardInfoLiveData) {
            if (it.isSuccess()) {
                viewDelegate.setIdCardInfo(it.getData())
            }
        }
        // On success the global real-name flag is set, RESULT_OK goes back to the caller and the
        // screen closes; on failure it stays open and shows the server message.
        observe(securityModel.idCardSaveLiveData) {
            viewDelegate.hideProgress()
            if (it.isSuccess()) {
                Constants.curRealAuth = true
                ToastHelper.showToast(
                    this,
                    getString(R.string.common_authen_success)
                )
                setResult(RESULT_OK, Intent())
                finish()
            } else {
                ToastHelper.showToast(this, it.getMsg())
            }
        }
    }

    private fun observeOcrLiveData() {
        // A failed OCR leaves the earlier flag and data in place, so a previous successful result
        // still counts for save.
        observe(securityModel.ocrIdCardFrontLiveData) {
            if (it.isSuccess()) {
                viewDelegate.idCardFaceOcrState = true
                viewDelegate.idCardFace = it.getData()
                viewDelegate.setButtonState()
            } else {
                viewDelegate.showToast(it.getMsg())
            }
        }
        observe(securityModel.ocrIdCardBackLiveData) {
            if (it.isSuccess()) {
                viewDelegate.idCardBackOcrState = true
                viewDelegate.idCardBack = it.getData()
                viewDelegate.setButtonState()
            } else {
                viewDelegate.showToast(it.getMsg())
            }
        }
    }

    private fun observeUploadLiveData() {
        // Progress is hidden whatever the outcome; when the response has no data, a null URL is
        // passed for the front side.
        observe(securityModel.uploadIdCardFrontLiveData) {
            viewDelegate.hideProgress()
            if (it.isSuccess()) {
                viewDelegate.setPhotoUrlByRequestCode(viewDelegate.IDCARD_FACE_REQUEST_CODE, it.getData()?.url)
            } else {
                viewDelegate.showToast(it.getMsg())
            }
        }
        observe(securityModel.uploadIdCardBackLiveData) {
            viewDelegate.hideProgress()

            if (it.isSuccess()) {
                viewDelegate.setPhotoUrlByRequestCode(viewDelegate.IDCARD_BACK_REQUEST_CODE, it.getData()?.url)
            } else {
                viewDelegate.showToast(it.getMsg())
            }
        }
    }

    override fun getDelegateClass() = IDCardOcrDelegate::class.java

    override fun onCreate() {
        super.onCreate()
        // Observers are registered before query so its result already has a listener.
        observeUploadLiveData()
        observeOcrLiveData()
        setListeners()
        observeLiveData()
        if (state) {
            query()
        }
    }

    private fun query() {
        securityModel.queryIdCardInfo()
    }

    /**
     * Tapping an empty image slot opens the album and tapping a filled one previews it; the edit
     * labels always reopen the album for their side.
     */
    private fun setListeners() {
        viewDelegate.setOnClickListener(
            View.OnClickListener {
                when (it.id) {
                    R.id.ivIdCardFace -> {//正面
                        if (TextUtils.isEmpty(viewDelegate.idCardFaceUrl)) {
                            viewDelegate.startCamera(viewDelegate.IDCARD_FACE_REQUEST_CODE);
                        } else {
                            viewDelegate.previewPhoto(viewDelegate.IDCARD_FACE_REQUEST_CODE);
                        }
                    }
                    R.id.ivIdCardBack -> {//反面
                        if (TextUtils.isEmpty(viewDelegate.idCardBackUrl)) {
                            viewDelegate.startCamera(viewDelegate.IDCARD_BACK_REQUEST_CODE);
                        } else {
                            viewDelegate.previewPhoto(viewDelegate.IDCARD_BACK_REQUEST_CODE);
                        }
                    }
                    R.id.tvFaceEdit -> {//正面编辑
                        viewDelegate.startCamera(viewDelegate.IDCARD_FACE_REQUEST_CODE);
                    }
                    R.id.tvBackEdit -> {//反面编辑
                        viewDelegate.startCamera(viewDelegate.IDCARD_BACK_REQUEST_CODE);
                    }
                    R.id.btnSave -> {//保存
                        save();
                    }
                }
            },
            R.id.ivIdCardFace,
            R.id.ivIdCardBack,
            R.id.tvFaceEdit,
            R.id.tvBackEdit,
            R.id.btnSave
        )
    }

    /**
     * Sends whatever the delegate holds at this moment; a side whose data is null contributes null
     * for all its fields.
     */
    private fun save() {
        viewDelegate.showProgress(null)
        var face = viewDelegate.idCardFace
        var back = viewDelegate.idCardBack
        securityModel.saveIdCard(
            IDCardRequest(
                face?.name,
                face?.sex,
                face?.ethnicity,
                face?.birthDate,
                face?.idNumber,
                face?.address,
                back?.issueAuthority,
                back?.validPeriod,
                viewDelegate.idCardFaceUrl,
                viewDelegate.idCardBackUrl
            )
        )
    }

    companion object {
        @JvmStatic
        fun start(context: Activity, state: Boolean, requestCode: Int? = 0) {
            val intent = Intent(context, IDCardOcrActivity::class.java)
            intent.putExtra("state", state)
            context.startActivityForResult(intent, requestCode!!)
        }
    }
}
