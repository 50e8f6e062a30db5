/*
 * Shows the user's profile and lets each field be edited: avatar, nickname, introduction, gender,
 * area, plus entry points to ID card and driver license verification. Every edit first writes the
 * new value into the delegate, then updatePersonInfo builds one PersonInfoRequest from all of the
 * delegate's current values, so each save resends the whole profile. A new avatar goes from the
 * picker result to cropping, Luban compression, upload and finally that request. Area picking may
 * have to wait for the shared AreaLiveData, and changes to the verification LiveData trigger a
 * fresh profile query.
 */
package com.norronor.app.ui.user.info

import android.content.Context
import android.content.Intent
import android.view.View

import com.huantansheng.easyphotos.models.album.entity.Photo
import com.xiangshuai.am.R
import com.norronor.app.api.requests.PersonInfoRequest
import com.norronor.app.base.api.responses.IdNameBean
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.model.CommonModel
import com.norronor.app.base.model.bean.Area
import com.norronor.app.base.model.bean.AreaPickBean
import com.norronor.app.base.model.observable.AreaLiveData
import com.norronor.app.base.util.ImageUtils
import com.norronor.app.base.util.LocalStorage
import com.norronor.app.model.PersonCenterModel
import com.norronor.app.model.enums.SexTypeEnum
import com.norronor.app.model.observable.DriverAuthLiveData
import com.norronor.app.model.observable.IdCardAuthLiveData
import com.norronor.app.model.observable.RecommendLiveData
import com.norronor.app.ui.user.info.dialog.PersonEditDialog
import com.norronor.app.ui.user.setting.account.ocr.DriverOcrActivity
import com.norronor.app.ui.user.setting.account.ocr.IDCardOcrActivity
import com.norronor.app.util.CropImageContract
import com.norronor.app.util.FileUtils

import java.io.File

import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.widget.ToastHelper
import library.common.util.APKUtils

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class PersonInfoActivity : BaseActivity<PersonInfoDelegate>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PersonInfoActivity::class.java))
        }
    }

    /**
     * One-shot flag. It is set when the address row is tapped before the area list exists, and the
     * AreaLiveData observer clears it after opening the picker, so later area updates do not
     * reopen it.
     */
    private var showAreaPickViewAfter = false
    private val personCenterModel by lazy { ViewModelProviders.of(this, PersonCenterModel::class.java) }
    private val commonModel by lazy { ViewModelProviders.of(this, CommonModel::class.java) }
    /**
     * Registered as a property initializer so the launcher exists before the activity starts. A
     * null result means the crop produced nothing, so progress is hidden. Otherwise the cropped
     * file is compressed and uploaded, and a uri without a path throws here.
     */
    val launchCropImage = registerForActivityResult(CropImageContract()) {
        if (it == null) {
            viewDelegate.hideProgress()
            return@registerForActivityResult
        }
        viewDelegate.showProgress(getString(R.string.user_person_upload_header_imaging))
        compressImage(File(it.path!!))
    }

    override fun getDelegateClass() = PersonInfoDelegate::class.java

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val photos = data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
            if (photos != null && photos.isNotEmpty()) {
                launchCropImage.launch(photos[0].uri)
            }
        }
    }

    /**
     * The observers are attached before the profile query and area list request whose results they
     * consume.
     */
    override fun onCreate() {
        super.onCreate()
        observeLiveData()
        observeAreaLiveData()
        observeAuthLiveData()
        observeUploadLiveData()
        setListeners()
        setRecommendListener()
        query()
        personCenterModel.areaList()
    }

    private fun compressImage(imgFile: File) {
        // Compressor builder: source paths, minimum size to compress, target directory, listener
        with(Luban.with(this)) {
            mPaths.add(imgFile.absolutePath)
            // Threshold below which Luban returns the file without compressing it.
            mLeastCompressSize = 300
            mTargetDir = FileUtils.getDiskCacheDir(this@PersonInfoActivity, "album").path
            mCompressListener = object : OnCompressListener {
                override fun onStart() {}
                // Only a file that exists on disk is uploaded. The result returns through
                // observeUploadLiveData, which keeps the progress shown until the profile save
                // finishes.
                override fun onSuccess(file: File?) {
                    if (file == null) {
                        viewDelegate.showToast(getString(R.string.user_person_compress_image_error))
                        return
                    }
                    if (FileUtils.fileExists(file.path)) commonModel.upload(file)
                }

                override fun onError(e: Throwable?) {
                    viewDelegate.hideProgress()
                    viewDelegate.showToast(e?.message)
                }
            }
            launch()
        }
    }

    private fun observeAreaLiveData() {
        // AreaLiveData is shared, so this fires on every update, but it acts only when a tap is
        // waiting for the data.
        observe(AreaLiveData) {
            if (showAreaPickViewAfter) {
                showAreaPickViewAfter = false
                viewDelegate.hideProgress()
                showAreaPickView(it)
            }
        }
    }

    private fun observeAuthLiveData() {
        // The OCR screens report through these LiveData, and re-querying refreshes the displayed
        // verification state.
        observe(IdCardAuthLiveData) { query() }
        observe(DriverAuthLiveData) { query() }
    }

    private fun observeLiveData() {
        with(personCenterModel) {
            // A failed profile load is ignored, leaving the views unchanged.
            observe(personInfoLiveData) { if (it.isSuccess) viewDelegate.setPersonInfo(it.data) }
            // Hides the progress that updatePersonInfo shows. Only failures get a toast.
            observe(updatePersonInfoLiveData) {
                viewDelegate.hideProgress()
                if (!it.isSuccess) ToastHelper.showToast(this@PersonInfoActivity, it.msg)
            }
        }
    }

    private fun observeUploadLiveData() {
        observe(commonModel.uploadLiveData) {
            if (it.isSuccess) {
                // The URL is stored in the delegate before updatePersonInfo, so the request sends
                // the new avatar together with the other fields.
                viewDelegate.avatar = it.data?.url
                ImageUtils.display(this@PersonInfoActivity, it.data?.url, viewDelegate.viewBinding.avatar)
                updatePersonInfo()
            } else {
                viewDelegate.hideProgress()
                viewDelegate.showToast(it.msg)
            }

        }
    }

    private fun query() {
        personCenterModel.personInfo()
    }

    private fun setListeners() {
        viewDelegate.setOnClickListener(View.OnClickListener {
            viewDelegate.startCamera(0)
        }, R.id.llAvatar)
        viewDelegate.setOnClickListener(View.OnClickListener {
            // The dialog is prefilled with the current nickname. The confirmed text replaces it in
            // the delegate and is then saved along with the rest of the profile.
            PersonEditDialog.show(this@PersonInfoActivity).setTitle(getString(R.string.user_person_user_name))
                .setContent(viewDelegate.nickName).setClickListener {
                    viewDelegate.setNickNameValue(it)
                    updatePersonInfo()
                }
        }, R.id.llUserName)
        viewDelegate.setOnClickListener(View.OnClickListener {
            PersonEditDialog.show(this@PersonInfoActivity).setTitle(getString(R.string.user_person_introduce))
                .setContent(viewDelegate.introduce).setClickListener {
                    viewDelegate.setIntroduceValue(it)
                    updatePersonInfo()
                }
        }, R.id.llIntroduce)
        viewDelegate.setOnClickListener(View.OnClickListener {
            showGenderPickView()
        }, R.id.llGender)
        viewDelegate.setOnClickListener(View.OnClickListener {
            // Uses the cached area list when it is loaded. Otherwise it shows progress and lets
            // the observer open the picker once the areaList() call from onCreate delivers data.
            val areaPickBean = AreaLiveData.value
            if (areaPickBean == null) {
                viewDelegate.showProgress(null)
                showAreaPickViewAfter = true
            } else {
                showAreaPickView(areaPickBean)
            }
        }, R.id.llAddress)
        viewDelegate.setOnClickListener(View.OnClickListener {
            IDCardOcrActivity.start(this@PersonInfoActivity, viewDelegate.realAuth)
        }, R.id.llUserAuthen)
        viewDelegate.setOnClickListener(View.OnClickListener {
            DriverOcrActivity.start(this@PersonInfoActivity, viewDelegate.driverLicense)
        }, R.id.llDriverAuthen)
    }

    private fun setRecommendListener() {
        viewDelegate.viewBinding.recommend.setOnCheckedChangeListener { buttonView, isChecked ->
            LocalStorage.putBoolean("key_recomm_state", isChecked)
            RecommendLiveData.postValue(isChecked)
        }
    }

    private fun showAreaPickView(areaPickBean: AreaPickBean) {
        // Hides the keyboard so it does not cover the picker.
        APKUtils.hideSoftInputFromWindow(this)
        viewDelegate.showAreaPickView(
            this,
            areaPickBean.provinceList,
            areaPickBean.cityList,
            areaPickBean.regionList
        ) { options1: Int, options2: Int, options3: Int, v: View? ->
            val province: Area = areaPickBean.provinceList[options1]
            // cityList is indexed by province, then by city. For example, options1 = 2 and
            // options2 = 0 give provinceList[2] and cityList[2][0]. The third column is not used,
            // and a null cityList sends a null city name and id.
            val city: Area? = areaPickBean.cityList?.get(options1)?.get(options2)
            viewDelegate.setArea(
                province.name,
                province.id,
                city?.name,
                city?.id
            )
            updatePersonInfo()
        }
    }

    private fun showGenderPickView() {
        // Woman is index 0 and Man is index 1, so options1 maps directly to this list. The third
        // field is empty.
        val data: List<IdNameBean> = listOf(IdNameBean(
            SexTypeEnum.Woman.state,
            SexTypeEnum.Woman.desc,
            ""), IdNameBean(
            SexTypeEnum.Man.state,
            SexTypeEnum.Man.desc,
            ""))
        viewDelegate.showPickView(this, data) { options1: Int, options2: Int, options3: Int, v: View ->
            viewDelegate.sex = data[options1].id
            viewDelegate.viewBinding.genderText.text = data[options1].name
            updatePersonInfo()
        }
    }

    /**
     * Every field comes from the delegate, so the delegate must already hold the new value before
     * this is called. The progress shown here is hidden by the updatePersonInfoLiveData observer.
     */
    fun updatePersonInfo() {
        val personInfoRequest =
            PersonInfoRequest(
                viewDelegate.avatar,
                viewDelegate.nickName,
                viewDelegate.introduce,
                viewDelegate.sex,
                viewDelegate.city,
                viewDelegate.cityCode,
                viewDelegate.province,
                viewDelegate.provinceCode
            )
        viewDelegate.showProgress(null)
        personCenterModel.updatePersonInfo(personInfoRequest)
    }
}
