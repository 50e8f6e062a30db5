/*
 * Drives a PageWrapper over a real adapter with a Page1 that only records each load(page,
 * pageSize) as "page/size", with start page 1 and page size 20. The sequence is refresh,
 * successful load-more, failed load-more, retry, and unfinished load-more, then refresh. The test
 * checks the page asked each time and the isFirstPage flag.
 */
package library.common.framework.ui.adapter.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.norronor.app.ui.note.publish.essay.detail.report.NoteReportAdapter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Paged lists: refresh asks the start page, load-more the next one, and a failed page is asked again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageWrapperTest {
  @Test
  public void pagesAdvanceOnlyWhenDelivered() {
    List<String> asked = new ArrayList<>();
    PageWrapper<?> pages = new PageWrapper<>(new NoteReportAdapter(RuntimeEnvironment.getApplication()), new Page1() {
      @Override
      public void load(int page, int pageSize) {
        asked.add(page + "/" + pageSize);
      }

      @Override
      public int getStartPageIndex() {
        return 1;
      }

      @Override
      public int getPageSize() {
        return 20;
      }
    });
    pages.loadPage(true);
    assertTrue(pages.isFirstPage());
    pages.finishLoad(true);
    pages.loadPage(false);
    assertFalse(pages.isFirstPage());
    // A failed page does not advance the count, so the next load-more at 234 asks page 2 again.
    // After that succeeds, 236 asks page 3.
    pages.finishLoad(false);
    pages.loadPage(false);
    pages.finishLoad(true);
    pages.loadPage(false);
    // The load-more at 236 is never finished, yet this refresh still goes back to page 1 and sets
    // isFirstPage.
    pages.loadPage(true);
    assertTrue(pages.isFirstPage());
    assertEquals(List.of("1/20", "2/20", "2/20", "3/20", "1/20"), asked);
  }
}
