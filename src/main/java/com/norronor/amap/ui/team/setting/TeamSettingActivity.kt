/*
 * Runs the team settings screen, which is opened for a result with a team id and lets the user
 * rename the team, kick out members, and quit or dissolve the team. Each action calls
 * FormTeamModel and returns at once. Its result arrives through an observed live data, whose
 * handler either updates the delegate or shows the message as a toast. teamName is shared by the
 * load result, the edit dialog and the rename result. A successful quit clears the stored team id
 * and finishes with RESULT_OK.
 */
package com.norronor.amap.ui.team.setting

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.fragment.app.DialogFragment

import com.norronor.amap.R
import com.norronor.amap.api.responses.TeamInfoResponse
import com.norronor.amap.model.FormTeamModel
import com.norronor.amap.ui.team.setting.dialog.TeamEditDialog
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.util.LocalStorage

import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class TeamSettingActivity : BaseActivity<TeamSettingDelegate>() {
    private var teamName: String? = null
    private val formTeamModel by lazy { ViewModelProviders.of(this, FormTeamModel::class.java) }
    /**
     * A missing extra becomes an empty id, and that empty id is still passed to every model call.
     */
    private val teamId by lazy { intent.getStringExtra("id") ?: "" }
    override fun getDelegateClass(): Class<TeamSettingDelegate> = TeamSettingDelegate::class.java

    /**
     * Set on each kick-out tap and read when the result arrives; -1 means no kick-out is pending.
     */
    private var removePosition = -1

    /**
     * Listeners and observers are registered before the query, so the first team-info result
     * already has a handler.
     */
    override fun onCreate() {
        super.onCreate()
        setListeners()
        setListListener()

        observeTravelTeamInfo()
        observeUpdateTeamInfo()
        observeKickOutTeamLiveData()
        observeQuitTravelTeamLiveData()
        queryTravelTeamById()
    }

    private fun observeKickOutTeamLiveData() {
        observe(formTeamModel.kickOutTeamLiveData) {
            if (it.isSuccess) {
                // Removes by the position stored at tap time; further taps are ignored until this
                // result arrives, so the position still matches the tapped row.
                viewDelegate.teamSettingAdapter.remove(removePosition)
            } else {
                viewDelegate.showToast(it.msg)
            }
            // Cleared on both success and failure so the next tap is accepted; on failure the row
            // stays in the list.
            removePosition = -1
        }
    }


    private fun observeQuitTravelTeamLiveData() {
        observe(formTeamModel.quitTeamLiveData) {
            // Hides the progress that quitTravelTeam showed, whatever the outcome.
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                // The stored team id is dropped so it no longer points at the team just left.
                LocalStorage.remove("key_team_id")
                setResult(RESULT_OK)
                finish()
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    private fun observeTravelTeamInfo() {
        observe(formTeamModel.teamInfoLiveData) {
            if (it.isSuccess) {
                // Keeps the name for prefilling the edit dialog.
                teamName = (it.data as TeamInfoResponse?)?.teamName
                viewDelegate.setTravelTeamInfo(it.data as TeamInfoResponse?)
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    private fun observeUpdateTeamInfo() {
        observe(formTeamModel.updateTeamLiveData) {
            // Hides the progress that updateTeamName showed.
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                // teamName already holds the new name, set when the dialog returned it, so the
                // label only changes once the update succeeds.
                viewDelegate.setTeamName(teamName)
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    private fun queryTravelTeamById() {
        formTeamModel.travelTeamById(teamId)
    }

    private fun quitTravelTeam() {
        viewDelegate.showProgress(null)
        formTeamModel.quitTravelTeam(teamId)
    }

    private fun setListListener() {
        viewDelegate.viewBinding.rv.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemChildClick(view: View?, position: Int) {
                super.onItemChildClick(view, position)
                // Only one kick-out runs at a time: tapping row 3 stores 3, a tap on row 5 before
                // the result is dropped, and the result handler resets the value to -1.
                if (removePosition != -1) return
                removePosition = position

                val member = viewDelegate.teamSettingAdapter.getItem(position)

                // Only the request goes out here; the row leaves the list when the result handler
                // sees success.
                formTeamModel.kickOutTravelTeam(teamId, member.userId!!)
            }
        })
    }

    private fun setListeners() {
        // Tapping the team name opens the rename dialog, and the dissolve button opens a
        // confirmation first.
        viewDelegate.setOnClickListener({ showEditDialog() }, R.id.tvTeamName)
        viewDelegate.setOnClickListener({ showDissolveDialog() }, R.id.btnDissolve)
    }


    private fun showDissolveDialog() {
        ConfirmDialog.show(this)
            .setTitle(getString(R.string.form_team_dissolve_and_exit_tips))
            .setCancelText(getString(R.string.common_cancel))
            .setConfirmText(getString(R.string.form_team_exit))
            .setFakeBoldCancel(true)
            .setFakeBoldConfirm(false)
            .setListener(object : ConfirmDialog.DialogListener {
                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                }

                override fun onConfirm(dialog: DialogFragment) {
                    // dismissAllowingStateLoss closes the dialog without throwing even if the
                    // activity state has already been saved.
                    quitTravelTeam()
                    dialog.dismissAllowingStateLoss()
                }

            })
    }

    private fun showEditDialog() {
        TeamEditDialog.show(this)
            .setTitle(getString(R.string.form_team_name))
            .setContent(teamName)
            .setClickListener {
                // The new name is stored before the request so the success handler can show it.
                teamName = it
                updateTeamName(it)
            }
    }

    private fun updateTeamName(teamName: String) {
        viewDelegate.showProgress(null)

        formTeamModel.updateTeamName(teamId, teamName)
    }

    companion object {
        @JvmStatic
        fun start(context: Activity, requestCode: Int, teamId: String) {
            val intent = Intent(context, TeamSettingActivity::class.java)
            intent.putExtra("id", teamId)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
