/*
 * Drives an HMS ScanKit RemoteView from an Android lifecycle. A caller invokes one onCreate
 * overload, which registers this object as a lifecycle observer and passes the saved state to the
 * view. After that, start, resume, pause, stop and destroy events are forwarded to the matching
 * RemoteView method. A null remoteView is tolerated at every step.
 */
package com.norronor.app.ui.serve.scan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.huawei.hms.hmsscankit.RemoteView;

public final class RemoteViewManager implements DefaultLifecycleObserver {
  public final RemoteView remoteView;
  
  public RemoteViewManager(RemoteView remoteView) {
    this.remoteView = remoteView;
  }

  public final RemoteView getRemoteView() {
    return this.remoteView;
  }

  /**
   * Convenience overloads for an activity or a fragment, both delegating to the Lifecycle version.
   */
  public final void onCreate(AppCompatActivity activity, Bundle savedInstanceState) {
    Lifecycle lifecycle = activity.getLifecycle();
    onCreate(lifecycle, savedInstanceState);
  }

  public final void onCreate(Fragment fragment, Bundle savedInstanceState) {
    Lifecycle lifecycle = fragment.getLifecycle();
    onCreate(lifecycle, savedInstanceState);
  }

  public final void onCreate(Lifecycle lifecycle, Bundle savedInstanceState) {
    // DefaultLifecycleObserver's own onCreate(owner) is not overridden, so the RemoteView's
    // onCreate runs only from this call, with the saved state. This method must be called once per
    // lifecycle, because each call adds the observer and creates the view again.
    lifecycle.addObserver(this);
    RemoteView remoteView = this.remoteView;
    if (remoteView != null) {
      remoteView.onCreate(savedInstanceState);
    }
  }

  @Override
  public void onDestroy(LifecycleOwner owner) {
    RemoteView remoteView = this.remoteView;
    if (remoteView != null) {
      // Forwarded on ON_DESTROY. No observer removal is needed, because a destroyed lifecycle
      // dispatches no further events.
      remoteView.onDestroy();
    }
  }

  @Override
  public void onPause(LifecycleOwner owner) {
    RemoteView remoteView = this.remoteView;
    if (remoteView != null) {
      remoteView.onPause();
    }
  }

  @Override
  public void onResume(LifecycleOwner owner) {
    RemoteView remoteView = this.remoteView;
    if (remoteView != null) {
      remoteView.onResume();
    }
  }

  @Override
  public void onStart(LifecycleOwner owner) {
    RemoteView remoteView = this.remoteView;
    if (remoteView != null) {
      remoteView.onStart();
    }
  }

  @Override
  public void onStop(LifecycleOwner owner) {
    RemoteView remoteView = this.remoteView;
    if (remoteView != null) {
      remoteView.onStop();
    }
  }
}
