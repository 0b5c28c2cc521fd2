/*
 * Inflates the view_verif_card_cehck layout and wraps its FrameLayout root. No child views are
 * looked up, so bind only checks the root for null and casts it.
 */
package com.lorvitia.classrank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvitia.classrank.R;

public final class ViewVerifCardCehckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewVerifCardCehckBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerifCardCehckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerifCardCehckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_verif_card_cehck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerifCardCehckBinding bind(@NonNull View rootView) {
    // This explicit check throws with the message rootView; the only other way bind can fail is a
    // ClassCastException when the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewVerifCardCehckBinding((FrameLayout) rootView);
  }
}
