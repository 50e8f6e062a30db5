/*
 * Loads personal-center data from the remote API and publishes each outcome through its own
 * LiveData, using the inherited launch helper, which takes a target MutableLiveData and a suspend
 * block whose return value becomes that LiveData's InfoResult. Some calls also notify app-wide
 * observables: dailySign posts true to PersonInfoLiveData once the call returns, updatePersonInfo
 * does so only on success, and a successful followSwitch posts a FollowState. areaList works apart
 * from the API: it reads a bundled JSON asset and sets AreaLiveData directly.
 */
package com.norronor.app.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.norronor.app.api.PersonCenterApi
import com.norronor.app.api.requests.FollowRequest
import com.norronor.app.api.requests.PersonInfoRequest
import com.norronor.app.api.responses.AttentionResponse
import com.norronor.app.api.responses.DailySignView
import com.norronor.app.api.responses.PersonInfo
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.api.PageResponse
import com.norronor.app.base.framework.InfoResult
import com.norronor.app.base.model.bean.Area
import com.norronor.app.base.model.bean.AreaPickBean
import com.norronor.app.base.model.observable.AreaLiveData
import com.norronor.app.base.util.ParameterizedTypeImpl
import com.norronor.app.model.observable.FollowState
import com.norronor.app.model.observable.FollowStateChangeLiveData
import com.norronor.app.model.observable.PersonInfoLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import library.common.App
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Type

class PersonCenterModel : AppModel() {

    private val _dailySignList = MutableLiveData<InfoResult<List<String>>>()
    val dailySignList: LiveData<InfoResult<List<String>>> = _dailySignList

    private val _dailySign = MutableLiveData<InfoResult<String>>()
    val dailySign: LiveData<InfoResult<String>> = _dailySign

    private val _dailySignView = MutableLiveData<InfoResult<DailySignView>>()
    val dailySignView: LiveData<InfoResult<DailySignView>> = _dailySignView

    private val _personInfoLiveData = MutableLiveData<InfoResult<PersonInfo>>()
    val personInfoLiveData: LiveData<InfoResult<PersonInfo>> = _personInfoLiveData

    /**
     * Star-projected because only success or failure of an update is observed, not its payload
     * type.
     */
    private val _updatePersonInfoLiveData = MutableLiveData<InfoResult<*>>()
    val updatePersonInfoLiveData: LiveData<InfoResult<*>> = _updatePersonInfoLiveData

    /**
     * Shared by followingMe and myFollowing, so an observer sees results from both without a
     * marker telling which request produced them.
     */
    private val _followingListLiveData = MutableLiveData<InfoResult<PageResponse<AttentionResponse>>>()
    val followingListLiveData: LiveData<InfoResult<PageResponse<AttentionResponse>>> =
        _followingListLiveData

    private val _followSwitchLiveData = MutableLiveData<InfoResult<Int>>()
    val followSwitchLiveData: LiveData<InfoResult<Int>> = _followSwitchLiveData

    /**
     * The API proxy is built by the inherited create on first use and reused after that.
     */
    private val personCenterApi by lazy {
        create(PersonCenterApi::class.java)
    }

    /**
     *  读取省市区数据，组装三级联动选择器数据
     */
    fun areaList() {
        viewModelScope.launch {
            // Assigned with value rather than postValue because this point runs on
            // viewModelScope's main dispatcher after withContext returns.
            AreaLiveData.value =
                withContext(Dispatchers.Default) {
                    val open =
                        App.getInstance().applicationContext.assets.open("province_city_region.json")
                    val areaString = BufferedReader(InputStreamReader(open)).readText()
                    // Generic types are erased at runtime, so Gson needs this explicit List<Area>
                    // type to build Area objects instead of untyped maps.
                    val areaList = Gson().fromJson<List<Area>>(
                        areaString,
                        ParameterizedTypeImpl(arrayOf<Type>(Area::class.java), null, List::class.java)
                    )
                    // Builds lists index-aligned with areaList: optionItems[i] holds the cities of
                    // province i, and optionChildrenItems[i][j] holds the districts of city j in
                    // province i; for example, a province with two cities, the first having three
                    // districts, gives optionItems[i] size 2 and optionChildrenItems[i][0] size 3.
                    val optionItems = arrayListOf<List<Area>>()
                    val optionChildrenItems = arrayListOf<List<List<Area>>>()
                    areaList.forEach { options1 ->
                        val optionItem1 = arrayListOf<Area>()
                        val optionChildrenItem2 = arrayListOf<List<Area>>()
                        // A null children list leaves the inner lists empty but they are still
                        // added below, so every index stays aligned with areaList.
                        options1.children?.forEach { options2 ->
                            optionItem1.add(options2)
                            val optionChildrenItem3 = arrayListOf<Area>()
                            options2.children?.forEach { options3 ->
                                optionChildrenItem3.add(options3)
                            }
                            optionChildrenItem2.add(optionChildrenItem3)
                        }
                        optionItems.add(optionItem1)
                        optionChildrenItems.add(optionChildrenItem2)
                    }
                    AreaPickBean(areaList, optionItems, optionChildrenItems)
                }
        }
    }

    /**
     *  点击签到
     */
    fun dailySign() {
        launch(_dailySign) {
            val result = personCenterApi.dailySign()
            // Posted before the result is returned and without checking success, so listeners
            // refresh profile data after any completed check-in call.
            PersonInfoLiveData.postValue(true)
            result
        }
    }


    /**
     *  签到列表
     */
    fun dailySignList(begin: String, end: String) {
        launch(_dailySignList) {
            personCenterApi.dailySignList(begin, end)
        }
    }

    /**
     *  API 我的签到打卡视图
     */
    fun dailySignView(begin: String, end: String) {
        launch(_dailySignView) {
            personCenterApi.dailySignView(begin, end)
        }
    }

    fun followSwitch(followCustomerId: String) {
        launch(_followSwitchLiveData) {
            // A null response throws here instead of yielding a result; on success result.data is
            // paired with the id so other screens can update that person's follow state.
            val result = personCenterApi.followSwitch(FollowRequest(followCustomerId))!!
            if (result.isSuccess()) {
                FollowStateChangeLiveData.postValue(FollowState(followCustomerId, result.data))
            }
            result
        }
    }

    fun followingMe(lastId: String?, longitude: Double?, latitude: Double?) {
        // Page size is fixed at 20 here, while myFollowing lets callers pass their own limit.
        launch(_followingListLiveData) { personCenterApi.followingMe(lastId, longitude, latitude, 20) }
    }

    fun myFollowing(
        searchKey: String? = null,
        lastId: String? = null,
        longitude: Double? = null,
        latitude: Double? = null,
        limit: Int? = 20
    ) {
        launch(_followingListLiveData) {
            personCenterApi.myFollowing(searchKey, lastId, longitude, latitude, limit)
        }
    }

    fun personInfo() {
        launch(_personInfoLiveData) {
            personCenterApi.personInfo()
        }
    }

    fun updatePersonInfo(body: PersonInfoRequest) {
        launch(_updatePersonInfoLiveData) {
            val result = personCenterApi.updatePersonInfo(body)!!
            if (result.isSuccess()) {
                PersonInfoLiveData.postValue(true)
            }
            result
        }
    }

}
