/*
 * Renders the team settings screen under a common title bar: member count, team name, join
 * password and a five-column grid of members followed by extra items. The grid's adapter, layout
 * manager and divider are created lazily on first access. The label of the dissolve button depends
 * on whether the stored user id matches the team's captain.
 */
package com.norronor.amap.ui.team.setting

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager

import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.norronor.amap.R
import com.norronor.amap.api.responses.TeamInfoResponse
import com.norronor.amap.api.responses.TeamMember
import com.norronor.amap.databinding.TeamSettingActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.util.LocalStorage

class TeamSettingDelegate : CommonTitleBarDelegate() {
    val viewBinding by lazyViewBinding<TeamSettingActivityBinding>()

    val teamSettingAdapter by lazy {
        val adapter = TeamSettingAdapter(activity)
        // Five cells per row.
        viewBinding.rv.layoutManager = GridLayoutManager(activity, 5)
        RecyclerViewDivider.Builder(activity)
            .run {
                // In a grid the divider spaces cells along both axes, after the last one too.
                this.size(resources.getDimensionPixelSize(R.dimen.dp_15))
                this.build()
            }.addTo(viewBinding.rv)
        viewBinding.rv.adapter = adapter
        adapter
    }

    override fun getContentLayoutId(): Int {
        return R.layout.team_setting_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)

        setTitle(getString(R.string.form_team_setting))
    }

    fun setTeamName(name: String?) {
        viewBinding.tvTeamName.text = name
    }

    fun setTravelTeamInfo(response: TeamInfoResponse?) {
        if (response != null) {
            viewBinding.tvMemberCnt.text =
                getString(R.string.form_team_memeber_count, response.memberCount)
            viewBinding.tvTeamName.text = response.teamName
            viewBinding.tvJoinPass.text = response.joinPassword
            teamSettingAdapter.dataSource = response.members
            // Every viewer gets an extra TeamMember built with 1, appended after the real members.
            teamSettingAdapter.appendData(TeamMember(1))

            // Only the captain gets the extra item and the dissolve action
            if (response.captainId == LocalStorage.getString("key_user_id")) {
                // The captain check compares against the user id held in LocalStorage under
                // "key_user_id".
                teamSettingAdapter.appendData(TeamMember(2))
                viewBinding.btnDissolve.text =
                    getString(R.string.form_team_dissolve_and_exit)
            } else {

                viewBinding.btnDissolve.text =
                    getString(R.string.form_team_exit_team)
            }
            // One full refresh after the data is replaced and the extra items are appended covers
            // all of these changes.
            teamSettingAdapter.notifyDataSetChanged()
        }
    }
}
