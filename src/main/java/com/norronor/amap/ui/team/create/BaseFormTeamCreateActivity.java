package com.norronor.amap.ui.team.create;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.norronor.amap.R;
import com.norronor.amap.api.responses.TeamMember;
import com.norronor.amap.api.responses.TeamTopicLocationChange;
import com.norronor.amap.utils.MapBitmapUtil;
import com.norronor.app.base.framework.BaseActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Map half of the team screen: runs the MapView through the activity lifecycle and keeps the
 * camera, the member markers (round avatar pins, the captain's flagged) and the destination
 * marker.
 */
public abstract class BaseFormTeamCreateActivity extends BaseActivity<FormTeamCreateDelegate> {

    /**
     * Avatar size inside the pin; MapBitmapUtil places the avatar for this size.
     */
    private static final int AVATAR_SIZE = 100;
    /**
     * Camera zoom used each time moveMapCamera centres on a point.
     */
    private static final float ZOOM = 16f;

    /**
     * Member markers by user id.
     */
    public final Map<String, Marker> memberMarkerMaps = new HashMap<>();
    /**
     * At most one destination marker exists; addEndPoint removes the old one first.
     */
    private Marker endMarker;
    private Bundle savedInstanceState;

    @Override
    public Class<FormTeamCreateDelegate> getDelegateClass() {
        return FormTeamCreateDelegate.class;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Kept for the map, which is created in the onCreate() hook before the subclass uses it.
        this.savedInstanceState = savedInstanceState;
        // The bundle is assigned before this call so it is already there when the onCreate() hook
        // hands it to the map.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // MapView needs onCreate before its map is used; the later lifecycle methods forward each
        // activity step to it.
        getMapView().onCreate(savedInstanceState);
        // The built-in zoom and my-location buttons are hidden on this screen.
        getMap().getUiSettings().setZoomControlsEnabled(false);
        getMap().getUiSettings().setMyLocationButtonEnabled(false);
    }

    private MapView getMapView() {
        return viewDelegate.getViewBinding().mapView;
    }

    private AMap getMap() {
        return getMapView().getMap();
    }

    /**
     * Continuous high-accuracy location every 2 s, with address, so the screen keeps the user's
     * own marker current.
     */
    public AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Does not wait for a GPS fix before reporting a position.
        option.setGpsFirst(false);
        // Network timeout in milliseconds: 30000 is 30 s.
        option.setHttpTimeOut(30000);
        // One fix every 2000 ms, that is every 2 s, while the client runs.
        option.setInterval(2000);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        // Mock locations are accepted as positions.
        option.setMockEnable(true);
        return option;
    }

    public void moveMapCamera(LatLng latLng) {
        getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM));
    }

    /**
     * Puts a marker on every member with a known position and drops the markers of members who
     * left.
     */
    public void addAllMemberMark() {
        // The adapter's list may be null; then every existing marker is removed.
        List<TeamMember> members = viewDelegate.getMemberAdapter().getDataSource();
        Set<String> present = new HashSet<>();
        if (members != null) {
            for (TeamMember member : members) {
                present.add(member.getUserId());
                addOrUpdateMemberMark(member, member.getAppLatitude(), member.getAppLongitude());
            }
        }
        // Iterates over a copy because entries are removed from the map inside the loop.
        for (String userId : new HashSet<>(memberMarkerMaps.keySet())) {
            if (!present.contains(userId)) {
                // Removes the entry and takes the marker off the map in one step.
                memberMarkerMaps.remove(userId).remove();
            }
        }
    }

    /**
     * A member's new position from the team topic: the member's entry and marker follow it.
     * Positions of users not (yet) in the member list are ignored.
     */
    public void addOrUpdateMemberMarkByTopic(TeamTopicLocationChange change) {
        List<TeamMember> members = viewDelegate.getMemberAdapter().getDataSource();
        if (members == null) {
            return;
        }
        for (TeamMember member : members) {
            // Members with a null id never match a topic update.
            if (member.getUserId() != null && member.getUserId().equals(change.getUserId())) {
                // The adapter's item is updated in place so a later addAllMemberMark draws the new
                // position.
                member.setAppLatitude(change.getLatitude());
                member.setAppLongitude(change.getLongitude());
                addOrUpdateMemberMark(member, change.getLatitude(), change.getLongitude());
                // Only the first member with this id is updated.
                return;
            }
        }
    }

    private void addOrUpdateMemberMark(TeamMember member, Double latitude, Double longitude) {
        // 0/0 (or none) means the member has not shared a position yet.
        if (latitude == null || longitude == null || (latitude == 0.0 && longitude == 0.0)) {
            return;
        }
        LatLng position = new LatLng(latitude, longitude);
        // An existing marker is only moved; it keeps its icon and skips the grow animation and
        // avatar load.
        Marker marker = memberMarkerMaps.get(member.getUserId());
        if (marker != null) {
            marker.setPosition(position);
            return;
        }
        // A plain pin shows until the avatar bitmap arrives.
        Marker added = getMap().addMarker(new MarkerOptions().position(position)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_team_user_location)));
        memberMarkerMaps.put(member.getUserId(), added);
        viewDelegate.startGrowAnimation(added);
        // The avatar pin replaces the plain pin once the avatar has loaded, if the marker is
        // still shown.
        MapBitmapUtil.drawBitmapToCircleMark(this, member.getTeamAvatar(), AVATAR_SIZE, member.isCaptain() == 1,
                new MapBitmapUtil.OnGetMapHeadListener() {
                    @Override
                    public void success(Bitmap bitmap, Activity activity) {
                        // Compares by identity: if the member left, or left and came back with a
                        // new marker, the late bitmap is dropped.
                        if (memberMarkerMaps.get(member.getUserId()) == added) {
                            added.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                        }
                    }

                    @Override
                    public void fail(Activity activity) {
                    }
                });
    }

    /**
     * Shows the destination; a new one replaces the old marker.
     */
    public void addEndPoint(LatLng latLng) {
        if (endMarker != null) {
            endMarker.remove();
        }
        endMarker = getMap().addMarker(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.driver_track_end)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view resumes after the activity.
        getMapView().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view pauses after the activity.
        getMapView().onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's state goes into the same bundle that later reaches getMapView().onCreate.
        getMapView().onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the activity's own teardown.
        getMapView().onDestroy();
        super.onDestroy();
    }
}
