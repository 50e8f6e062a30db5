/*
 * Screen where the user either creates a team or joins one by a code typed into the delegate.
 * Joining takes two steps: a click fetches the team list for the code, and the first team found is
 * then joined with the same code. Creating a team needs only one request. Each flow ends by
 * opening FormTeamCreateActivity with a team id and finishing this screen. `teamId` carries the id
 * from the list result to the join result.
 */
package com.norronor.amap.ui.team

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.norronor.amap.R
import com.norronor.amap.api.responses.TravelTeamSummary
import com.norronor.amap.model.FormTeamModel
import com.norronor.amap.ui.team.create.FormTeamCreateActivity
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.framework.InfoResult
import library.common.framework.logic.ViewModelProviders

class FormTeamActivity : BaseActivity<FormTeamDelegate>() {
    private val formTeamModel: FormTeamModel by lazy {
        ViewModelProviders.of(this, FormTeamModel::class.java)
    }
    /**
     * Set by the list observer before the join request; the join observer reads it with `!!`.
     */
    private var teamId: String? = null

    override fun getDelegateClass(): Class<FormTeamDelegate> {
        return FormTeamDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        observeCreateTeamLiveData()
        observeTeamListLiveData()
        joinTeamLiveData()
        setListeners()
    }

    private fun joinTeamLiveData() {
        // Progress is hidden on both outcomes. On success, the team screen opens for the id the
        // list step stored.
        observe(formTeamModel.joinTeamLiveData) { result ->
            viewDelegate.hideProgress()
            if (result.isSuccess) {
                FormTeamCreateActivity.start(this, teamId!!)
                finish()
            } else {
                viewDelegate.showToast(result.msg)
            }
        }
    }

    private fun joinTravelTeam(travelId: String) {
        formTeamModel.joinTravelTeam(travelId, viewDelegate.joinCode)
    }

    private fun observeCreateTeamLiveData() {
        observe(formTeamModel.createTeamLiveData) { result ->
            viewDelegate.hideProgress()
            if (result.isSuccess) {
                // A success result with no id only hides the progress, and the screen stays open.
                val teamId = result.data as String?
                if (null != teamId) {
                    FormTeamCreateActivity.start(this, teamId)
                    finish()
                }
            } else {
                viewDelegate.showToast(result.msg)
            }

        }
    }

    private fun observeTeamListLiveData() {
        observe(formTeamModel.teamListLiveData){ result ->
            if (result.isSuccess){
                val list = result.data as List<TravelTeamSummary>?
                if (null == list || list.isEmpty()){
                    viewDelegate.hideProgress()
                }else {
                    // Only the first team is used. For example, a list of two teams joins the one
                    // at index 0, and the progress stays shown until the join result arrives.
                    teamId = result.data!![0].id
                    joinTravelTeam(teamId!!)
                }
            }else{
                viewDelegate.hideProgress()
                viewDelegate.showToast(result.msg)
            }
        }
    }

    private fun setListeners() {
        viewDelegate.setOnClickListener({
            // An empty code makes the click do nothing, so no progress is shown and no request is
            // sent.
            if (!TextUtils.isEmpty(viewDelegate.joinCode)){
                travelTeamList()
            }
        }, R.id.tvJoinTeam)

        viewDelegate.setOnClickListener({
            createTeam()
        },R.id.btnTeamCreate)
    }

    /**
     * 获取旅行列表
     */
    private fun travelTeamList() {
        viewDelegate.showProgress(null)
        formTeamModel.travelTeamList(viewDelegate.joinCode)
    }

    /**
     * 创建车队
     */
    private fun createTeam() {
        viewDelegate.showProgress(getString(R.string.form_team_create_ing))
        formTeamModel.createTeam()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FormTeamActivity::class.java))
        }
    }
}
