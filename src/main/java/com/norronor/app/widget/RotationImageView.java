/*
 * Image view that spins endlessly from the moment it is built, using one ObjectAnimator on the
 * rotation property from 0 to 360 degrees every 1000 ms; a click only forwards to checkListener.
 * stopAnim cancels the animator and startAnim reuses it, so the pair can be called repeatedly.
 */
package com.norronor.app.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RotationImageView extends AppCompatImageView {

    public ObjectAnimator rotationAnim;

    public RotationImageView(Context context) {
        this(context, (AttributeSet) null);
    }

    public RotationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotationImageView(Context context, AttributeSet attrs,int defStyleRes){
        super(context, attrs, defStyleRes);
        // Every constructor path ends here, so each instance starts rotating immediately.
        startAnim();
        setOnClickListener(new OnClickListener() {
            public final void onClick(View it) {
                Function0<Unit> checkListener = RotationImageView.this.checkListener;
                if (checkListener != null) {
                    checkListener.invoke();
                }
            }
        });
    }

    public Function0<Unit> checkListener;

    public final Function0<Unit> getCheckListener() {
        return this.checkListener;
    }

    public final void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }

    public final void startAnim() {
        if (this.rotationAnim == null) {
            this.rotationAnim =
                    ObjectAnimator.ofFloat(this, "rotation", new float[]{0.0F, 360.0F});
        }

        this.rotationAnim.setDuration(1000L);
        // -1 is ValueAnimator.INFINITE; RESTART jumps back to 0 after each turn.
        this.rotationAnim.setRepeatCount(-1);
        this.rotationAnim.setRepeatMode(ObjectAnimator.RESTART);
        this.rotationAnim.start();
    }

    public final void stopAnim() {
        ObjectAnimator rotationAnim = this.rotationAnim;
        if (rotationAnim != null) {
            // Cancel leaves the view at whatever angle it had reached.
            rotationAnim.cancel();
        }

    }

}
