package com.norronor.app.api;

import com.norronor.app.api.responses.OcrInvoice;
import com.norronor.app.api.responses.RepairFaultDetail;
import com.norronor.app.api.responses.RepairResponse;
import com.norronor.app.api.responses.RescueResponse;
import com.norronor.app.api.responses.VehicleAddRequest;
import com.norronor.app.api.responses.VehicleLicenseBack;
import com.norronor.app.api.responses.VehicleLicenseFace;
import com.norronor.app.api.responses.VehicleList;
import com.norronor.app.api.responses.VehicleRepairRequest;
import com.norronor.app.api.responses.VehicleRescueRequest;
import com.norronor.app.base.api.PageResponse;
import com.norronor.app.base.api.responses.IdNameBean;
import com.norronor.app.base.framework.InfoResult;

import java.util.List;

import l.o.c;

import o.c0;

import v.i0.a;
import v.i0.b;
import v.i0.e_2;
import v.i0.j_2;
import v.i0.m_2;
import v.i0.o_2;
import v.i0.q_2;
import v.i0.r_2;

/**
 * Retrofit service for vehicles, OCR, rescue and repair; every method suspends through the
 * trailing continuation.
 */
public interface CarApi {

    //车辆可预约的车型列表
    @e_2("api/vehicle/test-drive/{distributorId}/dropdown")
    Object testDriveModelList(@q_2("distributorId") String distributorId,
                              c<? super InfoResult<List<IdNameBean>>> continuation);


    /**
     * Same request type as vehicleAdd below but posted to the device path.
     */
    @m_2("api/device/vehicle/add")
    Object serveVehicleAdd(@a VehicleAddRequest request,
                           c<? super InfoResult<Object>> continuation);

    //我的车辆信息接口
    @e_2("api/personal/vehicle/more-list")
    Object vehicleMoreList(@r_2("lastId") String lastId,
                           @r_2("limit") Integer limit,
                           c<? super InfoResult<VehicleList>> continuation);

    //我的车辆新增接口
    @m_2("api/personal/vehicle")
    Object vehicleAdd(@a VehicleAddRequest request,
                      c<? super InfoResult<Object>> continuation);

    //我的车辆删除接口
    @b("api/personal/vehicle/{id}")
    Object vehicleDelete(@q_2("id") String id,
                         c<? super InfoResult<Object>> continuation);

    //车辆行驶证识别
    @j_2
    @m_2("api/ocr/vehicle_license_face/stream")
    Object ocrVehicleLicenseFace(@o_2 c0.b file,
                                 c<? super InfoResult<VehicleLicenseFace>> continuation);

    //车辆行驶证识别
    @j_2
    @m_2("api/ocr/vehicle_license_back/stream")
    Object ocrVehicleLicenseBack(@o_2 c0.b file,
                                 c<? super InfoResult<VehicleLicenseBack>> continuation);

    //购车发票识别
    @j_2
    @m_2("api/ocr/car_invoice/stream")
    Object ocrCarInvoice(@o_2 c0.b file,
                         c<? super InfoResult<OcrInvoice>> continuation);

    //我的救援更多列表
    @e_2("api/personal/vehicle/rescue/page-list")
    Object rescuePageList(@r_2("lastId") String lastId,
                          @r_2("limit") Integer limit,
                          c<? super InfoResult<PageResponse<RescueResponse>>> continuation);

    //最新的救援详情
    @e_2("api/vehicle/rescue/{vehicleId}")
    Object getLastRescue(@q_2("vehicleId") String vehicleId,
                         c<? super InfoResult<RescueResponse>> continuation);

    //我的救援详情
    @e_2("api/personal/vehicle/rescue/{id}")
    Object rescueDetail(@q_2("id") String id,
                        c<? super InfoResult<RescueResponse>> continuation);

    //我的配修更多列表
    @e_2("api/personal/vehicle/repair/more-list")
    Object repairList(@r_2("lastId") String lastId,
                      @r_2("limit") Integer limit,
                      c<? super InfoResult<PageResponse<RepairResponse>>> continuation);

    //我的配修
    @e_2("api/personal/vehicle/repair/{id}")
    Object repairDetail(@q_2("id") String id,
                        c<? super InfoResult<RepairFaultDetail>> continuation);

    //车辆救援
    @m_2("api/vehicle/rescue/{vehicleId}/rescue")
    Object vehicleRescue(@q_2("vehicleId") String vehicleId,
                         @a VehicleRescueRequest request,
                         c<? super InfoResult<?>> continuation);

    //车辆配修
    @m_2("api/vehicle/repair")
    Object vehicleRepair(@a VehicleRepairRequest request,
                         c<? super InfoResult<?>> continuation);

}
