package library.common.util;

import android.view.View;

import java.util.Calendar;

/** 防止双击 View的点击事件

 使用：View绑定点击事件使用
 button.setOnClickListener(new NoDoubleClickListener() {
  @Override
  public void onNoDoubleClick(View v) {
  }
 });
 */

public abstract class NoDoubleClickListener implements View.OnClickListener {

  /**
   * Clicks that come within this many milliseconds of the last accepted click are dropped.
   */
  public static final int MIN_CLICK_DELAY_TIME = 500; // 连续点击间隔时间（毫秒）
  public long lastClickTime = 0; // 点击时的时间

  @Override
  public void onClick(View v) {
    long currentTime = Calendar.getInstance().getTimeInMillis();

    // 超出一定时间则执行点击事件
    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
      lastClickTime = currentTime;

      // 交由子类处理点击事件
      onNoDoubleClick(v);
    }
  }

  /**
   * 非连续点击时回调
   *
   * @param v 被点击的 View
   */
  public abstract void onNoDoubleClick(View v);
}
