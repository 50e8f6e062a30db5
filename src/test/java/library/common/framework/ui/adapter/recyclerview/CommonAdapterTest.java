/*
 * First exercises ServeDeviceAdapter's data methods directly, then shows its rows in a
 * RecyclerView with a SimpleRecyclerClickListener. The listener records taps as item clicks or as
 * child clicks on the wifi icon. Taps are made as a touch down and up at a view's centre in the
 * list's coordinates, so they go through the list's item touch listeners.
 */
package library.common.framework.ui.adapter.recyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.norronor.app.api.responses.VehicleInfo;
import com.norronor.app.ui.serve.ServeDeviceAdapter;
import com.xiangshuai.am.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Lists: rows come from the adapter's data, a tap is an item click or, on a registered child, a child click. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonAdapterTest {
  /**
   * Only the id varies between vehicles, and the test reads nothing else.
   */
  private static VehicleInfo vehicle(String id) {
    return new VehicleInfo(id, "e", "c", "d", "p", "Brand", "red", "Model", "vin", 0.0);
  }

  private static void tap(RecyclerView rv, View view) {
    Rect rect = new Rect();
    // getDrawingRect gives the view's bounds in its own coordinates. The next line converts them
    // to the RecyclerView's coordinates, which are what its dispatchTouchEvent expects.
    view.getDrawingRect(rect);
    rv.offsetDescendantRectToMyCoords(view, rect);
    long t = SystemClock.uptimeMillis();
    // Down and up at the same point 50 ms apart make a short tap without movement; the last
    // argument is meta state 0.
    rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
    rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0));
  }

  @Test
  public void dataAndClicksReachTheListener() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ServeDeviceAdapter adapter = new ServeDeviceAdapter(activity);
    // The list goes from v1, v2 to v1, v2, v3, so the count is 3 and the last item is v3.
    // remove(0) then drops v1, leaving v2 at index 0.
    adapter.setDataSource(List.of(vehicle("v1"), vehicle("v2")));
    adapter.appendData(vehicle("v3"));
    assertEquals(3, adapter.getItemCount());
    assertEquals("v3", adapter.getLastItem().getId());
    adapter.remove(0);
    assertEquals("v2", adapter.getItem(0).getId());

    RecyclerView rv = new RecyclerView(activity);
    rv.setLayoutManager(new LinearLayoutManager(activity));
    rv.setAdapter(adapter);
    List<String> clicks = new ArrayList<>();
    rv.addOnItemTouchListener(new SimpleRecyclerClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        clicks.add("item " + position);
      }

      @Override
      public void onItemChildClick(View view, int position) {
        clicks.add(view.getId() == R.id.ivWifiState ? "wifi " + position : "other");
      }
    });
    activity.setContentView(rv);
    // Idling the main looper lets pending work run, so row 0 exists when it is read below.
    ShadowLooper.idleMainLooper();

    View row = rv.getChildAt(0);
    // The tap on the name counts as an item click at position 0. The tap on ivWifiState is
    // reported as a child click instead, and the listener labels it "wifi 0".
    tap(rv, row.findViewById(R.id.tvDeviceName));
    tap(rv, row.findViewById(R.id.ivWifiState));
    assertEquals(List.of("item 0", "wifi 0"), clicks);
  }
}
