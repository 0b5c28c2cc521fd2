/*
 * Inflates the view_verif_check_face layout and holds its FrameLayout root, a nested FrameLayout
 * named flCamera and an ImageView named ivTakePhoto. bind looks up flCamera and then ivTakePhoto.
 * It throws a NullPointerException naming the first one missing, so a returned binding has both
 * fields set.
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

public final class ViewVerifCheckFaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final ImageView ivTakePhoto;

  private ViewVerifCheckFaceBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCamera,
      @NonNull ImageView ivTakePhoto) {
    this.rootView = rootView;
    this.flCamera = flCamera;
    this.ivTakePhoto = ivTakePhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerifCheckFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerifCheckFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching it; attachToParent only decides whether addView is
    // called afterwards, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.view_verif_check_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerifCheckFaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flCamera is looked up first, so if both children are absent, the exception names flCamera,
      // because the block exits at the first null.
      id = R.id.flCamera;
      FrameLayout flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.ivTakePhoto;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      // The root is cast separately from flCamera; both are FrameLayouts, but only the root is
      // what getRoot returns.
      return new ViewVerifCheckFaceBinding((FrameLayout) rootView, flCamera, ivTakePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
