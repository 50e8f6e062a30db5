/*
 * Runs the identity-card and driver-licence verification requests and publishes each result
 * through its own LiveData. Every public method passes a private MutableLiveData and a suspending
 * API call to the inherited launch, and screens observe the read-only twin of that LiveData. Image
 * uploads and OCR calls build their multipart body from a Uri through createFormData,
 * getUploadBody and uriToFileName. Successful saves also post true to the shared
 * DriverAuthLiveData or IdCardAuthLiveData, so observers outside this model learn of the change.
 */
package com.norronor.app.model

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norronor.app.api.SecurityApi
import com.norronor.app.api.requests.DriverRequest
import com.norronor.app.api.requests.IDCardRequest
import com.norronor.app.api.responses.DriverFront
import com.norronor.app.api.responses.IdCardBack
import com.norronor.app.api.responses.IdCardFace
import com.norronor.app.api.responses.IdCardInfo
import com.norronor.app.api.responses.SecurityInfo
import com.norronor.app.api.requests.DriverInfo
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.api.CommonApi
import com.norronor.app.base.api.responses.Attach
import com.norronor.app.base.framework.InfoResult
import com.norronor.app.model.observable.DriverAuthLiveData
import com.norronor.app.model.observable.IdCardAuthLiveData
import library.common.App
import library.common.framework.logic.net.IProgress
import library.common.framework.logic.net.UriProgressRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody

class SecurityModel : AppModel() {

    /**
     * Lazy, so the service is only created through AppModel.create when the first request needs
     * it.
     */
    private val securityApi: SecurityApi by lazy {
        super.create(SecurityApi::class.java)
    }

    private val commonApi: CommonApi by lazy {
        super.create(CommonApi::class.java)
    }

    /**
     * Each upload type has its own pair of LiveData, so observers of the front image never see the
     * result of a back-image upload.
     */
    private val _uploadIdCardFrontLiveData = MutableLiveData<InfoResult<Attach>>()
    val uploadIdCardFrontLiveData: LiveData<InfoResult<Attach>> = _uploadIdCardFrontLiveData

    private val _uploadIdCardBackLiveData = MutableLiveData<InfoResult<Attach>>()
    val uploadIdCardBackLiveData: LiveData<InfoResult<Attach>> = _uploadIdCardBackLiveData

    private val _uploadDriverFrontLiveData = MutableLiveData<InfoResult<Attach>>()
    val uploadDriverFrontLiveData: LiveData<InfoResult<Attach>> = _uploadDriverFrontLiveData

    private val _uploadDriverBackLiveData = MutableLiveData<InfoResult<Attach>>()
    val uploadDriverBackLiveData: LiveData<InfoResult<Attach>> = _uploadDriverBackLiveData

    private val _ocrIdCardFrontLiveData = MutableLiveData<InfoResult<IdCardFace>>()
    val ocrIdCardFrontLiveData: LiveData<InfoResult<IdCardFace>> = _ocrIdCardFrontLiveData

    private val _ocrIdCardBackLiveData = MutableLiveData<InfoResult<IdCardBack>>()
    val ocrIdCardBackLiveData: LiveData<InfoResult<IdCardBack>> = _ocrIdCardBackLiveData

    private val _ocrDriverFrontLiveData = MutableLiveData<InfoResult<DriverFront>>()
    val ocrDriverFrontLiveData: LiveData<InfoResult<DriverFront>> = _ocrDriverFrontLiveData

    private val _idCardInfoLiveData = MutableLiveData<InfoResult<IdCardInfo>>()
    val idCardInfoLiveData: LiveData<InfoResult<IdCardInfo>> = _idCardInfoLiveData

    private val _idCardSaveLiveData = MutableLiveData<InfoResult<Any>>()
    val idCardSaveLiveData: LiveData<InfoResult<Any>> = _idCardSaveLiveData

    private val _driverInfoLiveData = MutableLiveData<InfoResult<DriverInfo>>()
    val driverInfoLiveData: LiveData<InfoResult<DriverInfo>> = _driverInfoLiveData

    private val _driverLiveData = MutableLiveData<InfoResult<Any>>()
    val driverLiveData: LiveData<InfoResult<Any>> = _driverLiveData

    /**
     * Builds the part used by every upload and OCR call: the field is named "file", the filename
     * comes from uriToFileName and the body streams from the Uri; no caller here passes a progress
     * listener.
     */
    private fun createFormData(uri: Uri, progress: IProgress? = null): MultipartBody.Part {
        val context = App.getInstance().applicationContext
        return MultipartBody.Part.createFormData("file", uri.uriToFileName(context), getUploadBody(uri, progress))
    }

    /**
     * The content type is always application/octet-stream, whatever the real file type is.
     */
    private fun getUploadBody(uri: Uri, progress: IProgress? = null) = UriProgressRequestBody(
        App.getInstance().applicationContext, "application/octet-stream".toMediaTypeOrNull(), uri,
        progress
    )

    /**
     * For a content Uri the name comes from the provider's DISPLAY_NAME; for a file Uri it is the
     * file's own name. Any other scheme gets the current milliseconds plus an extension looked up
     * from the resolver's MIME type, so image/jpeg gives a name like "<millis>.jpg".
     */
    private fun Uri.uriToFileName(context: Context): String {
        return when (scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                // The timestamp fallback below is used only when query returns null, not when the
                // name column is empty.
                context.contentResolver.query(this, null, null, null, null, null)?.let { cursor ->
                    cursor.moveToFirst()
                    // This throws if the provider's result has no display-name column.
                    val columnIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                    // The cursor is closed only after the name has been read.
                    cursor.getString(columnIndex).also { cursor.close() }
                }
                    ?: "${System.currentTimeMillis()}.${MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(this))}"
            }
            ContentResolver.SCHEME_FILE -> this.toFile().name
            else -> "${System.currentTimeMillis()}.${MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(this))}"
        }
    }

    /**
     * 上传文件
     *
     * @param type 文件用途 1:证件正面 2:证件反面 3:驾驶证正面 4:驾驶证反面
     */
    fun upload(uri: Uri, type: Int) {
        // Types other than 1 to 4 start no request and leave every LiveData unchanged.
        when (type) {
            1 -> {
                launch(liveData = _uploadIdCardFrontLiveData) {
                    commonApi.upload(createFormData(uri))
                }
            }
            2 -> {
                launch(liveData = _uploadIdCardBackLiveData) {
                    commonApi.upload(createFormData(uri))
                }
            }
            3 -> {
                launch(liveData = _uploadDriverFrontLiveData) {
                    commonApi.upload(createFormData(uri))
                }
            }
            4 -> {
                launch(liveData = _uploadDriverBackLiveData) {
                    commonApi.upload(createFormData(uri))
                }
            }
        }
    }

    /**
     * 证件OCR
     *
     * @param type 文件用途 1:证件正面 2:证件反面 3:驾驶证正面
     */
    fun ocrByUri(uri: Uri, type: Int) {
        // Only types 1 to 3 are handled. Each one calls a different OCR endpoint, so a type 4
        // (licence back) image is ignored.
        when (type) {
            1 -> {
                launch(liveData = _ocrIdCardFrontLiveData) {
                    securityApi.ocrIdCardFace(createFormData(uri))
                }
            }
            2 -> {
                launch(liveData = _ocrIdCardBackLiveData) {
                    securityApi.ocrIdCardBack(createFormData(uri))
                }
            }
            3 -> {
                launch(liveData = _ocrDriverFrontLiveData) {
                    securityApi.ocrDriverFront(createFormData(uri))
                }
            }
        }
    }

    /**
     * 查询已申请驾驶证信息
     */
    fun queryDriverInfo() {
        // The result of the licence query is published on driverInfoLiveData.
        launch(liveData = _driverInfoLiveData) {
            securityApi.accountSecurityDriverLicense()
        }
    }

    /**
     * 查询已申请身份证信息
     */
    fun queryIdCardInfo() {
        // The result of the ID-card query is published on idCardInfoLiveData.
        launch(liveData = _idCardInfoLiveData) {
            securityApi.accountSecurityIdCard()
        }
    }

    /**
     * 保存申请驾驶证信息
     */
    fun saveDriver(body: DriverRequest) {
        launch(liveData = _driverLiveData) {
            // The !! throws if the API returns null. On success the shared DriverAuthLiveData is
            // set to true, and the response is still returned, so it also reaches _driverLiveData.
            securityApi.driverLicenseCert(body)!!.also {
                if (it.isSuccess()) DriverAuthLiveData.postValue(true)
            }
        }
    }

    /**
     * 保存申请身份证信息
     */
    fun saveIdCard(body: IDCardRequest) {
        launch(liveData = _idCardSaveLiveData) {
            // This works the same way as saveDriver: it throws on a null response and, on success,
            // posts true to IdCardAuthLiveData before the response is returned.
            securityApi.accountRealAuth(body)!!.also {
                if (it.isSuccess()) IdCardAuthLiveData.postValue(true)
            }
        }
    }

    /**
     * Loads the account's security info into accountSecurityInfoLiveData.
     */
    fun securityInfo() {
        launch(liveData = _accountSecurityInfoLiveData) {
            securityApi.accountSecurityInfo()
        }
    }

    /**
     * Although it is declared after securityInfo, this initializer runs during construction, so it
     * is set before any method can be called.
     */
    private val _accountSecurityInfoLiveData = MutableLiveData<InfoResult<SecurityInfo>>()
    val accountSecurityInfoLiveData: LiveData<InfoResult<SecurityInfo>> =
        _accountSecurityInfoLiveData
}
