/*
 * Binds the activity_door layout to typed fields. inflate builds the view tree, and bind looks up
 * ten required child views by id and wraps them together with the LinearLayout root. Each lookup
 * must succeed, or bind throws naming the first missing id, so every public field is non-null once
 * an instance exists. Callers use getRoot as the content view and reach the buttons, check boxes,
 * seek bar and text views directly.
 */
package com.lorvitia.classrank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvitia.classrank.R;

public final class ActivityDoorBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated top view to LinearLayout, so the layout's top
   * element must be one, or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are the camel-case form of their layout ids, and each field is filled only after
   * its lookup in bind succeeded.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnExitApp;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSetDef;

  @NonNull
  public final CheckBox cbDragNavBar;

  @NonNull
  public final CheckBox cbOpenDebugMode;

  @NonNull
  public final CheckBox cbSelfBoot;

  @NonNull
  public final SeekBar sbRestart;

  @NonNull
  public final TextView tvDeviceNo;

  @NonNull
  public final TextView tvRestart;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityDoorBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnExitApp, @NonNull Button btnSave, @NonNull Button btnSetDef,
      @NonNull CheckBox cbDragNavBar, @NonNull CheckBox cbOpenDebugMode,
      @NonNull CheckBox cbSelfBoot, @NonNull SeekBar sbRestart, @NonNull TextView tvDeviceNo,
      @NonNull TextView tvRestart) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExitApp = btnExitApp;
    this.btnSave = btnSave;
    this.btnSetDef = btnSetDef;
    this.cbDragNavBar = cbDragNavBar;
    this.cbOpenDebugMode = cbOpenDebugMode;
    this.cbSelfBoot = cbSelfBoot;
    this.sbRestart = sbRestart;
    this.tvDeviceNo = tvDeviceNo;
    this.tvRestart = tvRestart;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element are not applied by the inflater,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters; attaching is done by
    // hand below, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups and the missing-view check happen in bind, so both inflate paths share
    // them.
    return bind(root);
  }

  @NonNull
  public static ActivityDoorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // naming the view that was not found; e.g. if btnSave is absent, id equals R.id.btnSave when
    // control reaches the error below.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnExitApp;
      Button btnExitApp = ViewBindings.findChildViewById(rootView, id);
      if (btnExitApp == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSetDef;
      Button btnSetDef = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDef == null) {
        break missingId;
      }

      id = R.id.cbDragNavBar;
      CheckBox cbDragNavBar = ViewBindings.findChildViewById(rootView, id);
      if (cbDragNavBar == null) {
        break missingId;
      }

      id = R.id.cbOpenDebugMode;
      CheckBox cbOpenDebugMode = ViewBindings.findChildViewById(rootView, id);
      if (cbOpenDebugMode == null) {
        break missingId;
      }

      id = R.id.cbSelfBoot;
      CheckBox cbSelfBoot = ViewBindings.findChildViewById(rootView, id);
      if (cbSelfBoot == null) {
        break missingId;
      }

      id = R.id.sbRestart;
      SeekBar sbRestart = ViewBindings.findChildViewById(rootView, id);
      if (sbRestart == null) {
        break missingId;
      }

      id = R.id.tvDeviceNo;
      TextView tvDeviceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNo == null) {
        break missingId;
      }

      id = R.id.tvRestart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast assumes the root is a
      // LinearLayout.
      return new ActivityDoorBinding((LinearLayout) rootView, btnBack, btnExitApp, btnSave,
          btnSetDef, cbDragNavBar, cbOpenDebugMode, cbSelfBoot, sbRestart, tvDeviceNo, tvRestart);
    }
    // Only reached when a view is missing. getResourceName turns the numeric id into a readable
    // name, for example com.lorvitia.classrank:id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout that lacks a view is reported when the screen is built
    // rather than as a null field on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
