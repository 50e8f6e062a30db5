/*
 * Shows a dialog with a title and a customer phone number that the companion show packs into the
 * fragment arguments. onCreate reads them lazily, fills the delegate and wires two clicks. Tapping
 * btnTel requests CALL_PHONE, and once it is granted the dialog places a direct call and dismisses
 * itself. Tapping vDismiss just dismisses, and a denied request leaves the dialog open.
 */
package com.norronor.app.ui.user.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.fragment.app.FragmentManager

import com.xiangshuai.am.R
import com.norronor.app.base.framework.BaseDialog

import library.common.framework.logic.permissions.MPermissions

class TelCustomerDialog : BaseDialog<TelCustomerDelegate>() {
    override fun getDelegateClass(): Class<TelCustomerDelegate> {
        return TelCustomerDelegate::class.java
    }

    /**
     * Lazy, so the arguments are read in onCreate, after show has set them.
     */
    private val phone by lazy { arguments?.getString("phone") }
    private val title by lazy { arguments?.getString("title") }

    override fun onCreate() {
        super.onCreate()
        setPercent(0F, 0F, Gravity.CENTER)
        viewDelegate.setTitle(title)
        viewDelegate.setCustomerPhone(phone)
        setCallPhoneListener()
        setDismissListener()
    }

    private fun setCallPhoneListener() {
        viewDelegate.setOnClickListener(View.OnClickListener {
            MPermissions(this).request("拨打电话", arrayOf(android.Manifest.permission.CALL_PHONE), object : MPermissions.PermissionsCallback {
                override fun onGranted() {
                    // ACTION_CALL dials right away instead of opening the dialer, which is why the
                    // CALL_PHONE grant has to come first.
                    val intent = Intent(Intent.ACTION_CALL)
                    intent.data = Uri.parse("tel:$phone")
                    startActivity(intent)
                    // The allowing-state-loss variant does not throw if the host state has already
                    // been saved while the call activity starts.
                    dismissAllowingStateLoss()
                }

                override fun onDenied() {}
            }
            )
        }, R.id.btnTel)
    }

    private fun setDismissListener() {
        viewDelegate.setOnClickListener(View.OnClickListener { dismissAllowingStateLoss() }, R.id.vDismiss)
    }

    companion object {
        /**
         * The dialog is added under the fixed tag "TelCustomerDialog".
         */
        fun show(fragmentManager: FragmentManager, phone: String?, title: String?) {
            TelCustomerDialog().run {
                arguments = Bundle().apply {
                    putString("phone", phone)
                    putString("title", title)
                }
                show(fragmentManager, "TelCustomerDialog")
            }
        }
    }
}
