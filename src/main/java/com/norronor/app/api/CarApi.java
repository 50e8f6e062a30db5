/*
 * Declares the Retrofit endpoints for vehicles: test-drive models, adding, listing and deleting
 * the user's vehicles, OCR of licence and invoice photos, and rescue and repair requests and
 * records. Every method is a Kotlin suspend function seen from Java; it takes a Continuation,
 * returns Object and delivers an InfoResult. The list calls page with a String lastId and an
 * Integer limit, and Retrofit drops either from the query when it is null. The OCR calls are
 * multipart posts whose single MultipartBody.Part must carry its own form-field name, because
 * Retrofit allows no name on @Part for that type.
 */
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

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Rescue lookup uses two different keys: getLastRescue takes a vehicleId, while rescueDetail takes
 * a record id, and both return RescueResponse. repairDetail returns RepairFaultDetail rather than
 * the RepairResponse used by the repair list.
 */
public interface CarApi {

    //车辆可预约的车型列表
    @GET("api/vehicle/test-drive/{distributorId}/dropdown")
    Object testDriveModelList(@Path("distributorId") String distributorId,
                              Continuation<? super InfoResult<List<IdNameBean>>> continuation);


    /**
     * Sends the same VehicleAddRequest body as vehicleAdd, but to a device path. Both reply with
     * an Object payload, so no result type is declared for either.
     */
    @POST("api/device/vehicle/add")
    Object serveVehicleAdd(@Body VehicleAddRequest request,
                           Continuation<? super InfoResult<Object>> continuation);

    //我的车辆信息接口
    @GET("api/personal/vehicle/more-list")
    Object vehicleMoreList(@Query("lastId") String lastId,
                           @Query("limit") Integer limit,
                           Continuation<? super InfoResult<VehicleList>> continuation);

    //我的车辆新增接口
    @POST("api/personal/vehicle")
    Object vehicleAdd(@Body VehicleAddRequest request,
                      Continuation<? super InfoResult<Object>> continuation);

    //我的车辆删除接口
    @DELETE("api/personal/vehicle/{id}")
    Object vehicleDelete(@Path("id") String id,
                         Continuation<? super InfoResult<Object>> continuation);

    //车辆行驶证识别
    @Multipart
    @POST("api/ocr/vehicle_license_face/stream")
    Object ocrVehicleLicenseFace(@Part MultipartBody.Part file,
                                 Continuation<? super InfoResult<VehicleLicenseFace>> continuation);

    //车辆行驶证识别
    @Multipart
    @POST("api/ocr/vehicle_license_back/stream")
    Object ocrVehicleLicenseBack(@Part MultipartBody.Part file,
                                 Continuation<? super InfoResult<VehicleLicenseBack>> continuation);

    //购车发票识别
    @Multipart
    @POST("api/ocr/car_invoice/stream")
    Object ocrCarInvoice(@Part MultipartBody.Part file,
                         Continuation<? super InfoResult<OcrInvoice>> continuation);

    //我的救援更多列表
    @GET("api/personal/vehicle/rescue/page-list")
    Object rescuePageList(@Query("lastId") String lastId,
                          @Query("limit") Integer limit,
                          Continuation<? super InfoResult<PageResponse<RescueResponse>>> continuation);

    //最新的救援详情
    @GET("api/vehicle/rescue/{vehicleId}")
    Object getLastRescue(@Path("vehicleId") String vehicleId,
                         Continuation<? super InfoResult<RescueResponse>> continuation);

    //我的救援详情
    @GET("api/personal/vehicle/rescue/{id}")
    Object rescueDetail(@Path("id") String id,
                        Continuation<? super InfoResult<RescueResponse>> continuation);

    //我的配修更多列表
    @GET("api/personal/vehicle/repair/more-list")
    Object repairList(@Query("lastId") String lastId,
                      @Query("limit") Integer limit,
                      Continuation<? super InfoResult<PageResponse<RepairResponse>>> continuation);

    //我的配修
    @GET("api/personal/vehicle/repair/{id}")
    Object repairDetail(@Path("id") String id,
                        Continuation<? super InfoResult<RepairFaultDetail>> continuation);

    //车辆救援
    @POST("api/vehicle/rescue/{vehicleId}/rescue")
    Object vehicleRescue(@Path("vehicleId") String vehicleId,
                         @Body VehicleRescueRequest request,
                         Continuation<? super InfoResult<?>> continuation);

    //车辆配修
    @POST("api/vehicle/repair")
    Object vehicleRepair(@Body VehicleRepairRequest request,
                         Continuation<? super InfoResult<?>> continuation);

}
