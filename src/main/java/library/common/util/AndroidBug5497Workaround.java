/*
 * Resizes a given view to the bottom of the window's visible area, so content shrinks when the
 * soft keyboard covers part of the screen. The constructor registers a global-layout listener on
 * the view. On each layout pass the listener compares the visible bottom with the last value, and
 * only when it has changed does it write that value into the view's layout params height and
 * request a new layout.
 */
package library.common.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/** 键盘弹出时底部内容被挤上去的问题解决：
 * 根据窗口可见区域的底部位置调整传入 View 的高度
 */
public class AndroidBug5497Workaround {

  public ViewGroup.LayoutParams frameLayoutParams;
  /**
   * Starts at 0, so the first layout pass with a nonzero visible bottom always applies a height.
   */
  public int usableHeightPrevious;
  // To use this class, simply invoke assistActivity() with a view whose layout is already set.

  public View mChildOfContent;

  public static void assistActivity(View content) {
    new AndroidBug5497Workaround(content);
  }

  public AndroidBug5497Workaround(View content) {

    if (content != null) {
      mChildOfContent = content;
      mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          possiblyResizeChildOfContent();
        }
      });
      frameLayoutParams = mChildOfContent.getLayoutParams();
    }
  }

  private void possiblyResizeChildOfContent() {
    int usableHeightNow = computeUsableHeight();
    if (usableHeightNow != usableHeightPrevious) {
      frameLayoutParams.height = usableHeightNow;
      mChildOfContent.requestLayout();
      usableHeightPrevious = usableHeightNow;
    }
  }

  /**
   * 可用高度：窗口可见区域的底部坐标
   */
  private int computeUsableHeight() {
    Rect r = new Rect();
    mChildOfContent.getWindowVisibleDisplayFrame(r);
    return (r.bottom);
  }
}
