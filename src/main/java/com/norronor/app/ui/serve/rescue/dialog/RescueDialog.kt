/*
 * Collects a fault description and photos for a vehicle rescue, uploads the photos one at a time,
 * then sends the rescue request. Pressing btnNowRescue with a description shows progress and
 * starts uploadPhoto. Each existing photo is compressed with Luban and uploaded through
 * CommonModel, and the upload observer stores the returned URL, advances uploadIndex and calls
 * uploadPhoto again. Once every photo is handled, a VehicleRescueRequest with the text,
 * coordinates, location and URLs goes through CarModel, whose result hides progress and closes the
 * dialog on success. addPhoto replaces the grid and resets the upload state.
 */
package com.norronor.app.ui.serve.rescue.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.xiangshuai.am.R
import com.norronor.app.api.responses.PhotoImage
import com.norronor.app.api.responses.VehicleRescueRequest
import com.norronor.app.base.framework.BaseDialog
import com.norronor.app.base.model.CommonModel
import com.norronor.app.model.CarModel
import com.norronor.app.util.FileUtils
import java.io.File
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener
import library.common.framework.ui.widget.ToastHelper
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 救援对话框
 */
class RescueDialog : BaseDialog<RescueDelegate>() {

    companion object {

        /**
         * The vehicle and position fields are set before show, so they are in place when the
         * request is built; null coordinates or location replace the 0.0 and empty defaults.
         */
        fun show(activity: FragmentActivity, vehicleId: String, longitude: Double?, latitude: Double?, location: String?): RescueDialog {
            return RescueDialog().apply {
                setVehicleId(vehicleId)
                this.longitude = longitude
                this.latitude = latitude
                this.location = location
                show(activity.supportFragmentManager, "RescueDialog")
            }
        }

    }


    private val carModel by lazy { ViewModelProviders.of(this, CarModel::class.java) }
    private val commonModel by lazy { ViewModelProviders.of(this, CommonModel::class.java) }
    private var vehicleId = ""

    var longitude : Double? =0.0
    var latitude:Double? = 0.0
    var location:String? = ""
    /**
     * Receives a copy of the grid's current entries when the add slot is tapped.
     */
    var addPhotoListener: ((ArrayList<Photo>) -> Unit)? = null
    /**
     * Called after the rescue request succeeds, before the success toast and the dismissal.
     */
    var checkListener:(()->Unit)?=null
    /**
     * URLs of uploaded photos in upload order. They are sent with the request and cleared by
     * addPhoto.
     */
    var photoImages = mutableListOf<PhotoImage>()
    /**
     * Index into the non-null photos of the next one to upload. It moves on a successful upload
     * or past a missing file, and is reset when the photos change, so a second submit with the
     * same photos starts where the last one stopped.
     */
    private var uploadIndex = 0
    /**
     * Compresses one photo into the album cache directory and uploads the result. The upload reply
     * arrives through observeUploadLiveData, which continues the chain.
     */
    private fun compressImage(file: File) {
        val builder = Luban.with(activity)
        builder.mPaths.add(file.absolutePath)
        // Size threshold below which Luban leaves a file uncompressed.
        builder.mLeastCompressSize = 300
        builder.mTargetDir = FileUtils.getDiskCacheDir(activity!!, "album").path
        builder.mCompressListener = object : OnCompressListener {
            override fun onStart() {
            }

            override fun onSuccess(file: File?) {
                // A null result ends the chain: progress is hidden and nothing is uploaded.
                if (file == null) {
                    viewDelegate.hideProgress()
                    return
                }

                if (FileUtils.fileExists(file.path)) {
                    commonModel.upload(file)
                }
            }

            // A compression failure stops the chain with uploadIndex unchanged, so the next submit
            // retries the same photo.
            override fun onError(e: Throwable?) {
                viewDelegate.hideProgress()
                viewDelegate.showToast(e?.message)
            }

        }
        builder.launch()
    }


    /**
     * 添加空数据
     */
    private fun addEmptyData(list: List<Photo>) {
        // A slot is added when the list is empty, or when it has fewer than six entries and the
        // last is not already null. Three photos gain a slot (four entries), six gain none. The
        // cast changes the caller's list in place.
        if (list.isEmpty() || (list.size < 6 && list.lastOrNull() != null)) {
            (list as ArrayList<Photo?>).add(null)
        }
    }

    private fun observeLiveData() {
        observe(carModel.vehicleRescueLiveData) {
            // Progress is hidden whether the final request succeeds or fails.
            viewDelegate.hideProgress()

            if (it.isSuccess()) {
                checkListener?.invoke()
                viewDelegate.showToast(getString(R.string.common_request_success))

                dismissAllowingStateLoss()
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    private fun observeUploadLiveData() {
        observe(commonModel.uploadLiveData) {
            if (it.isSuccess()) {
                // The index advances before the next step, so the chain moves to the next photo.
                // On failure the index stays, so a new submit resumes with the failed photo.
                uploadIndex++
                photoImages.add(PhotoImage(it.data?.url ?: ""))
                uploadPhoto()
            } else {
                viewDelegate.hideProgress()
                ToastHelper.showToast(activity,it.msg)
            }
        }
    }

    private fun setListener() {
        viewDelegate.viewBinding.recyclerView.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemChildClick(view: View?, position: Int) {
                super.onItemChildClick(view, position)
                when (view?.id) {
                    R.id.ivAdd -> {
                        // toMutableList gives the listener its own list, separate from the
                        // adapter's data. It can include the null add slot.
                        val list = viewDelegate.listAdapter.getDataSource().toMutableList()
                        addPhotoListener?.invoke(list as ArrayList<Photo>)
                    }
                }
            }
        })

        viewDelegate.apply {
            setOnClickListener({
                // A description is required, but photos are not: with none, uploadPhoto sends the
                // request at once.
                if(!TextUtils.isEmpty(getContentText())){
                    viewDelegate.showProgress(this@RescueDialog.getString(R.string.common_image_save_and_upload))
                    uploadPhoto()
                }else{
                    ToastHelper.showToast(this@RescueDialog.activity,"请输入故障说明")
                }
            }, R.id.btnNowRescue)
        }
    }

    private fun uploadPhoto() {
        // Dropping the null add slot makes uploadIndex count real photos only. The list is rebuilt
        // from the adapter at every step.
        val list = viewDelegate.listAdapter.getDataSource().filterNotNull()
        if (uploadIndex < list.size) {
            // When the file is missing, it is skipped and the next photo is tried.
            if (FileUtils.fileExists(list[uploadIndex].path)) {
                compressImage(File(list[uploadIndex].path))
            } else {
                uploadIndex++
                uploadPhoto()
            }
        } else {
            // Reached once every photo is uploaded or skipped, so photoImages holds only the
            // successful uploads.
            val request = VehicleRescueRequest(viewDelegate.getContentText(), longitude, latitude,
            location, photoImages)
            carModel.rescue(vehicleId,request)
        }
    }

    fun addPhoto(photo: List<Photo>) {
        // Resetting both makes the next submit upload the new set from its first photo, with no
        // URLs left over from before.
        uploadIndex = 0
        photoImages.clear()
        // The count is taken before addEmptyData, so it leaves out the add slot: three photos show
        // "3/6".
        viewDelegate.setIndex(photo.size)
        viewDelegate.listAdapter.apply {
            clear()
            // addEmptyData appends the null slot to photo itself, so appendData then adds it as
            // the last grid entry.
            addEmptyData(photo)
            appendData(photo)
            notifyDataSetChanged()
        }
    }
    override fun onCreate() {
        super.onCreate()
        setPercent(1f, 0f, Gravity.BOTTOM)

        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)

        // Listeners and observers are registered here, once per onCreate, before any submit can
        // start uploads.
        setListener()
        observeLiveData()
        observeUploadLiveData()
    }

    override fun getDelegateClass(): Class<RescueDelegate> = RescueDelegate::class.java

    fun setVehicleId(id: String) {
        this.vehicleId = id

    }

    override fun isNeedAnim(): Boolean {
        return true
    }
}
