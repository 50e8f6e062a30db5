package com.norronor.app.base.service

/**
 * Outcome of a wallet payment, as reported to the screens through PayStatusLiveData.
 */
enum class PayStatus {
    /**
     * Failure is also posted by WXService.pay when WeChat does not accept the request.
     */
    OnWay, Success, Failure, NetworkError, Canceled
}
