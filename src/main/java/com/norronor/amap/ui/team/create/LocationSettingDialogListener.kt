/*
 * Handles the dialog that asks to enable location: cancel only dismisses it, and confirm opens the
 * app's location settings with REQUEST_CODE_LOCATION so the activity can restart location.
 */
package com.norronor.amap.ui.team.create

import androidx.fragment.app.DialogFragment
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.util.PermissionSettingUtil

class LocationSettingDialogListener(val activity: FormTeamCreateActivity) :
    ConfirmDialog.DialogListener {

    override fun onCancel(dialog: DialogFragment) {
        dialog.dismissAllowingStateLoss()
    }

    override fun onConfirm(dialog: DialogFragment) {
        PermissionSettingUtil.jumpToAppLocationSetting(activity, activity.REQUEST_CODE_LOCATION)
        dialog.dismissAllowingStateLoss()
    }
}
