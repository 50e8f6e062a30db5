/*
 * Wraps the serve endpoints of ServeApi so that each request is started by a method call and
 * paired with one LiveData meant for its result. Each method hands the inherited launch a
 * suspending block that calls one ServeApi endpoint, together with the MutableLiveData for that
 * endpoint. Paged lists always send a fixed page size of 20 and forward the caller's lastId
 * unchanged. Two holders are shared: both message read calls feed _messageReadLiveData, and both
 * booking calls feed _distributorLiveData, so an observer of either one receives results from both
 * calls.
 */
package com.norronor.app.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norronor.app.api.ServeApi
import com.norronor.app.api.requests.ProductAccessRequest
import com.norronor.app.api.requests.VehicleSubscribeRequest
import com.norronor.app.api.responses.DistributorResponse
import com.norronor.app.api.responses.MessageResponse
import com.norronor.app.api.responses.TestDriverResponse
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.api.PageResponse
import com.norronor.app.base.api.responses.IdNameBean
import com.norronor.app.base.framework.InfoResult

class ServeModel : AppModel() {

    /**
     * Each underscore field is the writable holder passed to launch; the property after it returns
     * the same object typed as read-only LiveData.
     */
    val _robberyStateLiveData = MutableLiveData<InfoResult<String>>()
    val robberyStateLiveData: LiveData<InfoResult<String>> get() = _robberyStateLiveData

    val _robberyLockLiveData = MutableLiveData<InfoResult<Any>>()
    val robberyLockLiveData: LiveData<InfoResult<Any>> get() = _robberyLockLiveData

    val _messageListLiveData = MutableLiveData<InfoResult<PageResponse<MessageResponse>>>()
    val messageListLiveData: LiveData<InfoResult<PageResponse<MessageResponse>>> get() = _messageListLiveData

    val _messageSysListLiveData = MutableLiveData<InfoResult<List<MessageResponse>>>()
    val messageSysListLiveData: LiveData<InfoResult<List<MessageResponse>>> get() = _messageSysListLiveData

    val _messageReadLiveData = MutableLiveData<InfoResult<Any>>()
    val messageReadLiveData: LiveData<InfoResult<Any>> get() = _messageReadLiveData

    val _distributorListLiveData = MutableLiveData<InfoResult<PageResponse<DistributorResponse>>>()
    val distributorListLiveData: LiveData<InfoResult<PageResponse<DistributorResponse>>> get() = _distributorListLiveData

    val _distributorLiveData = MutableLiveData<InfoResult<Any>>()
    val distributorLiveData: LiveData<InfoResult<Any>> get() = _distributorLiveData

    val _testDriverListLiveData = MutableLiveData<InfoResult<PageResponse<TestDriverResponse>>>()
    val testDriverListLiveData: LiveData<InfoResult<PageResponse<TestDriverResponse>>> get() = _testDriverListLiveData

    /**
     * Maintenance pages use the same TestDriverResponse item type as the test-drive pages.
     */
    val _maintenanceListLiveData = MutableLiveData<InfoResult<PageResponse<TestDriverResponse>>>()
    val maintenanceListLiveData: LiveData<InfoResult<PageResponse<TestDriverResponse>>> get() = _maintenanceListLiveData

    val _productTypeListLiveData = MutableLiveData<InfoResult<List<IdNameBean>>>()
    val productTypeListLiveData: LiveData<InfoResult<List<IdNameBean>>> get() = _productTypeListLiveData

    val _productAccessLiveData = MutableLiveData<InfoResult<Any>>()
    val productAccessLiveData: LiveData<InfoResult<Any>> get() = _productAccessLiveData

    /**
     * The ServeApi instance is built on first access through the inherited create, then reused by
     * every method below.
     */
    private val serveApi: ServeApi by lazy { create(ServeApi::class.java) }

    fun queryRobberyState(id: String) {
        launch(_robberyStateLiveData) {
            serveApi.queryRobberyState(id)
        }
    }

    fun robberyLock(id: String) {
        launch(_robberyLockLiveData) {
            serveApi.robberyLock(id)
        }
    }

    /**
     * Requests 20 items per call; lastId is forwarded as given, including null.
     */
    fun messageVehicleList(id: String, lastId: String?) {
        launch(_messageListLiveData) {
            serveApi.messageVehicleList(id, lastId, 20)
        }
    }

    fun messageSystemList() {
        launch(_messageSysListLiveData) {
            serveApi.messageSystemList()
        }
    }

    fun messageVehicleRead(id: String) {
        launch(_messageReadLiveData) {
            // The !! throws NullPointerException if the endpoint returns null; otherwise ret, the
            // block's last expression, is its result.
            val ret = serveApi.messageVehicleRead(id)!!
            ret.isSuccess()
            ret
        }
    }

    /**
     * Uses _messageReadLiveData, the same holder as messageVehicleRead, so one observer gets the
     * results of both vehicle and system reads.
     */
    fun messageSystemRead(id: String) {
        launch(_messageReadLiveData) {
            serveApi.messageSystemRead(id)
        }
    }

    /**
     * All six filters may be null; they are forwarded in this order to distributorMoreList,
     * followed by the page size 20.
     */
    fun distributorList(searchKey: String?, type: String?, lastId: String?, longitude: Double?,
                        latitude: Double?, city: String?) {
        launch(_distributorListLiveData) {
            serveApi.distributorMoreList(searchKey, type, lastId, longitude, latitude, city, 20)
        }
    }

    /**
     * The result goes to _distributorLiveData, the holder that maintenance also uses.
     */
    fun testDrive(body: VehicleSubscribeRequest) {
        launch(_distributorLiveData) {
            serveApi.testDrive(body)
        }
    }

    fun testDrivePageList(lastId: String?) {
        launch(_testDriverListLiveData) {
            serveApi.testDrivePageList(lastId, 20)
        }
    }

    /**
     * Uses the same holder as testDrive, so the two bookings are told apart only by which call the
     * caller made.
     */
    fun maintenance(body: VehicleSubscribeRequest) {
        launch(_distributorLiveData) {
            serveApi.maintenance(body)
        }
    }

    fun maintenancePageList(lastId: String?) {
        launch(_maintenanceListLiveData) {
            serveApi.maintenancePageList(lastId, 20)
        }
    }

    fun productAccess(body: ProductAccessRequest) {
        launch(_productAccessLiveData) {
            serveApi.productAccess(body)
        }
    }

    /**
     * Loads the product type options as a plain IdNameBean list, with no paging.
     */
    fun productAccessTypeDropDown() {
        launch(_productTypeListLiveData) {
            serveApi.productAccessTypeDropDown()
        }
    }
}
