/*
 * Lets the user pick a product from the category tree, scan a device QR code and confirm adding
 * that device. onCreate registers the pick listener and both LiveData observers, then requests the
 * tree; the tree result fills the delegate's adapters. A pick stores productCode and the group and
 * child positions, then opens the scanner. The scanned code comes back through onActivityResult
 * and is confirmed in a dialog before deviceAdd sends it with productCode. A successful add shows
 * a toast and finishes the hosting activity.
 */
package com.norronor.app.ui.serve.device.list

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.xiangshuai.am.R
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.model.DeviceModel
import com.norronor.app.model.enums.ScanTypeEnum
import com.norronor.app.ui.serve.scan.QrCodeActivity
import library.common.framework.logic.ViewModelProviders

/**
 * @Des 设备列表页面
 */
class DeviceListFragment : BaseFragment<DeviceListFragmentDelegate>() {

    private val deviceModel: DeviceModel by lazy {
        ViewModelProviders.of(this, DeviceModel::class.java)
    }
    /**
     * Both positions are -1 until a product is picked, then hold the last pick.
     */
    var groupPosition: Int = -1
    var childPosition: Int = -1

    /**
     * 添加扫码得到的设备
     * @param deviceCode
     */
    private fun deviceAdd(deviceCode: String) {
        viewDelegate.showProgress(null)
        // Nothing is sent while productCode is null.
        productCode?.let { deviceModel.deviceAdd(productCode = it, deviceCode = deviceCode) }
    }

    private fun observeDeviceAddLiveData() {
        observe(deviceModel.deviceAddLiveData) { result ->
            viewDelegate.hideProgress()
            when {
                // On success the whole hosting activity is closed, not just this fragment.
                result.isSuccess -> {
                    viewDelegate.showToast(getString(R.string.common_add_success))
                    requireActivity().finish()
                }
                else -> {
                    // On failure the page stays open, so the user can scan again.
                    viewDelegate.showToast(result.msg)
                }
            }
        }
    }

    /**
     * 监听获取设备
     */
    private fun observeDeviceTreeLiveData() {
        observe(deviceModel.deviceListLiveData) { result ->
            when {
                result.isSuccess -> {
                    // The data is passed on as is, even when null.
                    viewDelegate.setDeviceList(result.data)
                }
                else -> {
                    viewDelegate.showToast(result.msg)
                }
            }
        }
    }

    /**
     * 获取设备列表
     */
    private fun query() {
        deviceModel.smartProductTreeList()
    }

    /**
     * Kept from the last pick and read later by deviceAdd, so a rescan reuses the same product.
     */
    var productCode: String? = null

    /**
     * Matched against requestCode in onActivityResult.
     */
    val REQUEST_CODE_QRCODE = 1

    /**
     * 选择了需要配网的设备
     */
    private fun setListListener() {
        viewDelegate.rightCategoryAdapter.setCheckListener { groupPosition, childPosition ->
            this.groupPosition = groupPosition
            this.childPosition = childPosition
            // The non-null assertions throw if categoryList or that group's products is null.
            productCode =
                viewDelegate.rightCategoryAdapter.categoryList!![groupPosition].products!![childPosition].code

            //启动二维码界面
            QrCodeActivity.start(requireActivity(), REQUEST_CODE_QRCODE, ScanTypeEnum.ScanDirect)
        }
    }

    override fun getDelegateClass(): Class<DeviceListFragmentDelegate> =
        DeviceListFragmentDelegate::class.java

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed scans fall through with no action.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_QRCODE -> {
                    // Without a "code" extra, no dialog is shown.
                    data?.getStringExtra("code")?.let { showConfirmDialog(it) }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        setListListener()
        observeDeviceTreeLiveData()
        observeDeviceAddLiveData()

        // The query runs after the observers are registered, so its result is delivered to them.
        query()
    }


    private fun showConfirmDialog(deviceCode: String) {
        ConfirmDialog.show(requireActivity())
                .setMessage(getString(R.string.serve_device_add_confirm, deviceCode))
                .setCancelText(getString(R.string.common_cancel))
                .setConfirmText(getString(R.string.common_confirm))
                .setListener(object : ConfirmDialog.DialogListener {
                    override fun onCancel(dialog: DialogFragment) {
                        dialog.dismissAllowingStateLoss()
                    }

                    // Only a confirm leads to deviceAdd, and the dialog is dismissed first.
                    override fun onConfirm(dialog: DialogFragment) {
                        dialog.dismissAllowingStateLoss()
                        deviceAdd(deviceCode)
                    }
                })
    }

    companion object {
        fun newInstance() = DeviceListFragment()
    }
}
