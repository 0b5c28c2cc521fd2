/*
 * Binds the activity_main layout. inflate builds the view tree, and bind finds seven required
 * views by id under the FrameLayout root, including a MyWebView. A missing view makes bind throw
 * with that view's resource name, so every field is set whenever an instance exists.
 */
package com.lorvitia.classrank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvitia.classrank.R;
import com.lorvitia.classrank.webview.MyWebView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final ScrollView debugLayout;

  /**
   * Typed as a plain View, so only View methods are available on door without a cast.
   */
  @NonNull
  public final View door;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final TextView tvDebugInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final MyWebView webView;

  /**
   * Private; only bind calls it, once all seven views are found.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull Button btnReload,
      @NonNull ScrollView debugLayout, @NonNull View door, @NonNull ProgressBar loadProgress,
      @NonNull TextView tvDebugInfo, @NonNull TextView tvInfo, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.debugLayout = debugLayout;
    this.door = door;
    this.loadProgress = loadProgress;
    this.tvDebugInfo = tvDebugInfo;
    this.tvInfo = tvInfo;
    this.webView = webView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout attributes on the root element are not
    // applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attaching is done by hand, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each search, so a break leaves it holding the missing view's id, which
    // the message below turns into a name.
    missingId: {
      id = R.id.btnReload;
      Button btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.debugLayout;
      ScrollView debugLayout = ViewBindings.findChildViewById(rootView, id);
      if (debugLayout == null) {
        break missingId;
      }

      id = R.id.door;
      View door = ViewBindings.findChildViewById(rootView, id);
      if (door == null) {
        break missingId;
      }

      id = R.id.loadProgress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.tvDebugInfo;
      TextView tvDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugInfo == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.webView;
      // The generic lookup result is cast to MyWebView at this assignment, so a different view
      // type under this id throws ClassCastException.
      MyWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast assumes activity_main's top element
      // is a FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, btnReload, debugLayout, door,
          loadProgress, tvDebugInfo, tvInfo, webView);
    }
    // getResourceName gives a readable name such as com.lorvitia.classrank:id/webView instead of
    // the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without, say, webView fails here with that name instead of in later code that
    // touches the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
