/*
 * Manages a shopping-address feature: it calls AddressApi for add, default, delete, detail, list
 * and update, and builds area-picker data from a bundled JSON asset. Each API method runs its call
 * through AppModel's launch, paired with the private holder for that operation. Add, delete and
 * update also post true to the shared AddressLiveData. areaList reads the asset off the main
 * thread and publishes an AreaPickBean to the shared AreaLiveData.
 */
package com.norronor.category.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.api.PageResponse
import com.norronor.app.base.framework.InfoResult
import com.norronor.app.base.model.bean.Area
import com.norronor.app.base.model.bean.AreaPickBean
import com.norronor.app.base.model.observable.AddressLiveData
import com.norronor.app.base.model.observable.AreaLiveData
import com.norronor.app.base.util.ParameterizedTypeImpl
import com.norronor.category.api.AddressApi
import com.norronor.category.api.requests.AddAddressRequest
import com.norronor.category.api.responses.AddressInfo
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import library.common.App

/**
 * 收货地址
 *
 * @constructor 无参构造函数
 */
class AddressModel : AppModel() {
    /**
     * Each private mutable holder is exposed only as a read-only LiveData, so outside code can
     * observe results but only this model can post them.
     */
    private val _listLiveData: MutableLiveData<InfoResult<PageResponse<AddressInfo>>> = MutableLiveData()

    /**
     * 收货地址 -> 列表
     */
    val listLiveData:LiveData<InfoResult<PageResponse<AddressInfo>>> = _listLiveData

    private val _defaultLiveData: MutableLiveData<InfoResult<AddressInfo>> = MutableLiveData()

    /**
     * 收货地址 -> 默认
     */
    val defaultLiveData:LiveData<InfoResult<AddressInfo>> = _defaultLiveData

    private val _detailLiveData: MutableLiveData<InfoResult<AddressInfo>> = MutableLiveData()

    /**
     * 收货地址 -> 详情
     */
    val detailLiveData: LiveData<InfoResult<AddressInfo>> = _detailLiveData
    private val _addLiveData: MutableLiveData<InfoResult<*>> = MutableLiveData()

    /**
     * 收货地址 -> 添加
     */
    val addLiveData: LiveData<InfoResult<*>> = _addLiveData
    private val _updateLiveData: MutableLiveData<InfoResult<*>> = MutableLiveData()

    /**
     * 收货地址 -> 更新
     */
    val updateLiveData: LiveData<InfoResult<*>> = _updateLiveData
    private val _deleteLiveData: MutableLiveData<InfoResult<*>> = MutableLiveData()

    /**
     * 收货地址 -> 删除
     */
    val deleteLiveData: LiveData<InfoResult<*>> = _deleteLiveData

    /**
     * Created on first use through AppModel's create, so the API object is not built until one of
     * the calls below runs.
     */
    private val addressApi by lazy { create(AddressApi::class.java)}

    /**
     * 收货地址 -> 添加
     *
     * @param addAddressRequest 添加收货地址提交实体
     */
    fun add(addAddressRequest: AddAddressRequest) {
        launch(_addLiveData) {
            // apply returns its receiver, so the block's value stays the API result. The flag is
            // posted only after the call returns without throwing.
            addressApi.add(addAddressRequest).apply {
                AddressLiveData.postValue(true)
            }
        }
    }

    /**
     * 省市区数据
     */
    fun areaList() {
        viewModelScope.launch {
            // The file read and parsing run on the IO dispatcher. The value is assigned after
            // withContext resumes in viewModelScope, which uses the main dispatcher that the value
            // setter requires.
            AreaLiveData.value = withContext(Dispatchers.IO){
                val assetManager = App.getInstance().applicationContext.assets
                val provinceCityRegionStream = assetManager.open("province_city_region.json")
                val inputStreamReader = InputStreamReader(provinceCityRegionStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                val jsonString = bufferedReader.readText()
                val gson = Gson()
                // Generic types are erased at runtime, so the List<Area> type is spelled out for
                // Gson.
                val provinceList = gson.fromJson<List<Area>>(
                    jsonString,
                    ParameterizedTypeImpl(arrayOf(Area::class.java), null, List::class.java)
                )
                // These lists are kept index-aligned with provinceList: cityListArr[i] holds
                // province i's cities, and regionListArr[i][j] holds the regions of city j in that
                // province.
                val cityListArr = mutableListOf<MutableList<Area>>()
                val regionListArr = mutableListOf<MutableList<MutableList<Area>>>()
                provinceList.forEach {
                    val cityList = mutableListOf<Area>()
                    val regionList = mutableListOf<MutableList<Area>>()
                    // Null children are skipped, but an empty list is still added, so the indices
                    // stay aligned.
                    it.children?.forEach {
                        cityList.add(it)
                        val list = mutableListOf<Area>()
                        it.children?.forEach{
                            list.add(it)
                        }
                        regionList.add(list)
                    }
                    cityListArr.add(cityList)
                    regionListArr.add(regionList)
                }
                // For example, two provinces where the first has three cities give cityListArr of
                // size 2, cityListArr[0] of size 3 and regionListArr[0] of size 3.
                AreaPickBean(
                    provinceList,
                    cityListArr,
                    regionListArr
                )
            }
        }
    }

    /**
     * 收货地址 -> 默认
     *
     */
    fun default_() {
        launch(_defaultLiveData) {
            addressApi.default_()
        }
    }

    /**
     * 收货地址 -> 删除
     *
     * @param addressId
     */
    fun delete(addressId:String) {
        launch(_deleteLiveData) {
            addressApi.delete(addressId).apply {
                AddressLiveData.postValue(true)
            }
        }
    }

    /**
     * 收货地址 -> 详情
     *
     * @param addressId
     */
    fun detail(addressId:String) {
        launch(_detailLiveData) {
            addressApi.detail(addressId)
        }
    }

    /**
     * 收货地址 -> 列表
     *
     * @param pageNum
     * @param pageSize
     */
    fun list(pageNum:Int,pageSize:Int) {
        launch(_listLiveData) {
            // pageNum and pageSize go to the API unchanged; no range check is done here.
            addressApi.list(pageNum,pageSize)
        }
    }

    /**
     * 收货地址 -> 更新
     *
     * @param addressId
     * @param updateAddressRequest
     */
    fun update(addressId:String,updateAddressRequest: AddAddressRequest) {
        launch(_updateLiveData) {
            addressApi.update(addressId,updateAddressRequest).apply {
                AddressLiveData.postValue(true)
            }
        }
    }
}
