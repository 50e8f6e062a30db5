/*
 * Drives the team-creation screen: a header fitted under the status bar, a horizontal row of team
 * members, and a destination block that switches between an empty prompt and a point with its
 * address. The member list is set up lazily, so the RecyclerView gets its layout manager, adapter
 * and divider once, the first time setTravelTeamInfo touches the adapter. It also offers a
 * scale-in animation for map markers and returns the location permissions the screen works with.
 */
package com.norronor.amap.ui.team.create

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.animation.Animation
import com.amap.api.maps.model.animation.ScaleAnimation
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.norronor.amap.R
import com.norronor.amap.api.responses.TeamInfoResponse
import com.norronor.amap.databinding.FormTeamCreateActivityBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class FormTeamCreateDelegate : NoTitleBarDelegate() {
    val viewBinding by lazyViewBinding<FormTeamCreateActivityBinding>()
    /**
     * Reading this property the first time wires the RecyclerView as a side effect, so the list
     * stays bare until team info arrives.
     */
    val memberAdapter by lazy {
        val adapter = FormTeamMemberAdapter(activity)
        viewBinding.rv.layoutManager =
            LinearLayoutManager(activity).apply { orientation = RecyclerView.HORIZONTAL }
        viewBinding.rv.adapter = adapter

        RecyclerViewDivider.Builder(activity).apply {
            this.size(resources.getDimensionPixelSize(R.dimen.dp_8))
            // A divider also follows the last member (the default), giving the horizontal row trailing spacing.
            this.build()
                .addTo(viewBinding.rv)
        }
        adapter
    }

    override fun getContentLayoutId(): Int {
        return R.layout.form_team_create_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        this.fitCustomTitle(viewBinding.llHeader)
        setLightMode(activity)
    }

    /**
     * TextUtils.isEmpty counts both null and "" as empty, so either one shows the empty prompt and
     * hides the point block.
     */
    fun setDestination(point: String?, address: String?) {
        if (!TextUtils.isEmpty(point)) {
            viewBinding.tvPoint.text = point
            // A null address falls back to a placeholder, so the address line is never left with
            // stale text.
            viewBinding.tvAddress.text = address ?: "......"
            viewBinding.tvDestinationEmpty.visibility = View.GONE
            viewBinding.clDestinationPoint.visibility = View.VISIBLE
        } else {
            viewBinding.tvDestinationEmpty.visibility = View.VISIBLE
            viewBinding.clDestinationPoint.visibility = View.GONE
        }
    }

    fun setTeamName(name: String?) {
        viewBinding.tvTeamName.text = name
    }

    fun setTravelTeamInfo(response: TeamInfoResponse?) {
        // A null response leaves the whole screen as it was.
        if (response != null) {
            setTeamName(response.teamName)
            memberAdapter.dataSource = response.members
            memberAdapter.notifyDataSetChanged()

            // The destination fills both the point and the address line, so both show the same
            // text; a null or empty destination shows the empty prompt instead.
            setDestination(response.destination, response.destination)
        }
    }

    /**
     * Grows the marker from zero to full size on both axes over 300 ms at a constant rate; the
     * listener callbacks do nothing.
     */
    fun startGrowAnimation(marker: Marker) {
        val scaleAnimation = ScaleAnimation(0f, 1f, 0f, 1f)

        scaleAnimation.setInterpolator(LinearInterpolator())
        scaleAnimation.setDuration(300)

        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart() {

            }

            override fun onAnimationEnd() {

            }
        })

        // The animation has to be attached before startAnimation, which plays whatever animation
        // the marker holds.
        marker.setAnimation(scaleAnimation)
        marker.startAnimation()
    }

    fun getPermission(): Array<String?> {
        return arrayOf<String?>(


            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION


        )

    }
}
