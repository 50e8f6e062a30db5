/*
 * Hosts an AMap navigation view and starts navigation as soon as the activity is created, as a
 * simulation unless the launching intent sets isGps to true. onCreate binds the view, takes the
 * AMapNavi instance and registers this class as both view listener and navigation listener. It
 * then applies the view options and the MapService map style before calling startNavi. onResume,
 * onPause and onDestroy forward to the view, and onDestroy also stops navigation and speech. Most
 * callbacks are empty so that subclasses can override the ones they need, and onNaviCancel is
 * routed to the finishNavigation hook.
 */
package com.norronor.library_amap.ui.map.navi;

import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.enums.MapStyle;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.norronor.app.base.framework.BaseActivity;
import com.norronor.library_amap.service.MapService;

import kotlin.jvm.internal.Intrinsics;

public class BaseNaviActivity extends BaseActivity<NaviDelegate> implements
        AMapNaviViewListener, AMapNaviListener {

    public final String TAG = "NaviActivity";

    /**
     * Both fields are assigned in onCreate. Reading them through their getters before then throws
     * Kotlin's uninitialized-property exception.
     */
    public AMapNavi mAMapNavi;
    public AMapNaviView mAMapNaviView;

    @Override
    public Class<NaviDelegate> getDelegateClass() {
        return NaviDelegate.class;
    }

    public final String getTAG() {
        return TAG;
    }

    public final AMapNavi getMAMapNavi() {
        AMapNavi aMapNavi = mAMapNavi;
        if (aMapNavi != null) {
            return aMapNavi;
        } else {
            // This call always throws, so the return after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mAMapNavi");
            return null;
        }
    }

    public final void setMAMapNavi(AMapNavi aMapNavi) {
        Intrinsics.checkNotNullParameter(aMapNavi, "<set-?>");
        mAMapNavi = aMapNavi;
    }

    public final AMapNaviView getMAMapNaviView() {
        AMapNaviView aMapNaviView = mAMapNaviView;
        if (aMapNaviView != null) {
            return aMapNaviView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAMapNaviView");
            return null;
        }
    }

    public final void setMAMapNaviView(AMapNaviView aMapNaviView) {
        Intrinsics.checkNotNullParameter(aMapNaviView, "<set-?>");
        mAMapNaviView = aMapNaviView;
    }

    // 夜间样式用夜间地图(3)，其余用普通地图(1)
    private final int getMapType() {
        switch (MapService.INSTANCE.getMapStyle()) {
            case NIGHT:
                return 3;
            default:
                return 1;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 页面布局
        AMapNaviView aMapNaviView = viewDelegate.getViewBinding().naviView;
        // Fails fast with a Kotlin null-check exception if the layout binding has no naviView.
        Intrinsics.checkNotNullExpressionValue(aMapNaviView, "viewDelegate.viewBinding.naviView");
        setMAMapNaviView(aMapNaviView);

        // 获取AMapNavi实例
        getMAMapNaviView().onCreate(savedInstanceState);
        // The listener is registered right after the view's own onCreate, which has to run before
        // the view's options or map are used below.
        getMAMapNaviView().setAMapNaviViewListener(this);

        AMapNavi aMapNavi;
        try {
            // getInstance declares the checked AMapException. It is rethrown unchecked, so a
            // failure here ends onCreate with a crash rather than leaving mAMapNavi unset.
            aMapNavi = AMapNavi.getInstance(getApplicationContext());
        } catch (com.amap.api.maps.AMapException e) {
            throw new RuntimeException(e);
        }
        Intrinsics.checkNotNullExpressionValue(aMapNavi, "getInstance(applicationContext)");
        setMAMapNavi(aMapNavi);

        // From here on this activity receives the navigation callbacks; onDestroy removes the
        // listener again.
        getMAMapNavi().addAMapNaviListener(this);
        // 是否需要语音播报，true：需要；false：不需要。默认为true
        getMAMapNavi().setUseInnerVoice(true, true);

        // The options are read from the view and changed here, then written back below with
        // setViewOptions.
        AMapNaviViewOptions viewOptions = getMAMapNaviView().getViewOptions();
        viewOptions.setTilt(0);
        viewOptions.setAutoLockCar(true);
        viewOptions.setLockMapDelayed(3000);

        viewOptions.setLayoutVisible(true);
        viewOptions.setAfterRouteAutoGray(true);
        // The same MapService style also decides the map type below, so the night style gets the
        // night map type.
        viewOptions.setMapStyle(MapService.INSTANCE.getMapStyle(), "");

        getMAMapNaviView().setViewOptions(viewOptions);

        getMAMapNaviView().getMap().setMapType(getMapType());

        // 模拟导航速度
        getMAMapNavi().setEmulatorNaviSpeed(100);
        // A missing extra counts as false, so without isGps the route is driven in simulation at
        // the speed set above.
        boolean isGps = getIntent().getBooleanExtra("isGps", false);
        // 1：GPS导航，2：模拟导航
        getMAMapNavi().startNavi(!isGps ? 2 : 1);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The navigation view is kept in step with the activity lifecycle, as a map view needs;
        // this forward, the one in onPause and the one in onDestroy belong together.
        getMAMapNaviView().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getMAMapNaviView().onPause();
    }

    /**
     * 导航页面左下角返回按钮回掉.
     */
    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onGetNavigationText(int type, String text) {

    }

    @Override
    public void onGetNavigationText(String text) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    /**
     * This hook does nothing here; onNaviCancel calls it with true, and subclasses may override
     * it.
     */
    public void finishNavigation(boolean isCancel) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {

    }


    @Override
    public void onCalculateRouteFailure(int code) {

    }


    /**
     * 偏离原来路线重新计算路线的回调.
     */
    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int index) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int pos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }

    /**
     * 停止导航之后会触发此回调
     */
    @Override
    public void onNaviCancel() {
        finishNavigation(true);
    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviMapMode(int isLock) {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onLockMap(boolean isLock) {

    }

    @Override
    public void onNaviViewLoaded() {

    }


    /**
     * 当前是否在暗夜模式
     */
    @Override
    public void onMapTypeChanged(int mapType) {
    }

    @Override
    public void onNaviViewShowMode(int showMode) {
    }

    @Override
    public void onDestroy() {
        // Teardown runs in this order: the view first, then navigation and its speech are stopped,
        // then this listener is removed so no callbacks reach the finished activity, and only then
        // super.onDestroy runs.
        getMAMapNaviView().onDestroy();
        /**
         * 当前页面只是导航页面，当页面销毁的时候建议停止导航
         */
        getMAMapNavi().stopNavi();
        getMAMapNavi().stopSpeak();
        getMAMapNavi().removeAMapNaviListener(this);
        super.onDestroy();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Speech is started on each onStart, including the first one after onCreate has already
        // started navigation.
        getMAMapNavi().startSpeak();
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {
    }

    @Override
    public void onGpsSignalWeak(boolean isWeakSignal) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
    }

    @Override
    public void hideModeCross() {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
    }

    @Override
    public void notifyParallelRoad(int parallelRoadType) {
    }

    @Override
    public void onPlayRing(int ringType) {
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData routeNotifyData) {
    }

}
