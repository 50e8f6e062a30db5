package com.norronor.app.base.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.api.CommonApi
import com.norronor.app.base.api.responses.Attach
import com.norronor.app.base.api.responses.Banner
import com.norronor.app.base.api.responses.BannerLocationEnum
import com.norronor.app.base.api.responses.Property
import com.norronor.app.base.api.responses.Version
import com.norronor.app.base.framework.InfoResult
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 通用Model: base properties (agreements, flags), banners, file upload and the app version check.
 */
class CommonModel : AppModel() {
    /**
     * The API is created on first use, not when the model is built.
     */
    private val commonApi: CommonApi by lazy { create(CommonApi::class.java) }

    /**
     * Only this class posts results; callers see the read-only LiveData below.
     */
    private val _propertyLiveData = MutableLiveData<InfoResult<Property>>()

    /** One LiveData for every key; observers tell the answers apart by propertyKey. */
    val propertyLiveData: LiveData<InfoResult<Property>> = _propertyLiveData

    private val _bannerListLiveData = MutableLiveData<InfoResult<List<Banner>>>()
    val bannerListLiveData: LiveData<InfoResult<List<Banner>>> = _bannerListLiveData

    private val _uploadLiveData = MutableLiveData<InfoResult<Attach>>()
    val uploadLiveData: LiveData<InfoResult<Attach>> = _uploadLiveData

    private val _versionLiveData = MutableLiveData<InfoResult<Version>>()
    val versionLiveData: LiveData<InfoResult<Version>> = _versionLiveData

    fun getProperty(propertyKey: String) = launch(_propertyLiveData) {
        commonApi.getProperty(propertyKey)
    }

    /**
     * location defaults to an empty string, which is then sent as is.
     */
    fun bannerList(bannerLocationEnum: BannerLocationEnum, location: String = "") = launch(_bannerListLiveData) {
        commonApi.bannerList(bannerLocationEnum.type, location)
    }

    /** Sends the file as the multipart field "file"; the stored Attach comes back. */
    fun upload(file: File) = launch(_uploadLiveData) {
        // The body is always sent as application/octet-stream, whatever the file's type; the
        // server sees the file's own name.
        commonApi.upload(
            MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
        )
    }

    /** The Android app setting holds the latest version. */
    fun versionCheck() = launch(_versionLiveData) {
        commonApi.versionCheck("android")
    }
}
