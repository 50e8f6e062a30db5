package com.norronor.app.model.observable;

import androidx.lifecycle.MutableLiveData;

/**
 * 商贸购物车数量修改
 */
public final class CategoryCartNumberLiveData extends MutableLiveData<Boolean> {
    /**
     * Singleton; holds a Boolean signal rather than a count despite the comment.
     */
    public static final CategoryCartNumberLiveData INSTANCE = new CategoryCartNumberLiveData();

    public CategoryCartNumberLiveData() {
    }
}
