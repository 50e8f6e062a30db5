/*
 * Reads and clears the map keyword table through DBHelper's DAO. loadAll returns the DAO's Flow of
 * all rows; deleteAll forwards the caller's continuation to the DAO.
 */
package com.norronor.app.base.model;

import androidx.lifecycle.ViewModel;

import com.norronor.app.base.model.repository.DBHelper;
import com.norronor.app.base.model.repository.MapKeywords;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

public final class MapKeywordsModel extends ViewModel {

    public final Flow<List<MapKeywords>> loadAll() {
        return DBHelper.INSTANCE.getMapKeywordsDao().loadAll();
    }

    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Object result = DBHelper.INSTANCE.getMapKeywordsDao().deleteAll(continuation);
        // COROUTINE_SUSPENDED is returned as is so the coroutine pauses; a direct result is
        // replaced by Unit, so callers never see the DAO's own return value.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
