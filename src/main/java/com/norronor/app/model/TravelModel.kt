/*
 * Wraps the travel-note and user-report endpoints for the screens that observe this model. Each
 * public method passes one private MutableLiveData and a request block to launch from AppModel,
 * and callers read the matching read-only LiveData. The two API clients are built lazily the first
 * time a request needs them. Several calls that change shared state also post to app-wide
 * observables, most of them only when the response reports success, so observers that never hold
 * this model can still react. Some methods share one LiveData, so their results arrive in the same
 * stream.
 */
package com.norronor.app.model

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.xiangshuai.am.R
import com.norronor.app.api.PersonCenterApi
import com.norronor.app.api.TravelApi
import com.norronor.app.api.requests.ReportRequest
import com.norronor.app.api.requests.ShortTextRequest
import com.norronor.app.api.requests.TravelCommentRequest
import com.norronor.app.api.responses.ReportReason
import com.norronor.app.api.responses.TravelComment
import com.norronor.app.api.responses.TravelDetailResponse
import com.norronor.app.api.responses.TravelListResponse
import com.norronor.app.api.responses.TravelTopicResponse
import com.norronor.app.base.api.ApiPathUtils
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.api.PageResponse
import com.norronor.app.base.framework.InfoResult
import com.norronor.app.base.util.ResUtils
import com.norronor.app.model.bean.UpdateStateBean
import com.norronor.app.model.enums.NoteTypeEnum
import com.norronor.app.model.enums.ReportFromEnum
import com.norronor.app.model.observable.ApplyBlackLiveData
import com.norronor.app.model.observable.ReportLiveData
import com.norronor.app.model.observable.TravelCollectSwitchLiveData
import com.norronor.app.model.observable.TravelDeleteLiveData
import com.norronor.app.model.observable.TravelPraiseSwitchLiveData
import com.norronor.app.model.observable.TravelPublishSuccessLiveData

class TravelModel : AppModel() {

    /**
     * Both clients are created through AppModel.create only on first access, so a model that never
     * calls a personal endpoint never builds personalApi.
     */
    private val travelApi by lazy { create(TravelApi::class.java) }
    private val personalApi by lazy { create(PersonCenterApi::class.java) }

    /**
     * Each private mutable holder is the target handed to launch, and the public getter returns
     * the same instance typed as LiveData, so only this class can set values.
     */
    private val _searchTopicListLiveData = MutableLiveData<InfoResult<List<TravelTopicResponse>>>()
    val searchTopicListLiveData: LiveData<InfoResult<List<TravelTopicResponse>>>
        get() = _searchTopicListLiveData

    private val _shortTextPublishLiveData = MutableLiveData<InfoResult<Any>>()
    val shortTextPublishLiveData: LiveData<InfoResult<Any>>
        get() = _shortTextPublishLiveData

    private val _travelListLiveData = MutableLiveData<InfoResult<PageResponse<TravelListResponse>>>()
    val travelListLiveData: LiveData<InfoResult<PageResponse<TravelListResponse>>>
        get() = _travelListLiveData

    private val _travelDetailLiveData = MutableLiveData<InfoResult<TravelDetailResponse>>()
    val travelDetailLiveData: LiveData<InfoResult<TravelDetailResponse>>
        get() = _travelDetailLiveData

    private val _travelDeleteLiveData = MutableLiveData<InfoResult<Any>>()
    val travelDeleteLiveData: LiveData<InfoResult<Any>>
        get() = _travelDeleteLiveData

    private val _travelCommentListLiveData =
        MutableLiveData<InfoResult<PageResponse<TravelComment>>>()
    val travelCommentListLiveData: LiveData<InfoResult<PageResponse<TravelComment>>>
        get() = _travelCommentListLiveData

    private val _travelCollectSwitchLiveData = MutableLiveData<InfoResult<Boolean>>()
    val travelCollectSwitchLiveData: LiveData<InfoResult<Boolean>>
        get() = _travelCollectSwitchLiveData

    private val _travelPraiseSwitchLiveData = MutableLiveData<InfoResult<Boolean>>()
    val travelPraiseSwitchLiveData: LiveData<InfoResult<Boolean>>
        get() = _travelPraiseSwitchLiveData

    private val _travelCommentLiveData = MutableLiveData<InfoResult<TravelComment>>()
    val travelCommentLiveData: LiveData<InfoResult<TravelComment>>
        get() = _travelCommentLiveData

    private val _travelCommentPraiseSwitchLiveData = MutableLiveData<InfoResult<Boolean>>()
    val travelCommentPraiseSwitchLiveData: LiveData<InfoResult<Boolean>>
        get() = _travelCommentPraiseSwitchLiveData

    private val _tipOffReasonsLiveData = MutableLiveData<InfoResult<List<ReportReason>>>()
    val tipOffReasonsLiveData: LiveData<InfoResult<List<ReportReason>>>
        get() = _tipOffReasonsLiveData

    // 举报用户，或是动态
    private val _uploadTipOffLiveData = MutableLiveData<InfoResult<Any>>()
    val uploadTipOffLiveData: LiveData<InfoResult<Any>>
        get() = _uploadTipOffLiveData

    //申请成为黑粉
    private val _uploadApplyBlackLiveData = MutableLiveData<InfoResult<Any>>()
    val uploadApplyBlackLiveData: LiveData<InfoResult<Any>>
        get() = _uploadApplyBlackLiveData

    /**
     * topic
     */
    fun searchTopicList(keyword: String? = null) = launch(_searchTopicListLiveData) {
        travelApi.travelTopicList(10, keyword)
    }

    /**
     * Besides the result sent to this model's LiveData, a successful call posts
     * UpdateStateBean(id, data) to the app-wide TravelCollectSwitchLiveData, so observers outside
     * this model learn the new state. A failed call posts nothing there.
     */
    fun travelCollectSwitch(id: String) = launch(_travelCollectSwitchLiveData) {
        travelApi.travelCollectSwitch(id).apply {
            if (isSuccess()) TravelCollectSwitchLiveData.postValue(UpdateStateBean(id, data))
        }
    }

    /**
     * The top-level comment and both reply overloads below all report into _travelCommentLiveData,
     * so its observer sees each kind of result in the same stream and has to track which request
     * was sent.
     */
    fun travelComment(id: String, body: TravelCommentRequest) = launch(_travelCommentLiveData) {
        travelApi.travelComment(id, body)
    }

    fun travelCommentChild(id: String, commentCcpId: String, body: TravelCommentRequest) =
        launch(_travelCommentLiveData) {
            travelApi.travelCommentChild(id, commentCcpId, body)
        }

    /**
     * This overload takes commentRcpId in addition to commentCcpId and is chosen by argument
     * count, but its result still goes to the same LiveData as the other comment calls.
     */
    fun travelCommentChild(
        id: String,
        commentCcpId: String,
        commentRcpId: String,
        body: TravelCommentRequest
    ) = launch(_travelCommentLiveData) {
        travelApi.travelCommentChild(id, commentCcpId, commentRcpId, body)
    }

    fun travelCommentPraiseSwitch(id: String, commentId: String) =
        launch(_travelCommentPraiseSwitchLiveData) {
            travelApi.travelCommentPraiseSwitch(id, commentId)
        }

    /**
     * Declared with a block body, so unlike most methods here it returns Unit instead of the value
     * of launch. On success TravelDeleteLiveData receives true, and the deleted id is not posted
     * with it.
     */
    fun travelDelete(id: String) {
        launch(_travelDeleteLiveData) {
            travelApi.travelDelete(id).apply {
                if (isSuccess()) TravelDeleteLiveData.postValue(true)
            }
        }
    }

    /**
     * The id is not sent as a parameter here; ApiPathUtils first turns it into the full request
     * path.
     */
    fun travelDetail(id: String) = launch(_travelDetailLiveData) {
        travelApi.travelDetail(ApiPathUtils.getTravelDetailPath(id))
    }

    /**
     * ApiPathUtils builds the path from id, while lastId and limit are forwarded as given,
     * including a null lastId.
     */
    fun travelDetailComments(
        id: String, lastId: String?, limit: Int
    ) = launch(_travelCommentListLiveData) {
        travelApi.travelDetailComment(
            ApiPathUtils.getTravelDetailCommentPath(id), lastId, limit
        )
    }

    /**
     * Every filter is nullable and forwarded unchanged, together with pageNum and pageSize, to the
     * path returned by getTravelsPageListPath.
     */
    fun travelPageList(
        listType: String?,
        searchKey: String?,
        groupId: String?,
        longitude: Double?,
        latitude: Double?,
        city: String?,
        pageNum: Int,
        pageSize: Int,
        userId: String?
    ) = launch(_travelListLiveData) {
        if (listType == NoteTypeEnum.Nearby.code) { // 附近分页
            travelApi.travelPageList(
                ApiPathUtils.getTravelsPageListPath(),
                listType,
                searchKey,
                groupId,
                longitude,
                latitude,
                city,
                pageNum,
                pageSize,
                userId
            )
        } else { // 普通分页
            travelApi.travelPageList(
                ApiPathUtils.getTravelsPageListPath(),
                listType,
                searchKey,
                groupId,
                longitude,
                latitude,
                city,
                pageNum,
                pageSize,
                userId
            )
        }
    }

    /**
     * Works like travelCollectSwitch. It posts UpdateStateBean(id, data) to
     * TravelPraiseSwitchLiveData only when the response reports success.
     */
    fun travelPraiseSwitch(id: String) = launch(_travelPraiseSwitchLiveData) {
        travelApi.travelPraiseSwitch(id).apply {
            if (isSuccess()) TravelPraiseSwitchLiveData.postValue(UpdateStateBean(id, data))
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and an empty id, so id!! is reached only with a
     * non-empty id, which selects the overload that takes the id. Any other id selects the
     * body-only overload. Either way, body.published is posted to TravelPublishSuccessLiveData
     * once the call returns.
     */
    fun travelPublish(id: String?, body: ShortTextRequest) = launch(_shortTextPublishLiveData) {
        (if (!TextUtils.isEmpty(id)) travelApi.travelPublish(id!!, body) else travelApi.travelPublish(
            body
        )).apply {
            // 通知发布状态，刷新列表
            TravelPublishSuccessLiveData.postValue(body.published)
        }
    }

    // 获取举报理由
    fun travelTipOffReasons() = launch(_tipOffReasonsLiveData) {
        travelApi.travelsTipOff()
    }

    // 上传申请黑粉
    fun uploadApplyBlack(id: String) = launch(_uploadApplyBlackLiveData) {
        // The request carries a fixed details text taken from the string resources and a fixed
        // tipOffReasonId. It goes through the same user report endpoint that uploadTravelTipOff
        // uses for every source other than a travel note.
        val request =
            ReportRequest(details = ResUtils.getString(R.string.user_person_page_black_auth), tipOffReasonId = "8")
        // On success the user id is posted to ApplyBlackLiveData rather than ReportLiveData, so
        // listeners can tell this request apart from an ordinary report.
        personalApi.uploadUserTipOff(id, request)!!.apply {
            if (isSuccess()) ApplyBlackLiveData.postValue(id)
        }
    }

    // request.id代表举报的理由ID要 动态举报或是举报用户  fromEnum 来源
    fun uploadTravelTipOff(id: String, tipOffId: String, reason: String?, fromEnum: ReportFromEnum) =
        launch(_uploadTipOffLiveData) {
            // tipOffId and the optional reason text are passed to ReportRequest positionally, in
            // that order.
            val reportRequest = ReportRequest(tipOffId, reason)
            // Only ReportFromEnum.TravelNote reaches the travel report endpoint. Any other value
            // of fromEnum reports id through the personal center endpoint instead.
            if (fromEnum != ReportFromEnum.TravelNote) {
                personalApi.uploadUserTipOff(id, reportRequest)
            } else {
                travelApi.uploadTravelsTipOff(id, reportRequest)
            }!!.apply {
                // Whichever branch ran, its result is unwrapped with !!, and on success the
                // reported id is posted to ReportLiveData.
                if (isSuccess()) ReportLiveData.postValue(id)
            }
        }
}
