/*
 * A bottom sheet for writing a comment that can carry one photo, returned to the caller through
 * clickListener. The companion show sets the hint and level before showing, and onCreate reads
 * them. The image control asks for the camera permission, then the album opens, and the result
 * stores photoFile and shows the preview. On send, text-only comments go straight to the listener.
 * With a photo attached, it is compressed with Luban, uploaded through commonModel, and the upload
 * observer passes text plus the returned url and closes the dialog.
 */
package com.norronor.app.ui.note.publish.essay.detail.dialog.comment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.xiangshuai.am.R
import com.norronor.app.base.framework.BaseDialog
import com.norronor.app.base.model.CommonModel
import com.norronor.app.util.FileUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import library.common.framework.logic.ViewModelProviders
import library.common.util.APKUtils
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import java.io.File

class SendCommentDialog: BaseDialog<SendCommentDelegate>() {

    /**
     * Scoped to this dialog, so uploadLiveData lives and dies with it.
     */
    private val commonModel: CommonModel by lazy { ViewModelProviders.of(this, CommonModel::class.java) }

    /**
     * Read once in onCreate, so it must be set before the dialog is shown.
     */
    var commentTips: String? = null

    /**
     * Receives the typed text and the uploaded image url, or null for the url when no photo was
     * attached.
     */
    var clickListener: ((content: String, imgUrl: String?) -> Unit)? = null

    /**
     * Passed to setChooseImageVisible: 1 shows the image chooser, and any other value hides it.
     */
    var commentLevel: Int = 1

    /**
     * Set from the album result and cleared by the delete control. A non-null value sends
     * sendComment down the compress and upload path.
     */
    var photoFile: File? = null

    private var photoUrl: String? = null

    override fun getDelegateClass(): Class<SendCommentDelegate> {
        return SendCommentDelegate::class.java
    }

    override fun isNeedAnim(): Boolean = true

    private fun checkCameraPermission(requestCode: Int) {
        val permission = EasyPermission.build()
        permission.mPerms = arrayOf(Manifest.permission.CAMERA)
        permission.mAlertInfo = PermissionAlertInfo(getString(com.norronor.amap.R.string.permission_title_camera),
            getString(com.norronor.amap.R.string.permission_title_camera_desc))
        val callback = object : EasyPermissionResult() {
            // On grant the album opens; on dismissal nothing happens beyond the base class
            // handling.
            override fun onPermissionsAccess(type: Int) {
                super.onPermissionsAccess(type)
                checkWritePermission(requestCode)
            }

            override fun onPermissionsDismiss(type: Int, permissions: MutableList<String>) {
                super.onPermissionsDismiss(type, permissions)
            }
        }
        permission.mResult =callback
        // The callback needs a link back to its permission object, set before requestPermission
        // runs.
        callback.setEasyPermission(permission)
        permission.requestPermission()
    }

    private fun checkWritePermission(requestCode: Int) {
        viewDelegate.startCamera(requestCode)
    }

    private fun compressImage(file: File) {
        val builder = Luban.with(activity)
        // Only this one path is queued, so onSuccess fires for this single image.
        builder.mPaths.add(file.absolutePath)
        builder.mLeastCompressSize = 300
        // Compressed copies go to the "album" folder of the disk cache, and activity must not be
        // null here.
        builder.mTargetDir = FileUtils.getDiskCacheDir(activity!!, "album").path
        builder.mCompressListener = object : OnCompressListener {
            override fun onStart() {

            }

            // Uploads only if the compressed file exists on disk; the result arrives in
            // observeUploadLiveData.
            override fun onSuccess(file: File?) {
                if (FileUtils.fileExists(file?.path)) {
                    commonModel.upload(file!!)
                }
            }

            override fun onError(e: Throwable?) {
                // Failure ends the progress shown by sendComment and shows the error message,
                // keeping the dialog open for a retry.
                viewDelegate.hideProgress()
                viewDelegate.showToast(e?.message)
            }
        }
        builder.launch()
    }

    private fun observeUploadLiveData() {
        // Registered in onCreate, before any upload can start, so no result is missed.
        observe(commonModel.uploadLiveData) {
            if (it.isSuccess) {
                this.photoUrl = it.data?.url
                clickListener?.invoke(viewDelegate.contentText, photoUrl)
                // Closes the dialog while allowing state loss, since the result can arrive after
                // the host has saved its state.
                dismissAllowingStateLoss()
            } else {
                // On failure the dialog stays open with the photo still attached, so send can be
                // pressed again.
                viewDelegate.showToast(it.msg)
            }
            viewDelegate.hideProgress()
        }
    }

    /**
     * Does not check requestCode; any successful result carrying the album's photo list is taken.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val photos: ArrayList<Photo>? = data?.getParcelableArrayListExtra("keyOfEasyPhotosResult")
            if (photos != null && !photos.isEmpty()) {
                // Only the first selected photo is used, and any others are ignored.
                val file = File(photos[0].path)
                viewDelegate.setCover(file)
                viewDelegate.showSoftInput()
                this.photoFile = file
            }
        }
    }


    override fun onCreate() {
        super.onCreate()
        // Anchors the dialog to the bottom of the screen.
        setPercent(1.0f, 0.0f, Gravity.BOTTOM)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
        observeUploadLiveData()

        viewDelegate.setCommentTips(commentTips)
        viewDelegate.setChooseImageVisible(commentLevel)
        // Focuses the box and raises the keyboard 100 ms after creation, so the user can type at
        // once.
        viewDelegate.viewBinding.contentEditText.postDelayed({
            viewDelegate.viewBinding.contentEditText.requestFocus()
            APKUtils.showSoftInput(context, viewDelegate.viewBinding.contentEditText)
        }, 100)
        viewDelegate.viewBinding.contentEditText.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's send action sends the comment; returning false lets other
                // actions keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment()
                    return true
                }
                return false
            }

        })

        viewDelegate.setOnClickListener({
            // Request code 0 is passed through, but onActivityResult ignores it.
            checkCameraPermission(0)
        }, R.id.ivChooseImage)

        viewDelegate.setOnClickListener({
            sendComment()
        }, R.id.btnPublish)
        viewDelegate.setOnClickListener({
            // Clears both the file and any url from an earlier upload, then hides the preview,
            // delete control and publish button.
            photoFile = null
            photoUrl = null
            viewDelegate.setCover(null)
        }, com.norronor.amap.R.id.ivDelete)
    }

    private fun sendComment() {
        // A comment needs text or a photo; blank text with a photo attached is still sent.
        if (TextUtils.isEmpty(viewDelegate.contentText) && photoFile == null) {
            viewDelegate.showToast("请先输入评论")
        } else {
            val file = photoFile
            if (file == null) {
                clickListener?.invoke(viewDelegate.contentText, null)
                // The text-only path closes with plain dismiss, unlike the upload observer.
                dismiss()
            } else {
                // The progress stays up until the upload observer or the compress error handler
                // hides it.
                viewDelegate.showProgress(getString(R.string.common_send_ing))
                compressImage(file)
            }
        }
    }

    companion object {

        /**
         * Sets the fields before show, so they are in place when onCreate reads them. The dialog
         * is returned so the caller can attach clickListener.
         */
        fun show(activity: FragmentActivity, commentTips: String?, commentLevel: Int): SendCommentDialog {
            val dialog = SendCommentDialog()
            dialog.commentTips = commentTips
            dialog.commentLevel = commentLevel
            dialog.show(activity.supportFragmentManager, "SendCommentDialog")
            return dialog
        }
    }
}
