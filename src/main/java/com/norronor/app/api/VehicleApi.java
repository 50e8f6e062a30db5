package com.norronor.app.api;

import com.norronor.app.api.responses.DashBoardInfo;
import com.norronor.app.api.responses.DeviceTopParamRequest;
import com.norronor.app.api.responses.EquipmentResponse;
import com.norronor.app.api.responses.TireMonitorInfo;
import com.norronor.app.api.responses.VehicleParamInfo;
import com.norronor.app.base.framework.InfoResult;

import java.util.List;

import l.o.c;

import v.i0.a;
import v.i0.e_2;
import v.i0.m_2;
import v.i0.q_2;

/**
 * Routes for vehicle data, dashboard, self-check and commands, keyed by equipment code, device
 * code, vehicle id or record id. The self-checking path is declared twice, under e_2 for
 * vehicleChecking and under m_2 for vehicleCheckingStart, so the annotation alone tells the two
 * calls apart. sendVehicleCommand puts the command string straight into the path, so it must be a
 * single path segment. Both it and queryRecordState return a plain String result.
 */
public interface VehicleApi {

    /**
     * 查询行驶信息
     * @param equipmentCode 智能硬件标识
     */
    @e_2("api/data/vehicle/{equipmentCode}/drive-situation")
    Object driveSituation(
            @q_2("equipmentCode") String equipmentCode,
            c<? super InfoResult<EquipmentResponse>> continuation);

    /**
     * 查询车辆运行参数
     * @param equipmentCode 智能硬件标识
     */
    @e_2("api/data/vehicle/{equipmentCode}")
    Object vehicleData(
            @q_2("equipmentCode") String equipmentCode,
            c<? super InfoResult<EquipmentResponse>> continuation);

    /**
     * 初始化查询车辆运行参数
     * @param equipmentCode 智能硬件标识
     */
    @m_2("api/data/vehicle/{equipmentCode}/init")
    Object vehicleInit(
            @q_2("equipmentCode") String equipmentCode,
            c<? super InfoResult<EquipmentResponse>> continuation);

    /**
     * 胎压信息
     * @param equipmentCode 智能硬件标识
     */
    @e_2("api/data/tp/{equipmentCode}")
    Object tireMonitor(
            @q_2("equipmentCode") String equipmentCode,
            c<? super InfoResult<TireMonitorInfo>> continuation);

    /**
     * 仪表盘
     * @param vehicleId 车辆id
     */
    @e_2("api/vehicle/{vehicleId}/dashboard")
    Object singleVehicleDashboard(
            @q_2("vehicleId") String vehicleId,
            c<? super InfoResult<DashBoardInfo>> continuation);

    /**
     * 仪表盘
     * @param equipmentCode 智能硬件标识
     */
    @e_2("api/vehicle/{equipmentCode}/dashboard-heart-data")
    Object dashboardHeartData(
            @q_2("equipmentCode") String equipmentCode,
            c<? super InfoResult<DashBoardInfo>> continuation);

    /**
     * 车辆自检
     * @param deviceCode 设备标识（智能硬件标识）
     */
    @e_2("api/vehicle/{deviceCode}/self-checking")
    Object vehicleChecking(
            @q_2("deviceCode") String deviceCode,
            c<? super InfoResult<EquipmentResponse>> continuation);

    /**
     * 车辆自检开始
     * @param deviceCode 设备标识（智能硬件标识）
     */
    @m_2("api/vehicle/{deviceCode}/self-checking")
    Object vehicleCheckingStart(
            @q_2("deviceCode") String deviceCode,
            c<? super InfoResult<EquipmentResponse>> continuation);

    /**
     * 参数配置
     * @param vehicleId 车辆Id
     */
    @e_2("api/vehicle/{vehicleId}/data-list")
    Object vehicleDataList(
            @q_2("vehicleId") String vehicleId,
            c<? super InfoResult<List<VehicleParamInfo>>> continuation);

    /**
     * 参数配置置顶设置
     */
    @m_2("api/vehicle/data-top-set")
    Object vehicleDataTopSet(
            @a DeviceTopParamRequest data,
            c<? super InfoResult<?>> continuation);


    /**
     * 给车发送指令
     * @param equipmentCode 智能硬件标识
     * @param command 指令
     */
    @m_2("api/command/{equipmentCode}/{command}")
    Object sendVehicleCommand(
            @q_2("equipmentCode") String equipmentCode,
            @q_2("command") String command,
            c<? super InfoResult<String>> continuation);


    /**
     * 查询记录状态接口
     * @param recordId 记录id
     */
    @e_2("api/command/record/{recordId}/state")
    Object queryRecordState(
            @q_2("recordId") String recordId,
            c<? super InfoResult<String>> continuation);
}
