package com.norronor.category.model.observable;

import androidx.lifecycle.MutableLiveData;

/**
 * Single shared holder of the cart item count, observed app-wide.
 */
public final class CartNumberLiveData extends MutableLiveData<Integer> {

    public static final CartNumberLiveData INSTANCE = new CartNumberLiveData();

}
