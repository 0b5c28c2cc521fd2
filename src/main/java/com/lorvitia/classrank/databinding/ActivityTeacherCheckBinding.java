/*
 * Binds the activity_teacher_check layout. bind finds eleven plain views and six included
 * sub-layouts by id under the RelativeLayout root. Each included view is handed to its own binding
 * class's bind, so the six nested fields give typed access to those sub-layouts. Lookups run in
 * field order, and the first missing id makes bind throw with that id's resource name, so an
 * instance exists only when every view was found. Snake-case layout ids map to camel-case fields,
 * e.g. tv_count_down becomes tvCountDown.
 */
package com.lorvitia.classrank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvitia.classrank.R;

public final class ActivityTeacherCheckBinding implements ViewBinding {
  /**
   * The outer root returned by getRoot; bind casts the inflated top view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTeacherExit;

  @NonNull
  public final ProgressBar loadView;

  /**
   * A separate RelativeLayout found by its own id; it is not the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlTeacherCheck;

  @NonNull
  public final ImageView statusCardCheckIv;

  @NonNull
  public final ImageView statusCardResultIv;

  @NonNull
  public final TextView statusCardResultTv;

  @NonNull
  public final ImageView statusFaceCheckIv;

  @NonNull
  public final ImageView statusFaceResultIv;

  @NonNull
  public final TextView statusFaceResultTv;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final RelativeLayout viewStatus;

  /**
   * Nested bindings hold the wrapper for an included sub-layout rather than the raw View, so that
   * layout's children are reached through these objects.
   */
  @NonNull
  public final ViewVerifCardCehckBinding viewVerifCardCehck;

  @NonNull
  public final ViewVerifCardFailedBinding viewVerifCardFailed;

  @NonNull
  public final ViewVerifCardSuccessBinding viewVerifCardSuccess;

  @NonNull
  public final ViewVerifCheckFaceBinding viewVerifCheckFace;

  @NonNull
  public final ViewVerifFaceFailedBinding viewVerifFaceFailed;

  @NonNull
  public final ViewVerifFaceSuccessBinding viewVerifFaceSuccess;

  /**
   * Private; only bind calls it, with the root plus seventeen found views and nested bindings.
   */
  private ActivityTeacherCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTeacherExit, @NonNull ProgressBar loadView,
      @NonNull RelativeLayout rlTeacherCheck, @NonNull ImageView statusCardCheckIv,
      @NonNull ImageView statusCardResultIv, @NonNull TextView statusCardResultTv,
      @NonNull ImageView statusFaceCheckIv, @NonNull ImageView statusFaceResultIv,
      @NonNull TextView statusFaceResultTv, @NonNull TextView tvCountDown,
      @NonNull RelativeLayout viewStatus, @NonNull ViewVerifCardCehckBinding viewVerifCardCehck,
      @NonNull ViewVerifCardFailedBinding viewVerifCardFailed,
      @NonNull ViewVerifCardSuccessBinding viewVerifCardSuccess,
      @NonNull ViewVerifCheckFaceBinding viewVerifCheckFace,
      @NonNull ViewVerifFaceFailedBinding viewVerifFaceFailed,
      @NonNull ViewVerifFaceSuccessBinding viewVerifFaceSuccess) {
    this.rootView = rootView;
    this.ivTeacherExit = ivTeacherExit;
    this.loadView = loadView;
    this.rlTeacherCheck = rlTeacherCheck;
    this.statusCardCheckIv = statusCardCheckIv;
    this.statusCardResultIv = statusCardResultIv;
    this.statusCardResultTv = statusCardResultTv;
    this.statusFaceCheckIv = statusFaceCheckIv;
    this.statusFaceResultIv = statusFaceResultIv;
    this.statusFaceResultTv = statusFaceResultTv;
    this.tvCountDown = tvCountDown;
    this.viewStatus = viewStatus;
    this.viewVerifCardCehck = viewVerifCardCehck;
    this.viewVerifCardFailed = viewVerifCardFailed;
    this.viewVerifCardSuccess = viewVerifCardSuccess;
    this.viewVerifCheckFace = viewVerifCheckFace;
    this.viewVerifFaceFailed = viewVerifFaceFailed;
    this.viewVerifFaceSuccess = viewVerifFaceSuccess;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element are not applied by the inflater,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; attaching happens by hand,
    // so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_teacher_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups, including the nested bindings, happen in bind, so both inflate paths share the
    // same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before every lookup, so on a break it still names the missing view; e.g. if
    // status_face_result_iv is absent, id stays R.id.status_face_result_iv and the message reports
    // that name.
    missingId: {
      id = R.id.iv_teacher_exit;
      ImageView ivTeacherExit = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherExit == null) {
        break missingId;
      }

      id = R.id.loadView;
      ProgressBar loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.rl_teacher_check;
      RelativeLayout rlTeacherCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlTeacherCheck == null) {
        break missingId;
      }

      id = R.id.status_card_check_iv;
      ImageView statusCardCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (statusCardCheckIv == null) {
        break missingId;
      }

      id = R.id.status_card_result_iv;
      ImageView statusCardResultIv = ViewBindings.findChildViewById(rootView, id);
      if (statusCardResultIv == null) {
        break missingId;
      }

      id = R.id.status_card_result_tv;
      TextView statusCardResultTv = ViewBindings.findChildViewById(rootView, id);
      if (statusCardResultTv == null) {
        break missingId;
      }

      id = R.id.status_face_check_iv;
      ImageView statusFaceCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (statusFaceCheckIv == null) {
        break missingId;
      }

      id = R.id.status_face_result_iv;
      ImageView statusFaceResultIv = ViewBindings.findChildViewById(rootView, id);
      if (statusFaceResultIv == null) {
        break missingId;
      }

      id = R.id.status_face_result_tv;
      TextView statusFaceResultTv = ViewBindings.findChildViewById(rootView, id);
      if (statusFaceResultTv == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.view_status;
      RelativeLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // For an included layout, the view found here is the sub-layout's root; this method checks
      // only that root, and its children are looked up by the nested binding class's bind.
      id = R.id.view_verif_card_cehck;
      View viewVerifCardCehck = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifCardCehck == null) {
        break missingId;
      }
      ViewVerifCardCehckBinding binding_viewVerifCardCehck = ViewVerifCardCehckBinding.bind(viewVerifCardCehck);

      // Same pattern for each remaining sub-layout: find its root by id, stop on null, then wrap
      // it in its own binding.
      id = R.id.view_verif_card_failed;
      View viewVerifCardFailed = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifCardFailed == null) {
        break missingId;
      }
      ViewVerifCardFailedBinding binding_viewVerifCardFailed = ViewVerifCardFailedBinding.bind(viewVerifCardFailed);

      id = R.id.view_verif_card_success;
      View viewVerifCardSuccess = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifCardSuccess == null) {
        break missingId;
      }
      ViewVerifCardSuccessBinding binding_viewVerifCardSuccess = ViewVerifCardSuccessBinding.bind(viewVerifCardSuccess);

      id = R.id.view_verif_check_face;
      View viewVerifCheckFace = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifCheckFace == null) {
        break missingId;
      }
      ViewVerifCheckFaceBinding binding_viewVerifCheckFace = ViewVerifCheckFaceBinding.bind(viewVerifCheckFace);

      id = R.id.view_verif_face_failed;
      View viewVerifFaceFailed = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifFaceFailed == null) {
        break missingId;
      }
      ViewVerifFaceFailedBinding binding_viewVerifFaceFailed = ViewVerifFaceFailedBinding.bind(viewVerifFaceFailed);

      id = R.id.view_verif_face_success;
      View viewVerifFaceSuccess = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifFaceSuccess == null) {
        break missingId;
      }
      ViewVerifFaceSuccessBinding binding_viewVerifFaceSuccess = ViewVerifFaceSuccessBinding.bind(viewVerifFaceSuccess);

      // Reached only after all seventeen lookups succeed; the nested bindings are stored in place
      // of their raw views.
      return new ActivityTeacherCheckBinding((RelativeLayout) rootView, ivTeacherExit, loadView,
          rlTeacherCheck, statusCardCheckIv, statusCardResultIv, statusCardResultTv,
          statusFaceCheckIv, statusFaceResultIv, statusFaceResultTv, tvCountDown, viewStatus,
          binding_viewVerifCardCehck, binding_viewVerifCardFailed, binding_viewVerifCardSuccess,
          binding_viewVerifCheckFace, binding_viewVerifFaceFailed, binding_viewVerifFaceSuccess);
    }
    // Only reached on a missing view. getResourceName turns the id into a readable name, for
    // example com.lorvitia.classrank:id/tv_count_down.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised at bind time, so a layout and binding that disagree fail when the screen is built,
    // not later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
