/*
 * Sends vehicle, repair, rescue, test-drive, upload and OCR requests and exposes each result as
 * LiveData for screens to observe. Each public method hands an API call to launch together with
 * the private MutableLiveData for that request, and observers read the matching read-only
 * LiveData. File uploads and OCR calls turn a Uri into a multipart part through createFormData,
 * which asks uriToFileName for a file name and getUploadBody for the body. When a vehicle add or
 * delete succeeds, the result also goes to shared observables outside this class, so other screens
 * are told about it.
 */
package com.norronor.app.model

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norronor.app.api.CarApi
import com.norronor.app.api.responses.OcrInvoice
import com.norronor.app.api.responses.RepairFaultDetail
import com.norronor.app.api.responses.RepairResponse
import com.norronor.app.api.responses.RescueResponse
import com.norronor.app.api.responses.VehicleAddRequest
import com.norronor.app.api.responses.VehicleLicenseBack
import com.norronor.app.api.responses.VehicleLicenseFace
import com.norronor.app.api.responses.VehicleList
import com.norronor.app.api.responses.VehicleRepairRequest
import com.norronor.app.api.responses.VehicleRescueRequest
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.api.CommonApi
import com.norronor.app.base.api.PageResponse
import com.norronor.app.base.api.responses.Attach
import com.norronor.app.base.api.responses.IdNameBean
import com.norronor.app.base.framework.InfoResult
import com.norronor.app.model.observable.DeviceAddLiveData
import com.norronor.app.model.observable.VehicleAddLiveData
import com.norronor.app.model.observable.VehicleDeleteLiveData
import library.common.App
import library.common.framework.logic.net.IProgress
import library.common.framework.logic.net.UriProgressRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody

/**
 * Each request has a private MutableLiveData, which only this class writes, and a public LiveData
 * view of it for observers.
 */
class CarModel: AppModel() {

    /**
     * The service is created on first use, so a model that only uploads files never builds CarApi.
     */
    private val carApi: CarApi by lazy { create(CarApi::class.java) }

    private val commonApi: CommonApi by lazy { create(CommonApi::class.java) }

    private val _vehicleListLiveData = MutableLiveData<InfoResult<VehicleList>>()
    val vehicleListLiveData: LiveData<InfoResult<VehicleList>> = _vehicleListLiveData
    /**
     * Passes lastId and limit straight to carApi, with defaults of an empty string and 20; callers
     * may also pass null explicitly because both parameters are nullable.
     */
    fun vehicleMoreList(lastId: String? = "", limit: Int? = 20) {
        launch(_vehicleListLiveData) {
            carApi.vehicleMoreList(lastId, limit)
        }
    }

    /**
     * There are separate front, back and invoice upload holders, so results from three uploads
     * running at once reach separate observers; upload's type argument chooses among them.
     */
    private val _uploadDriverFrontLiveData = MutableLiveData<InfoResult<Attach>>()
    val uploadDriverFrontLiveData: LiveData<InfoResult<Attach>> = _uploadDriverFrontLiveData

    private val _uploadDriverBackLiveData = MutableLiveData<InfoResult<Attach>>()
    val uploadDriverBackLiveData: LiveData<InfoResult<Attach>> = _uploadDriverBackLiveData

    private val _uploadInvoiceLiveData = MutableLiveData<InfoResult<Attach>>()
    val uploadInvoiceLiveData: LiveData<InfoResult<Attach>> = _uploadInvoiceLiveData

    /**
     * These three OCR holders are filled by ocrByUri for types 1, 2 and 3.
     */
    private val _ocrVehicleLicenseFaceLiveData = MutableLiveData<InfoResult<VehicleLicenseFace>>()
    val ocrVehicleLicenseFaceLiveData: LiveData<InfoResult<VehicleLicenseFace>> = _ocrVehicleLicenseFaceLiveData

    private val _ocrVehicleLicenseBackLiveData = MutableLiveData<InfoResult<VehicleLicenseBack>>()
    val ocrVehicleLicenseBackLiveData: LiveData<InfoResult<VehicleLicenseBack>> = _ocrVehicleLicenseBackLiveData

    private val _ocrInvoiceLiveData = MutableLiveData<InfoResult<OcrInvoice>>()
    val ocrInvoiceLiveData: LiveData<InfoResult<OcrInvoice>> = _ocrInvoiceLiveData

    private val _vehicleAddLiveData = MutableLiveData<InfoResult<Any>>()
    val vehicleAddLiveData: LiveData<InfoResult<Any>> = _vehicleAddLiveData

    private val _vehicleDeleteLiveData = MutableLiveData<InfoResult<Any>>()
    val vehicleDeleteLiveData: LiveData<InfoResult<Any>> = _vehicleDeleteLiveData

    /**
     * The star projection leaves the response body type open here; observers of repair and rescue
     * submission only get an untyped InfoResult.
     */
    private val _vehicleRepairLiveData = MutableLiveData<InfoResult<*>>()
    val vehicleRepairLiveData: LiveData<InfoResult<*>> = _vehicleRepairLiveData


    /**
     * MARK 维修
     */
    private val _repairListLiveData = MutableLiveData<InfoResult<PageResponse<RepairResponse>>>()
    val repairListLiveData: LiveData<InfoResult<PageResponse<RepairResponse>>> = _repairListLiveData
    fun repairList(lastId: String? = "", limit: Int? = 20) {
        launch(_repairListLiveData) {
            carApi.repairList(lastId, limit)
        }
    }

    private val _repairDetailLiveData = MutableLiveData<InfoResult<RepairFaultDetail>>()
    val repairDetailLiveData: LiveData<InfoResult<RepairFaultDetail>> = _repairDetailLiveData
    fun repairDetail(id: String) {
        launch(_repairDetailLiveData) {
            carApi.repairDetail(id)
        }
    }

    private val _vehicleRescueLiveData = MutableLiveData<InfoResult<*>>()
    val vehicleRescueLiveData: LiveData<InfoResult<*>> = _vehicleRescueLiveData

    private val _lastRescueLiveData = MutableLiveData<InfoResult<RescueResponse>>()
    val lastRescueLiveData: LiveData<InfoResult<RescueResponse>> = _lastRescueLiveData

    private val _testDriveModelListLiveData = MutableLiveData<InfoResult<List<IdNameBean>>>()
    val testDriveModelListLiveData: LiveData<InfoResult<List<IdNameBean>>> = _testDriveModelListLiveData

    private val _rescueListLiveData = MutableLiveData<InfoResult<PageResponse<RescueResponse>>>()
    val rescueListLiveData: LiveData<InfoResult<PageResponse<RescueResponse>>> = _rescueListLiveData

    private val _rescueDetailLiveData = MutableLiveData<InfoResult<RescueResponse>>()
    val rescueDetailLiveData: LiveData<InfoResult<RescueResponse>> = _rescueDetailLiveData

    fun getLastRescueInfo(vehicleId: String) {
        launch(_lastRescueLiveData) {
            carApi.getLastRescue(vehicleId)
        }
    }

    /**
     * 试驾车型
     */
    fun testDriveList(distributorId: String) {
        launch(_testDriveModelListLiveData) {
            carApi.testDriveModelList(distributorId)
        }
    }

    fun vehicleRepair(body: VehicleRepairRequest) {
        launch(_vehicleRepairLiveData) {
            carApi.vehicleRepair(body)
        }
    }

    fun rescue(vehicleId: String, body: VehicleRescueRequest) {
        launch(_vehicleRescueLiveData) {
            carApi.vehicleRescue(vehicleId, body)
        }
    }

    /**
     * Unlike the other list calls, the page size here is fixed at 20 and cannot be set by the
     * caller.
     */
    fun rescuePageList(lastId: String?) {
        launch(_rescueListLiveData) {
            carApi.rescuePageList(lastId, 20)
        }
    }

    fun rescueDetail(id: String?) {
        launch(_rescueDetailLiveData) {
            carApi.rescueDetail(id)
        }
    }

    /**
     * Type 1 reads the licence face, 2 the licence back and 3 an invoice; any other value starts
     * no request and leaves every LiveData unchanged. Progress is passed as null, so no upload
     * progress is reported.
     */
    fun ocrByUri(uri: Uri, type: Int) {
        when (type) {
            1 -> {
                launch(_ocrVehicleLicenseFaceLiveData) {
                    carApi.ocrVehicleLicenseFace(createFormData(uri, null))
                }
            }
            2 -> {
                launch(_ocrVehicleLicenseBackLiveData) {
                    carApi.ocrVehicleLicenseBack(createFormData(uri, null))
                }
            }
            3 -> {
                launch(_ocrInvoiceLiveData) {
                    carApi.ocrCarInvoice(createFormData(uri, null))
                }
            }
        }
    }
    /**
     * All three types make the same commonApi.upload call, and type only chooses where the Attach
     * lands; for example, type 2 posts to uploadDriverBackLiveData. Other type values do nothing.
     */
    fun upload(uri: Uri, type: Int) {
        when (type) {
            1 -> {
                launch(_uploadDriverFrontLiveData) {
                    commonApi.upload(createFormData(uri, null))
                }
            }
            2 -> {
                launch(_uploadDriverBackLiveData) {
                    commonApi.upload(createFormData(uri, null))
                }
            }
            3 -> {
                launch(_uploadInvoiceLiveData) {
                    commonApi.upload(createFormData(uri, null))
                }
            }
        }
    }

    fun vehicleAdd(body: VehicleAddRequest) {
        launch(_vehicleAddLiveData) {
            // TextUtils.isEmpty treats both null and "" as empty. In that case the plain vehicle
            // add runs and VehicleAddLiveData is told on success. Otherwise serveVehicleAdd runs
            // and DeviceAddLiveData is told. Because also returns the response unchanged, launch
            // still receives it in both branches.
            if (TextUtils.isEmpty(body.productCode)) {
                carApi.vehicleAdd(body).also {
                    if (it.isSuccess()) { VehicleAddLiveData.postValue(true) }
                }
            } else {
                carApi.serveVehicleAdd(body).also {
                    if (it.isSuccess()) { DeviceAddLiveData.postValue(true) }
                }
            }

        }
    }

    fun vehicleDelete(id: String) {
        launch(_vehicleDeleteLiveData) {
            // Only a successful delete posts the id to the shared VehicleDeleteLiveData, so other
            // screens can drop that vehicle. A failure reaches only this model's own LiveData.
            carApi.vehicleDelete(id).also {
                if (it.isSuccess()) {
                    VehicleDeleteLiveData.postValue(id)
                }
            }
        }
    }

    /**
     * Sends the content under the form field "file", using the name chosen by uriToFileName. Both
     * helpers take the application context from the App singleton rather than from a caller.
     */
    private fun createFormData(uri: Uri, progress: IProgress?): MultipartBody.Part {
        val applicationContext = App.getInstance().applicationContext
        return MultipartBody.Part.createFormData("file", uriToFileName(uri, applicationContext), getUploadBody(uri, progress))
    }

    private fun getUploadBody(uri: Uri, progress: IProgress?): UriProgressRequestBody {
        val applicationContext = App.getInstance().applicationContext
        // Every upload is labelled application/octet-stream, whatever the real content type, and
        // the body is built from the context, the Uri and the progress callback.
        return UriProgressRequestBody(applicationContext, "application/octet-stream".toMediaTypeOrNull(), uri, progress)
    }

    /**
     * Content Uris use the DISPLAY_NAME of the first query row, file Uris use the file's own name,
     * and any other scheme gives null. A null from any branch, including a null cursor, falls back
     * to the current time in milliseconds plus the extension MimeTypeMap maps from the resolver's
     * MIME type. For example, image/png at 1234 ms gives "1234.png".
     */
    private fun uriToFileName(uri: Uri, context: Context): String = when(uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> {
            context.contentResolver.query(uri, null, null, null, null, null)?.let {
                // The cursor has to be on its first row before getString can read it. The close
                // sits in also, so the name is read first and then returned after the close.
                it.moveToFirst()
                (it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
                    .also { _ -> it.close() }
            }
        }
        ContentResolver.SCHEME_FILE -> {
            uri.toFile().name
        }
        else -> null
    } ?: "${System.currentTimeMillis()}.${MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))}"
}
