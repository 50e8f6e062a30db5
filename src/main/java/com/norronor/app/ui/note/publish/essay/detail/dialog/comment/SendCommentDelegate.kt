/*
 * A bottom comment dialog's view layer, which owns the binding and the widgets. The dialog calls
 * into it in a fixed order: it sets the hint and chooser visibility at creation, and opens the
 * album with the camera when a photo is asked for. It then shows the picked image with its delete
 * and publish controls, and refocuses the text box. The input box, preview, delete control and
 * publish button are all reached through the lazily created binding. Its first access therefore
 * needs the layout to be inflated under content already.
 */
package com.norronor.app.ui.note.publish.essay.detail.dialog.comment

import android.os.Handler
import android.os.Looper
import android.view.View
import com.huantansheng.easyphotos.EasyPhotos
import com.xiangshuai.am.BuildConfig
import com.xiangshuai.am.R
import com.selneren.app.databinding.SendCommentDialogBinding
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.util.ImageUtils
import com.norronor.app.glide.GlideEngine
import library.common.util.APKUtils
import com.huantansheng.easyphotos.setting.Setting
import java.io.File

class SendCommentDelegate : NoTitleBarDelegate() {

    // Reuses the cached binding, otherwise binds the inflated root view once
    val viewBinding: SendCommentDialogBinding by lazy {
        var binding = viewBindingObj as SendCommentDialogBinding?
        if (binding == null) {
            // Calls the generated static bind(View) by reflection on content's first child, so
            // that child must be the root of send_comment_dialog.
            binding = SendCommentDialogBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as SendCommentDialogBinding
            viewBindingObj = binding
        }
        binding
    }

    override fun getContentLayoutId(): Int = R.layout.send_comment_dialog

    /**
     * Bound to the main looper so the delayed focus request runs on the UI thread, whatever thread
     * calls showSoftInput.
     */
    private val handler = Handler(Looper.getMainLooper())

    val contentText: String
        get() = viewBinding.contentEditText.text.toString()

    /**
     * Opens the album with its camera option on, loaded by GlideEngine. The picked photos come
     * back through the host's onActivityResult under the given request code.
     */
    fun startCamera(requestCode: Int) {
        val easyPhotos = EasyPhotos.createAlbum(activity, true, false, GlideEngine.getInstance())
        // With application id "a.b", the authority becomes "a.b.android7.fileprovider", which must
        // match a provider declared for the app.
        val fileProviderAuthority = String.format("%s.android7.fileprovider", BuildConfig.APPLICATION_ID)
        Setting.fileProviderAuthority = fileProviderAuthority

        Setting.showPuzzleMenu = false
        Setting.showCleanMenu = false
        // These settings are written to Setting, which is global, so every later album
        // opened anywhere sees them.
        Setting.cameraLocation = 0
        easyPhotos.start(requestCode)
    }

    fun setChooseImageVisible(visible: Int) {
        // Only the value 1 shows the chooser; 0, 2 or any other value hides it and takes it out of
        // layout.
        viewBinding.chooseImage.visibility = if (visible == 1) View.VISIBLE else View.GONE
    }

    /**
     * A null tips value keeps the hint from the layout instead of clearing it.
     */
    fun setCommentTips(tips: String?) {
        if (tips == null) {
            return
        }
        viewBinding.contentEditText.hint = tips
    }

    /**
     * Cover preview, delete control and publish button always change together: a null file hides
     * all three, and a real file shows all three.
     */
    fun setCover(file: File?) {
        if (file == null) {
            viewBinding.coverImage.visibility = View.GONE
            viewBinding.deleteImage.visibility = View.GONE
            viewBinding.publishButton.visibility = View.GONE
            return
        }

        ImageUtils.displayLocal(activity, file, viewBinding.coverImage)
        viewBinding.coverImage.visibility = View.VISIBLE
        viewBinding.deleteImage.visibility = View.VISIBLE
        viewBinding.publishButton.visibility = View.VISIBLE
    }

    fun showSoftInput() {
        // Waits 100 ms before focusing and opening the keyboard, rather than doing it in the same
        // frame.
        handler.postDelayed({
            viewBinding.contentEditText.requestFocus()
            APKUtils.showSoftInput(activity, viewBinding.contentEditText)
        }, 100)
    }
}
