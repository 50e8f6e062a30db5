package com.norronor.app.api;

import com.norronor.app.api.responses.DashBoardInfo;
import com.norronor.app.api.responses.DeviceTopParamRequest;
import com.norronor.app.api.responses.EquipmentResponse;
import com.norronor.app.api.responses.TireMonitorInfo;
import com.norronor.app.api.responses.VehicleParamInfo;
import com.norronor.app.base.framework.InfoResult;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Routes for vehicle data, dashboard, self-check and commands, keyed by equipment code, device
 * code, vehicle id or record id. The self-checking path is declared twice, under GET for
 * vehicleChecking and under POST for vehicleCheckingStart, so the annotation alone tells the two
 * calls apart. sendVehicleCommand puts the command string straight into the path, so it must be a
 * single path segment. Both it and queryRecordState return a plain String result.
 */
public interface VehicleApi {

    /**
     * 查询行驶信息
     * @param equipmentCode 智能硬件标识
     */
    @GET("api/data/vehicle/{equipmentCode}/drive-situation")
    Object driveSituation(
            @Path("equipmentCode") String equipmentCode,
            Continuation<? super InfoResult<EquipmentResponse>> continuation);

    /**
     * 查询车辆运行参数
     * @param equipmentCode 智能硬件标识
     */
    @GET("api/data/vehicle/{equipmentCode}")
    Object vehicleData(
            @Path("equipmentCode") String equipmentCode,
            Continuation<? super InfoResult<EquipmentResponse>> continuation);

    /**
     * 初始化查询车辆运行参数
     * @param equipmentCode 智能硬件标识
     */
    @POST("api/data/vehicle/{equipmentCode}/init")
    Object vehicleInit(
            @Path("equipmentCode") String equipmentCode,
            Continuation<? super InfoResult<EquipmentResponse>> continuation);

    /**
     * 胎压信息
     * @param equipmentCode 智能硬件标识
     */
    @GET("api/data/tp/{equipmentCode}")
    Object tireMonitor(
            @Path("equipmentCode") String equipmentCode,
            Continuation<? super InfoResult<TireMonitorInfo>> continuation);

    /**
     * 仪表盘
     * @param vehicleId 车辆id
     */
    @GET("api/vehicle/{vehicleId}/dashboard")
    Object singleVehicleDashboard(
            @Path("vehicleId") String vehicleId,
            Continuation<? super InfoResult<DashBoardInfo>> continuation);

    /**
     * 仪表盘
     * @param equipmentCode 智能硬件标识
     */
    @GET("api/vehicle/{equipmentCode}/dashboard-heart-data")
    Object dashboardHeartData(
            @Path("equipmentCode") String equipmentCode,
            Continuation<? super InfoResult<DashBoardInfo>> continuation);

    /**
     * 车辆自检
     * @param deviceCode 设备标识（智能硬件标识）
     */
    @GET("api/vehicle/{deviceCode}/self-checking")
    Object vehicleChecking(
            @Path("deviceCode") String deviceCode,
            Continuation<? super InfoResult<EquipmentResponse>> continuation);

    /**
     * 车辆自检开始
     * @param deviceCode 设备标识（智能硬件标识）
     */
    @POST("api/vehicle/{deviceCode}/self-checking")
    Object vehicleCheckingStart(
            @Path("deviceCode") String deviceCode,
            Continuation<? super InfoResult<EquipmentResponse>> continuation);

    /**
     * 参数配置
     * @param vehicleId 车辆Id
     */
    @GET("api/vehicle/{vehicleId}/data-list")
    Object vehicleDataList(
            @Path("vehicleId") String vehicleId,
            Continuation<? super InfoResult<List<VehicleParamInfo>>> continuation);

    /**
     * 参数配置置顶设置
     */
    @POST("api/vehicle/data-top-set")
    Object vehicleDataTopSet(
            @Body DeviceTopParamRequest data,
            Continuation<? super InfoResult<?>> continuation);


    /**
     * 给车发送指令
     * @param equipmentCode 智能硬件标识
     * @param command 指令
     */
    @POST("api/command/{equipmentCode}/{command}")
    Object sendVehicleCommand(
            @Path("equipmentCode") String equipmentCode,
            @Path("command") String command,
            Continuation<? super InfoResult<String>> continuation);


    /**
     * 查询记录状态接口
     * @param recordId 记录id
     */
    @GET("api/command/record/{recordId}/state")
    Object queryRecordState(
            @Path("recordId") String recordId,
            Continuation<? super InfoResult<String>> continuation);
}
