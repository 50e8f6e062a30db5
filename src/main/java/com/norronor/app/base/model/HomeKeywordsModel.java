/*
 * View model over the home keyword table, reached through the DBHelper singleton. loadAll exposes
 * the DAO's Flow of all rows, and deleteAll clears the table as a suspending call.
 */
package com.norronor.app.base.model;

import androidx.lifecycle.ViewModel;

import com.norronor.app.base.model.repository.DBHelper;
import com.norronor.app.base.model.repository.HomeKeywords;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

public final class HomeKeywordsModel extends ViewModel {

    public final Flow<List<HomeKeywords>> loadAll() {
        return DBHelper.INSTANCE.getHomeKeywordsDao().loadAll();
    }

    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Object result = DBHelper.INSTANCE.getHomeKeywordsDao().deleteAll(continuation);
        // If the DAO suspends, its suspension marker is passed up so the caller resumes later;
        // otherwise the DAO's result is dropped and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
