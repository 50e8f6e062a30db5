/*
 * Gives screens access to the keyword table through the DBHelper singleton: a Flow that emits the
 * stored rows, and a suspending deleteAll.
 */
package com.norronor.app.base.model;

import androidx.lifecycle.ViewModel;

import com.norronor.app.base.model.repository.DBHelper;
import com.norronor.app.base.model.repository.Keywords;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

public final class KeywordsModel extends ViewModel {

    public final Flow<List<Keywords>> loadAll() {
        return DBHelper.INSTANCE.getKeywordsDao().loadAll();
    }

    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Object result = DBHelper.INSTANCE.getKeywordsDao().deleteAll(continuation);
        // Returning the suspension marker as is lets the caller's coroutine pause; any other
        // result means deletion finished, and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
