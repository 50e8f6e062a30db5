/*
 * Exercises the keyword table through DBHelper's DAO under Robolectric. The test inserts two
 * keywords, looks one up and changes its time through update, then reads the whole table back
 * through HomeKeywordsModel's flow and checks both rows and their order.
 */
package com.norronor.app.base.model.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import com.norronor.app.base.model.HomeKeywordsModel;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Search history: a keyword searched again is kept once with a new time, latest first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DBHelperTest {
  @Test
  public void repeatedKeywordIsUpdatedAndListedFirst() throws Exception {
    // init must receive the Robolectric application before the DAO is taken from the same
    // singleton.
    DBHelper.INSTANCE.init(RuntimeEnvironment.getApplication());
    DBHelper.KeywordsTableDao<HomeKeywords> dao = DBHelper.INSTANCE.getHomeKeywordsDao();
    // The null lookup shows "helmet" is absent before any insert, so the single "helmet" row later
    // comes from this test alone.
    assertNull(dao.findByText("helmet"));
    dao.insert(new HomeKeywords("helmet", 1L));
    dao.insert(new HomeKeywords("gloves", 2L));
    HomeKeywords again = dao.findByText("helmet");
    again.setUpdateTime(3L);
    // Here update replaces a second insert, which keeps one "helmet" row; its time goes from 1 to
    // 3.
    dao.update(again);
    // loadAll returns a Flow; runBlocking with FlowKt.first takes its first emitted list
    // synchronously, with c as the continuation the suspend call needs from Java.
    List<HomeKeywords> all = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> FlowKt.first(new HomeKeywordsModel().loadAll(), c));
    // The times are 3 and 2, so helmet leads though gloves was inserted later; list equality also
    // needs HomeKeywords values to compare equal by content.
    assertEquals(Arrays.asList(new HomeKeywords("helmet", 3L), new HomeKeywords("gloves", 2L)), all);
  }
}
