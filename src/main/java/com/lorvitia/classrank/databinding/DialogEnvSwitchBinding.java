/*
 * Inflates the dialog_env_switch layout and keeps typed references to its cancel button, confirm
 * button and RecyclerView, so callers don't have to look them up again. Both inflate overloads end
 * in bind, which looks up the three children in a fixed order. It builds the holder only when all
 * three are found, and otherwise throws a NullPointerException that names the first id it could
 * not find.
 */
package com.lorvitia.classrank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvitia.classrank.R;

public final class DialogEnvSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView rvEnvironments;

  private DialogEnvSwitchBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull RecyclerView rvEnvironments) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.rvEnvironments = rvEnvironments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnvSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnvSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; when attachToParent is true it is added afterwards
    // with addView, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_env_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnvSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block to one shared error path, and id still
    // holds the id that failed. For example, if btn_cancel is present but btn_confirm is not, the
    // block exits with id equal to R.id.btn_confirm.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_environments;
      RecyclerView rvEnvironments = ViewBindings.findChildViewById(rootView, id);
      if (rvEnvironments == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogEnvSwitchBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          rvEnvironments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
