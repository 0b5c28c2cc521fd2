/*
 * Inflates the view_verif_card_success layout and exposes its FrameLayout root and the ImageView
 * iv_start_face_check. inflate always delegates to bind, so both entry points share the same
 * check. If the ImageView is absent, bind throws a NullPointerException naming its resource, and
 * no binding is created.
 */
package com.lorvitia.classrank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvitia.classrank.R;

public final class ViewVerifCardSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStartFaceCheck;

  private ViewVerifCardSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivStartFaceCheck) {
    this.rootView = rootView;
    this.ivStartFaceCheck = ivStartFaceCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerifCardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerifCardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so the parent supplies only layout params;
    // attaching happens separately, below.
    View root = inflater.inflate(R.layout.view_verif_card_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerifCardSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is a single required child, so the labeled block has just one exit, and id can only
      // be R.id.iv_start_face_check when the error is raised.
      id = R.id.iv_start_face_check;
      ImageView ivStartFaceCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivStartFaceCheck == null) {
        break missingId;
      }

      // Casting to FrameLayout assumes that is the layout's root type; a different root fails with
      // ClassCastException rather than the missing-view error.
      return new ViewVerifCardSuccessBinding((FrameLayout) rootView, ivStartFaceCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
