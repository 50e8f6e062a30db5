package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

/**
 * 商贸购物车数量修改
 */
public final class CartNumberLiveData extends MutableLiveData<Integer> {
    /**
     * Singleton holder for the cart count; it starts with no value set.
     */
    public static final CartNumberLiveData INSTANCE = new CartNumberLiveData();

    public CartNumberLiveData() {
    }
}
