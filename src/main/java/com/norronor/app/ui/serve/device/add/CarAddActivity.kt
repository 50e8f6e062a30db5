/*
 * Lets the user register a vehicle by photographing both sides of the driving licence and the
 * purchase invoice, then saving. A tap on a photo tile opens the camera through the delegate. The
 * picked image comes back in onActivityResult and is compressed, and the file is then sent to
 * CarModel for both upload and OCR. The LiveData observers write the returned URLs and OCR results
 * back onto viewDelegate, and save reads that shared delegate state to validate and build the add
 * request. The observers are registered in onCreate, before any result can arrive.
 */
package com.norronor.app.ui.serve.device.add

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.xiangshuai.am.R
import com.norronor.app.api.responses.Invoice
import com.norronor.app.api.responses.OcrInvoice
import com.norronor.app.api.responses.VehicleAddRequest
import com.norronor.app.api.responses.VehicleLicence
import com.norronor.app.api.responses.VehicleLicenseBack
import com.norronor.app.api.responses.VehicleLicenseFace
import com.norronor.app.base.api.responses.Attach
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.framework.InfoResult
import com.norronor.app.model.CarModel
import com.norronor.app.model.enums.ScanTypeEnum
import com.norronor.app.ui.serve.scan.QrCodeActivity
import com.norronor.app.util.FileUtils
import java.io.File
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.widget.ToastHelper
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class CarAddActivity : BaseActivity<CarAddDelegate>() {
    /**
     * One CarModel instance serves upload, OCR and vehicleAdd, and its LiveData fields are the
     * ones the observe calls below subscribe to.
     */
    private val carModel: CarModel by lazy { ViewModelProviders.of(this, CarModel::class.java) }

    /**
     * This is null when start was called without a product code. In save, a non-empty value makes
     * the device code mandatory.
     */
    private val productCode by lazy { intent.getStringExtra("productCode") }


    companion object {
        @JvmStatic
        fun start(context: Context, productCode: String? = null) {
            val intent = Intent(context, CarAddActivity::class.java)
            intent.putExtra("productCode", productCode)
            context.startActivity(intent)
        }
    }

    /**
     * 压缩图片
     */
    private fun compressImage(f: File, requestCode: Int) {
        // Luban is configured through its fields and not its builder methods. The single path
        // added here is the only input, and output goes to the album cache directory.
        val builder = Luban.with(this)
        builder.mPaths.add(f.absolutePath)
        // Files below this threshold (in Luban's kilobyte unit) are passed through without
        // recompression.
        builder.mLeastCompressSize = 300
        builder.mTargetDir = FileUtils.getDiskCacheDir(this, "album").path
        builder.mCompressListener = object : OnCompressListener {
            override fun onError(e: Throwable?) {
                viewDelegate.hideProgress()
                viewDelegate.showToast(e?.message)
            }

            // The progress text depends on the request code: the invoice code shows the invoice
            // message, and both licence sides share the licence message.
            override fun onStart() {
                viewDelegate.showProgress(if (requestCode == viewDelegate.INVOICE_REQUEST_CODE) getString(R.string.serve_invoice_verifying) else getString(R.string.serve_driver_license_verifying))
            }

            // The same compressed file goes to both upload and OCR with the original requestCode,
            // which is how CarModel tells front, back and invoice results apart.
            override fun onSuccess(file: File?) {
                if (file != null && FileUtils.fileExists(file.path)) {
                    carModel.upload(Uri.fromFile(file), requestCode)
                    carModel.ocrByUri(Uri.fromFile(file), requestCode)
                }
            }
        }
        builder.launch()
    }

    override fun getDelegateClass(): Class<CarAddDelegate>
        = CarAddDelegate::class.java

    /**
     * A result with the scan request code is a device code. Any other OK result is treated as a
     * photo-picker result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == viewDelegate.SCAN_DEVICE_CODE_REQUEST_CODE) {
                viewDelegate.setDeviceCode(data?.getStringExtra("code"))
            } else {
                // Only the first selected photo is used, and an empty or missing list is ignored.
                val result = data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
                if (result == null || result.isEmpty()) {
                    return
                }
                // The local URI is shown at once as a preview. The remote URL only arrives later
                // through the upload observers.
                viewDelegate.setPhotoUriByRequestCode(requestCode, result[0].uri)
                compressImage(File(result[0].path), requestCode)
            }
        }
    }

    /**
     * The observers are registered here so that upload, OCR and save results posted later always
     * reach the screen.
     */
    override fun onCreate() {
        super.onCreate()
        setListeners() //设置点击事件监听
        observeOcrLiveData() //识别回调
        observeUploadLiveData() //上传回调
        observeLiveData() //保存回调
    }

    /**
     * 添加车辆接口回调
     */
    private fun observeLiveData() {
        // Progress is hidden on every result. On success the screen closes after the toast.
        observe(carModel.vehicleAddLiveData) { result ->
            viewDelegate.hideProgress()
            if (result.isSuccess)
            {
                //添加车辆成功
                viewDelegate.showToast(getString(R.string.user_car_add_success))
                finish()
            } else
            {
                // On failure the screen stays open, so the user can correct the input and save
                // again.
                ToastHelper.showToast(this, result.msg)
            }
        }
    }

    /**
     * OCR回调
     */
    private fun observeOcrLiveData() {
        // A successful OCR stores the parsed object on the delegate, and save later reads it field
        // by field into the request.
        observe(carModel.ocrVehicleLicenseFaceLiveData) {
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                viewDelegate.setVehicleLicenseFaceInfo(it.data)
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
        // A failed back-side OCR hides progress but shows no message.
        observe(carModel.ocrVehicleLicenseBackLiveData) {
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                viewDelegate.setVehicleLicenseBackInfo(it.data)
            }
        }
        observe(carModel.ocrInvoiceLiveData) {
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                viewDelegate.setInvoiceInfo(it.data)
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    /**
     * 上传回调
     */
    private fun observeUploadLiveData() {
        // Only the back-side upload observer hides progress here. For the front and the invoice,
        // progress is hidden by their OCR observers.
        observe(carModel.uploadDriverFrontLiveData) {
            observeUploadDone(this, it, viewDelegate.VEHICLE_LICENCE_FACE_REQUEST_CODE)
        }
        observe(carModel.uploadDriverBackLiveData) {
            viewDelegate.hideProgress()
            observeUploadDone(this, it, viewDelegate.VEHICLE_LICENCE_BACK_REQUEST_CODE)
        }
        observe(carModel.uploadInvoiceLiveData) {
            observeUploadDone(this, it, viewDelegate.INVOICE_REQUEST_CODE)
        }
    }

    /**
     * On success, the returned URL is stored under the matching request code, and that stored URL
     * is what save checks and sends. A null data gives a null URL.
     */
    private fun observeUploadDone(activity: CarAddActivity, it: InfoResult<Attach>, requestCode: Int) {
        if (it.isSuccess) {
            activity.viewDelegate.setPhotoUrlByRequestCode(requestCode, it.data?.url)
        } else {
            activity.viewDelegate.showToast(it.msg)
        }
    }

    /**
     * 保存
     */
    private fun save() {
        //行驶证相关
        val vehicleLicenceFaceUrl = viewDelegate.vehicleLicenceFaceUrl ?: ""
        // Missing URLs become "", so the isEmpty checks below treat an unfinished upload like an
        // empty one.
        val vehicleLicenceBackUrl = viewDelegate.vehicleLicenceBackUrl ?: ""
        val licenceInput1 = viewDelegate.viewBinding.tvCarModel.text.toString()
        val licenceInput2 = viewDelegate.viewBinding.tvCarColor.text.toString()
        val vinCode = viewDelegate.viewBinding.tvCarVin.text.toString()
        val licenceInput4 = viewDelegate.viewBinding.tvCarEnginNo.text.toString()
        // The typed text fields are combined with the face and back OCR results. If an OCR never
        // succeeded, all of that side's OCR fields are passed as null.
        val vehicleLicence = VehicleLicence(vehicleLicenceFaceUrl,
                vehicleLicenceBackUrl,
                licenceInput1, licenceInput2, vinCode, licenceInput4,
                viewDelegate.vehicleLicenseFace?.address,
                viewDelegate.vehicleLicenseFace?.issueAuthority,
                viewDelegate.vehicleLicenseFace?.issueDate,
                viewDelegate.vehicleLicenseFace?.licensePlateNumber,
                viewDelegate.vehicleLicenseFace?.owner,
                viewDelegate.vehicleLicenseFace?.registrationDate,
                viewDelegate.vehicleLicenseFace?.useNature,
                viewDelegate.vehicleLicenseFace?.id,
                viewDelegate.vehicleLicenseFace?.vehicleType,
                viewDelegate.vehicleLicenseBack?.barcodeNumber,
                viewDelegate.vehicleLicenseBack?.curbWeight,
                viewDelegate.vehicleLicenseBack?.energySign,
                viewDelegate.vehicleLicenseBack?.id,
                viewDelegate.vehicleLicenseBack?.inspectionRecord,
                viewDelegate.vehicleLicenseBack?.licensePlateNumber,
                viewDelegate.vehicleLicenseBack?.overallDimension,
                viewDelegate.vehicleLicenseBack?.passengerCapacity,
                viewDelegate.vehicleLicenseBack?.permittedWeight,
                viewDelegate.vehicleLicenseBack?.recordNumber,
                viewDelegate.vehicleLicenseBack?.remarks,
                viewDelegate.vehicleLicenseBack?.totalWeight,
                viewDelegate.vehicleLicenseBack?.tractionWeight)
        //购车发票相关
        val invoiceUrl = viewDelegate.invoiceUrl ?: ""
        val invoiceInput1 = viewDelegate.viewBinding.tvBuyAmount.text.toString()
        val invoiceInput2 = viewDelegate.viewBinding.tvPurchaserName.text.toString()
        val invoiceInput3 = viewDelegate.viewBinding.tvBuyTime.text.toString()
        //检测行驶证与发票上的VIN码是否一致
        if (viewDelegate.ocrInvoice?.vinCode != vinCode) {
            viewDelegate.showToast(getString(R.string.serve_car_add_vincode_not_same_tips))
            return
        }
        //检测行驶证是否已上传完毕
        if (TextUtils.isEmpty(vehicleLicenceFaceUrl) || TextUtils.isEmpty(vehicleLicenceBackUrl)) {
            viewDelegate.showToast(getString(R.string.serve_car_upload_drive_license_photo))
            return
        }
        //检测发票是否已上传完毕
        if (TextUtils.isEmpty(invoiceUrl)) {
            viewDelegate.showToast(getString(R.string.serve_car_upload_invoice_photo))
            return
        }
        //产品编码不为空，设备编码为空，返回报错
        if (!TextUtils.isEmpty(productCode) && TextUtils.isEmpty(viewDelegate.deviceCode)) {
            viewDelegate.showToast(getString(R.string.serve_car_device_code_input))
            return
        }
        // Progress is shown only after all checks pass, and observeLiveData hides it when the add
        // result arrives.
        viewDelegate.showProgress(null)
        // The invoice reuses vinCode and licenceInput4 from the licence inputs, so the invoice and
        // licence sent in one request carry the same values.
        val invoice = Invoice(invoiceUrl, invoiceInput1, invoiceInput2, invoiceInput3, vinCode, licenceInput4,
                viewDelegate.ocrInvoice?.brandMode,
                viewDelegate.ocrInvoice?.certificateNumber,
                viewDelegate.ocrInvoice?.commodityInspectionNumber,
                viewDelegate.ocrInvoice?.id,
                viewDelegate.ocrInvoice?.importCertificateNumber,
                viewDelegate.ocrInvoice?.invoiceAmountCn,
                viewDelegate.ocrInvoice?.invoiceCode,
                viewDelegate.ocrInvoice?.invoiceNumber,
                viewDelegate.ocrInvoice?.issuer,
                viewDelegate.ocrInvoice?.machineCode,
                viewDelegate.ocrInvoice?.origin,
                viewDelegate.ocrInvoice?.passengerLimitNumber,
                viewDelegate.ocrInvoice?.purchaseCode,
                viewDelegate.ocrInvoice?.purchaserTaxNumber,
                viewDelegate.ocrInvoice?.sellerAddress,
                viewDelegate.ocrInvoice?.sellerBankAccount,
                viewDelegate.ocrInvoice?.sellerContact,
                viewDelegate.ocrInvoice?.sellerDepositaryBank,
                viewDelegate.ocrInvoice?.sellerName,
                viewDelegate.ocrInvoice?.sellerTaxNumber,
                viewDelegate.ocrInvoice?.tax,
                viewDelegate.ocrInvoice?.taxAuthoritiesCode,
                viewDelegate.ocrInvoice?.taxAuthoritiesInfo,
                viewDelegate.ocrInvoice?.taxAuthoritiesName,
                viewDelegate.ocrInvoice?.taxCode,
                viewDelegate.ocrInvoice?.taxPaymentNumber,
                viewDelegate.ocrInvoice?.taxRate,
                viewDelegate.ocrInvoice?.tonnage,
                viewDelegate.ocrInvoice?.vehicleType)
        // Both productCode and deviceCode may be null here when no product code was given.
        val vehicleAddRequest = VehicleAddRequest(productCode, viewDelegate.deviceCode, invoice, vehicleLicence)
        //执行保存接口
        carModel.vehicleAdd(vehicleAddRequest)
    }


    private fun setListeners() {
        // For each photo tile, an empty URL means nothing is uploaded yet, so the tap opens the
        // camera. Otherwise the tap previews the uploaded photo.
        viewDelegate.setOnClickListener(View.OnClickListener {
            when (it.id) {
                R.id.ivDriverFront -> {//行驶证正面
                    if (TextUtils.isEmpty(viewDelegate.vehicleLicenceFaceUrl))
                    //跳转拍摄
                        viewDelegate.startCamera(viewDelegate.VEHICLE_LICENCE_FACE_REQUEST_CODE)
                    else {
                        //预览图片
                        viewDelegate.previewPhoto(viewDelegate.VEHICLE_LICENCE_FACE_REQUEST_CODE)
                    }
                }
                R.id.ivDriverOther -> {//行驶证背面
                    if (TextUtils.isEmpty(viewDelegate.vehicleLicenceBackUrl))
                    //跳转拍摄
                        viewDelegate.startCamera(viewDelegate.VEHICLE_LICENCE_BACK_REQUEST_CODE)
                    else {
                        //预览图片
                        viewDelegate.previewPhoto(viewDelegate.VEHICLE_LICENCE_BACK_REQUEST_CODE)
                    }
                }
                R.id.ivInvoice -> {//购车发票
                    if (TextUtils.isEmpty(viewDelegate.invoiceUrl))
                    //跳转拍摄
                        viewDelegate.startCamera(viewDelegate.INVOICE_REQUEST_CODE)
                    else {
                        //预览图片
                        viewDelegate.previewPhoto(viewDelegate.INVOICE_REQUEST_CODE)
                    }
                }
                // Clearing the URL to "" makes the next tap on this tile capture again and makes
                // save reject until a new upload succeeds.
                R.id.llDriverFrontDel -> {//行驶证正面
                    viewDelegate.setPhotoUrlByRequestCode(viewDelegate.VEHICLE_LICENCE_FACE_REQUEST_CODE, "")
                }
                R.id.llDriverOtherDel -> {//行驶证背面
                    viewDelegate.setPhotoUrlByRequestCode(viewDelegate.VEHICLE_LICENCE_BACK_REQUEST_CODE, "")
                }
                R.id.llInvoiceDel -> {//购车发票
                    viewDelegate.setPhotoUrlByRequestCode(viewDelegate.INVOICE_REQUEST_CODE, "")
                }
            }
        }, R.id.ivDriverFront, R.id.ivDriverOther, R.id.llDriverFrontDel, R.id.llDriverOtherDel, R.id.llInvoiceDel, R.id.ivInvoice)

        // The scanner is started for a result, and its "code" extra returns through
        // onActivityResult into the delegate's device code.
        viewDelegate.setOnClickListener(View.OnClickListener {
            QrCodeActivity.start(this, viewDelegate.SCAN_DEVICE_CODE_REQUEST_CODE, ScanTypeEnum.ScanDirect)
        }, R.id.ivDeviceCodeScan)
        // All validation happens inside save, so the button itself is never disabled.
        viewDelegate.setOnClickListener(View.OnClickListener { save() }, R.id.btnSave)
    }
}
