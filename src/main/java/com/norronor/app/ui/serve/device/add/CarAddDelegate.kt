/*
 * Drives the vehicle-information form: it launches the camera or album for three photo slots and
 * shows the captured pictures, and it fills form fields from recognition results. Request codes 1
 * to 3 link each step to a slot: startCamera launches with the code, and the host passes it back
 * to setPhotoUriByRequestCode and setPhotoUrlByRequestCode. Each slot's stored URL decides whether
 * its delete control is visible and what previewPhoto opens. All view access goes through the
 * lazily bound viewBinding.
 */
package com.norronor.app.ui.serve.device.add

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.huantansheng.easyphotos.Builder.AlbumBuilder
import com.xiangshuai.am.R
import com.selneren.app.databinding.CarAddActivityBinding
import com.norronor.app.api.responses.OcrInvoice
import com.norronor.app.api.responses.VehicleLicenseBack
import com.norronor.app.api.responses.VehicleLicenseFace
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.util.ImageUtils
import com.norronor.app.base.util.StringUtil
import com.norronor.app.glide.GlideEngine

import com.wanglu.photoviewerlibrary.PhotoViewer
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.setting.Setting

/**
 * <p>描述:车辆信息填写界面逻辑控制</p>
 */
class CarAddDelegate : CommonTitleBarDelegate() {
    /**
     * Every slot dispatch below compares against these three values, so changing one changes which
     * image view, URL field and delete control are used.
     */
    val VEHICLE_LICENCE_FACE_REQUEST_CODE = 1 //行驶证正面
    val VEHICLE_LICENCE_BACK_REQUEST_CODE = 2 //行驶证反面
    val INVOICE_REQUEST_CODE = 3 //车辆发票

    /**
     * No dispatch method in this class matches 4, so passing it to previewPhoto or the setPhoto
     * methods does nothing.
     */
    val SCAN_DEVICE_CODE_REQUEST_CODE = 4 //扫描设备码


    /**
     * A null or empty URL means the slot has no photo; only setPhotoUrlByRequestCode assigns
     * these.
     */
    var vehicleLicenceFaceUrl: String? = null
    var vehicleLicenceBackUrl: String? = null
    var invoiceUrl: String? = null
    /**
     * Kept from the latest non-null recognition result; a later null call leaves the previous
     * value in place.
     */
    var vehicleLicenseFace: VehicleLicenseFace? = null

    var vehicleLicenseBack: VehicleLicenseBack? = null
    var ocrInvoice: OcrInvoice? = null
    /**
     * Reflection calls the binding's static bind on the first child of content, so the layout must
     * already be inflated before first access; the result is cached in viewBindingObj for reuse.
     */
    val viewBinding: CarAddActivityBinding by lazy {
        //优先复用已绑定的对象，否则通过反射调用 bind 绑定内容视图
        (viewBindingObj as CarAddActivityBinding?)
            ?: (CarAddActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as CarAddActivityBinding)
                .also { viewBindingObj = it }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.car_add_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(R.string.serve_car_add)//设置标题
        // A missing or empty productCode extra hides the device-code row.
        var deviceCode = intent.getStringExtra("productCode")

        // Disabled so these values come only from setVehicleLicenseFaceInfo.
        viewBinding.tvCarVin.setEnabled(false)//设置不可编辑
        viewBinding.tvCarEnginNo.setEnabled(false)//设置不可编辑
        setDeviceCodeViewVisible(!TextUtils.isEmpty(deviceCode))
    }

    fun startCamera(requestCode: Int) {
        val builder: AlbumBuilder = EasyPhotos.createAlbum(getActivity() as FragmentActivity?, true, false,
                GlideEngine.getInstance())
        //拍照使用的 FileProvider 授权
        Setting.fileProviderAuthority = String.format("%s.android7.fileprovider", "com.xiangshuai.am")
        Setting.showPuzzleMenu = false
        Setting.showCleanMenu = false
        Setting.cameraLocation = 0
        // The host receives the picked photo together with this same requestCode.
        builder.start(requestCode)
    }

    fun setDeviceCode(deviceCode: String?) {
        viewBinding.etDeviceCode.setText(deviceCode)
    }

    /**
     * PhotoViewer is a Kotlin object, so the image loader set here replaces any loader set before.
     */
    private fun previewPhoto(url: String, imageView: ImageView) {
        val viewer = PhotoViewer
        viewer.setClickSingleImg(url, imageView)
        viewer.setShowImageViewInterface(object : PhotoViewer.ShowImageViewInterface {
            override fun show(imageView: ImageView, url: String) {
                Glide
                    .with(imageView.context)
                    .asDrawable()
                    .load(url)
                    .into(imageView)
            }
        })
        viewer.start(getActivity() as AppCompatActivity?)
    }

    /**
     * A slot with no URL is previewed with an empty string instead of null.
     */
    fun previewPhoto(requestCode: Int) {
        if (requestCode == VEHICLE_LICENCE_FACE_REQUEST_CODE) {
            previewPhoto(vehicleLicenceFaceUrl ?: "",
                    viewBinding.ivDriverFront)
        } else if (requestCode == VEHICLE_LICENCE_BACK_REQUEST_CODE) {
            previewPhoto(vehicleLicenceBackUrl ?: "",
                    viewBinding.ivDriverOther)
        } else if (requestCode == INVOICE_REQUEST_CODE) {
            previewPhoto(invoiceUrl ?: "",
                    viewBinding.ivInvoice)
        }
    }

    /**
     * Only shows the local picture; the slot's URL and delete control are updated separately
     * through setPhotoUrlByRequestCode.
     */
    fun setPhotoUriByRequestCode(requestCode: Int, uri: Uri) {
        if (requestCode == VEHICLE_LICENCE_FACE_REQUEST_CODE) {
            ImageUtils.displayUri(getActivity(), uri, viewBinding.ivDriverFront)
        } else if (requestCode == VEHICLE_LICENCE_BACK_REQUEST_CODE) {
            ImageUtils.displayUri(getActivity(), uri, viewBinding.ivDriverOther)
        } else if (requestCode == INVOICE_REQUEST_CODE) {
            ImageUtils.displayUri(getActivity(), uri, viewBinding.ivInvoice)
        }
    }

    private fun setDeviceCodeViewVisible(visible: Boolean) {
        // The row and its divider line are always shown or hidden together.
        viewBinding.trDeviceCode.setVisibility(if (visible) View.VISIBLE else View.GONE)
        viewBinding.lineDeviceCode.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * For example, (2, null) clears vehicleLicenceBackUrl, puts the upload placeholder back in
     * ivDriverOther and hides its delete control; a non-empty URL only shows the delete control
     * and leaves the displayed image as it is.
     */
    fun setPhotoUrlByRequestCode(requestCode: Int, url: String?) {
        if (requestCode == VEHICLE_LICENCE_FACE_REQUEST_CODE) {
            vehicleLicenceFaceUrl = url
            if (TextUtils.isEmpty(vehicleLicenceFaceUrl)) {
                viewBinding.ivDriverFront.setImageResource(R.drawable.icon_photo_upload)
                viewBinding.llDriverFrontDel.setVisibility(View.GONE)
            } else {
                viewBinding.llDriverFrontDel.setVisibility(View.VISIBLE)
            }
        } else if (requestCode == VEHICLE_LICENCE_BACK_REQUEST_CODE) {
            vehicleLicenceBackUrl = url
            if (TextUtils.isEmpty(vehicleLicenceBackUrl)) {
                viewBinding.ivDriverOther.setImageResource(R.drawable.icon_photo_upload)
                viewBinding.llDriverOtherDel.setVisibility(View.GONE)
            } else {
                viewBinding.llDriverOtherDel.setVisibility(View.VISIBLE)
            }
        } else if (requestCode == INVOICE_REQUEST_CODE) {
            invoiceUrl = url
            if (TextUtils.isEmpty(invoiceUrl)) {
                viewBinding.ivInvoice.setImageResource(R.drawable.icon_photo_upload)
                viewBinding.llInvoiceDel.setVisibility(View.GONE)
            } else {
                viewBinding.llInvoiceDel.setVisibility(View.VISIBLE)
            }
        }
    }

    fun setVehicleLicenseFaceInfo(licenseFace: VehicleLicenseFace?) {
        //行驶证正面
        if (licenseFace != null) {
            vehicleLicenseFace = licenseFace
            // Brand and colour are cleared on every non-null result, because this result supplies
            // no value for them.
            viewBinding.tvCarBrand.setText("")
            //品牌型号
            viewBinding.tvCarModel.setText(StringUtil.emptyOrDefault(licenseFace.model))
            viewBinding.tvCarColor.setText("")
            //车辆识别代号
            viewBinding.tvCarVin.setText(StringUtil.emptyOrDefault(licenseFace.vinCode))
            //发动机号码
            viewBinding.tvCarEnginNo.setText(StringUtil.emptyOrDefault(licenseFace.engineNumber))
        }
    }

    //行驶证反面
    fun setVehicleLicenseBackInfo(vehicleLicenseBack: VehicleLicenseBack?) {
        // Unlike the face and invoice setters, this one also stores null, which clears the saved
        // back-side result; no view is updated.
        this.vehicleLicenseBack = vehicleLicenseBack
    }

    //车辆发票
    fun setInvoiceInfo(ocrInvoice: OcrInvoice?) {
        // A null invoice result is ignored, so the fields keep their previous text.
        if (ocrInvoice != null) {
            this.ocrInvoice = ocrInvoice
            viewBinding.tvBuyAmount.setText(StringUtil.emptyOrDefault(ocrInvoice.preTaxAmount))
            //购买方名称
            viewBinding.tvPurchaserName.setText(StringUtil.emptyOrDefault(ocrInvoice.purchaserName))
            //开票日期
            viewBinding.tvBuyTime.setText(StringUtil.emptyOrDefault(ocrInvoice.invoiceDate))
        }
    }

    val deviceCode: String
        get() {
            // Read again on each access, and read even while the device-code row is hidden; an
            // empty field gives an empty string.
            return viewBinding.etDeviceCode.text.toString()
        }

}
