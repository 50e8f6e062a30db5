/*
 * Builds a ReportActivity, whose delegate inflates note_report_item and counts its initWidget and
 * onShow calls, and runs it through full Robolectric setup. The test then checks five things: the
 * delegate holds the activity; it was set up and shown once; its view lookup, the generated view
 * binding and the activity's findViewById return the same TextView; observe passes each LiveData
 * value through beforeOnChanged; and a pause and resume shows the delegate again.
 */
package library.common.framework.ui.activity.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;
import com.selneren.app.databinding.NoteReportItemBinding;
import com.xiangshuai.am.R;
import java.util.ArrayList;
import java.util.List;
import library.common.framework.ui.activity.view.AppDelegate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Every screen: the presenter builds its delegate's view, binds it, starts and shows it, and feeds it LiveData. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityPresenterTest {
  /**
   * The counters let the test see how often the presenter calls each hook.
   */
  public static class ReportDelegate extends AppDelegate {
    int widgets;
    int shows;

    @Override
    public int getContentLayoutId() {
      return R.layout.note_report_item;
    }

    @Override
    public void initWidget() {
      widgets++;
    }

    @Override
    public void onShow() {
      shows++;
    }
  }

  public static class ReportActivity extends ActivityPresenter<ReportDelegate> {
    @Override
    public Class<ReportDelegate> getDelegateClass() {
      return ReportDelegate.class;
    }

    @Override
    public Object beforeOnChanged(Object data) {
      return data instanceof Throwable ? "failed" : data;
    }
  }

  @Test
  public void delegateIsBuiltBoundStartedShownAndObserves() {
    // setup() drives the activity through create, start and resume, so by the next lines the
    // delegate has been built, set up and shown once.
    ActivityController<ReportActivity> controller =
        Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("id", "n1")).setup();
    ReportActivity activity = controller.get();
    ReportDelegate delegate = activity.viewDelegate;
    assertSame(activity, delegate.activity);
    assertEquals(1, delegate.widgets);
    assertEquals(1, delegate.shows);
    NoteReportItemBinding binding =
        delegate.getViewBinding(NoteReportItemBinding.class, delegate.content.getChildAt(0));
    assertSame(delegate.<TextView>get(R.id.textView), binding.textView);
    assertSame(activity.findViewById(R.id.textView), binding.textView);

    List<Object> seen = new ArrayList<>();
    MutableLiveData<Object> liveData = new MutableLiveData<>();
    activity.observe(liveData, seen::add);
    // The activity is resumed, so its observer is active and each setValue on the main thread
    // reaches seen at once, in order.
    liveData.setValue("ok");
    liveData.setValue(new IllegalStateException());
    assertEquals(List.of("ok", "failed"), seen);

    // Pausing and resuming, without recreating the activity, raises shows from 1 to 2.
    controller.pause().resume();
    assertEquals(2, delegate.shows);
  }
}
