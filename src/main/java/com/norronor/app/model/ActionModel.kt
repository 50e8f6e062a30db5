/*
 * Wraps the action endpoints for listing, detail, collection, customers, verification codes,
 * sign-up, sharing and comments as one-shot calls, each paired with its own LiveData. Each public
 * method passes its private MutableLiveData and a block returning the API result to the inherited
 * launch, and observers read the read-only property declared beside it. The pairs share no state,
 * so calls can be made in any order. Sign-up also posts true to the global ActionSignUpLiveData on
 * success, and the nearby list reads the current location from Constants.
 */
package com.norronor.app.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norronor.app.api.ActionApi
import com.norronor.app.api.requests.ActionSignUpRequest
import com.norronor.app.api.responses.ActionComment
import com.norronor.app.api.responses.ActionCustomer
import com.norronor.app.api.responses.ActionDetailResponse
import com.norronor.app.api.responses.ActionItemResponse
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.api.PageResponse
import com.norronor.app.base.framework.InfoResult
import com.norronor.app.common.Constants
import com.norronor.app.model.enums.ActionTabEnum
import com.norronor.app.model.observable.ActionSignUpLiveData
import com.google.gson.JsonObject

class ActionModel : AppModel() {
    /**
     * Created through the inherited create on first use, then reused by every call in this model.
     */
    private val actionApi by lazy { create(ActionApi::class.java) }

    private val _actionListLiveData = MutableLiveData<InfoResult<PageResponse<ActionItemResponse>>>()
    val actionListLiveData: LiveData<InfoResult<PageResponse<ActionItemResponse>>> = _actionListLiveData
    /**
     * Pages are fixed at 20 items, and pageNum is passed through unchanged.
     */
    fun list(searchKey: String?, type: ActionTabEnum?, pageNum: Int) {
        launch(_actionListLiveData) {
            // Only the nearby tab is filtered by the current location
            if (type == ActionTabEnum.NearbyAction) {
                // Location is read from Constants at call time, so it must be set before the
                // nearby tab loads; for example, NearbyAction with page 2 sends that tab's state,
                // longitude, latitude, city, 2 and 20.
                actionApi.actionsPageList(
                    searchKey,
                    type.state,
                    Constants.curLocationLongitude,
                    Constants.curLocationLatitude,
                    Constants.curLocationCity,
                    pageNum,
                    20
                )
            } else {
                // Other tabs send null location fields, and a null type also sends a null state.
                actionApi.actionsPageList(searchKey, type?.state, null, null, null, pageNum, 20)
            }
        }
    }

    private val _actionDetailLiveData = MutableLiveData<InfoResult<ActionDetailResponse>>()
    val actionDetailLiveData: LiveData<InfoResult<ActionDetailResponse>> = _actionDetailLiveData
    fun detail(id: String) {
        launch(_actionDetailLiveData) {
            actionApi.actionsDetail(id)
        }
    }

    private val _collectSwitchLiveData = MutableLiveData<InfoResult<Boolean>>()
    val collectSwitchLiveData: LiveData<InfoResult<Boolean>> = _collectSwitchLiveData
    /**
     * The Boolean is whatever the server returns; this model keeps no collected flag of its own.
     */
    fun collectSwitch(id: String) {
        launch(_collectSwitchLiveData) {
            actionApi.collectSwitch(id)
        }
    }

    private val _customerListLiveData = MutableLiveData<InfoResult<List<ActionCustomer>>>()
    val customerListLiveData: LiveData<InfoResult<List<ActionCustomer>>> = _customerListLiveData
    fun actionCustomers(id: String) {
        launch(_customerListLiveData) {
            actionApi.actionsCustomers(id)
        }
    }

    private val _actionSendCodeLiveData = MutableLiveData<InfoResult<*>>()
    val actionSendCodeLiveData: LiveData<InfoResult<*>> = _actionSendCodeLiveData
    /**
     * actionSignUp later takes a code along with the same id and phone.
     */
    fun actionSendCode(id: String, phone: String) {
        launch(_actionSendCodeLiveData) {
            actionApi.actionsSendCode(id, phone)
        }
    }

    private val _actionSignUpLiveData = MutableLiveData<InfoResult<*>>()
    val actionSignUpLiveData: LiveData<InfoResult<*>> = _actionSignUpLiveData
    fun actionSignUp(id: String, name: String, phone: String, code: String) {
        launch(_actionSignUpLiveData) {
            val result = actionApi.actionsSignUp(id, ActionSignUpRequest(name, phone, code))
            // Only a successful result reaches the global ActionSignUpLiveData, so failures notify
            // just this model's observers.
            if (result.isSuccess()) {
                ActionSignUpLiveData.postValue(true)
            }

            // Returned as the block's last value so the sign-up LiveData receives both successes
            // and failures.
            result
        }
    }

    private val _actionShareLiveData = MutableLiveData<InfoResult<*>>()
    val actionShareLiveData: LiveData<InfoResult<*>> = _actionShareLiveData
    fun actionShare(id: String) {
        launch(_actionShareLiveData) {
            actionApi.actionsShare(id)
        }
    }

    private val _actionCommentsLiveData = MutableLiveData<InfoResult<PageResponse<ActionComment>>>()
    val actionCommentsLiveData: LiveData<InfoResult<PageResponse<ActionComment>>> = _actionCommentsLiveData
    /**
     * Uses cursor paging: a null lastId requests the first 20 comments, and passing the last shown
     * comment's id continues after it.
     */
    fun actionComments(id: String, lastId: String?) {
        launch(_actionCommentsLiveData) {
            actionApi.actionComments(id, lastId, 20)
        }
    }

    private val _sendActionCommentLiveData = MutableLiveData<InfoResult<ActionComment>>()
    val sendActionCommentLiveData: LiveData<InfoResult<ActionComment>> = _sendActionCommentLiveData
    fun sendActionComment(id: String, content: String) {
        launch(_sendActionCommentLiveData) {
            // The body is a JSON object with a single "content" field.
            val json = JsonObject()
            json.addProperty("content", content)

            actionApi.sendActionComment(id, json)
        }
    }
}
