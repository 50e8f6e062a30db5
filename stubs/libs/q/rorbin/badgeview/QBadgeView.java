// Stand-in for BadgeView (q.rorbin:badgeview, served by no reachable registry).
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A red count drawn over the target view's top-right corner (moved in by the gravity offset);
 * 0 hides it, above 99 shows "99+". bindTarget wraps the target in a frame that also holds the badge.
 */
public class QBadgeView extends View {
    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View mTargetView;
    private int mBadgeNumber;
    private float mGravityOffsetX;
    private float mGravityOffsetY;

    public QBadgeView(Context context) {
        super(context);
        mBadgePaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public QBadgeView bindTarget(View targetView) {
        if (mTargetView == targetView) return this;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        mTargetView = targetView;
        ViewGroup parent = (ViewGroup) targetView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams lp = targetView.getLayoutParams();
            parent.removeView(targetView);
            FrameLayout container = new FrameLayout(getContext());
            container.addView(targetView, new FrameLayout.LayoutParams(lp.width, lp.height));
            container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(container, index, lp);
        }
        return this;
    }

    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        float scale = isDpValue ? getResources().getDisplayMetrics().density : 1f;
        mGravityOffsetX = offsetX * scale;
        mGravityOffsetY = offsetY * scale;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    public int getBadgeNumber() {
        return mBadgeNumber;
    }

    public String getBadgeText() {
        // A negative count gives null here, so nothing is drawn, while the library shows a plain
        // dot for a negative number and hides the badge only at 0.
        return mBadgeNumber <= 0 ? null : mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getBadgeText();
        if (text == null) return;
        float radius = mTextPaint.getTextSize() * 0.8f;
        float cx = getWidth() - mGravityOffsetX - radius;
        float cy = mGravityOffsetY + radius;
        canvas.drawCircle(cx, cy, radius, mBadgePaint);
        canvas.drawText(text, cx, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
    }
}
