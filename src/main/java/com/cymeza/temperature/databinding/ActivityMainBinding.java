/*
 * Wraps the main activity's inflated layout and exposes its child views as typed final fields.
 * inflate builds the view tree from the activity_main layout and hands it to bind. bind finds each
 * child by id, casts the root to ConstraintLayout and passes everything to the private
 * constructor. bind can also be used on a tree that was inflated elsewhere. An instance is created
 * only after every lookup succeeds, so every field it holds is non-null.
 */
package com.cymeza.temperature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymeza.temperature.DigitalTextView;
import com.cymeza.temperature.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView icCelsius;

  @NonNull
  public final ImageView icFahrenheit;

  @NonNull
  public final ImageView imgBgRefresh;

  @NonNull
  public final ImageView imgBgTemp;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final DigitalTextView lblCelsius;

  @NonNull
  public final DigitalTextView lblFahrenheit;

  @NonNull
  public final TextView txtAccuracyInfo;

  @NonNull
  public final DigitalTextView txtCelsius;

  @NonNull
  public final DigitalTextView txtFahrenheit;

  @NonNull
  public final View viewInfoCenter;

  /**
   * Only stores the references it is given, and is private so that instances come only from bind
   * after its lookups have succeeded.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
      @NonNull ImageView icCelsius, @NonNull ImageView icFahrenheit,
      @NonNull ImageView imgBgRefresh, @NonNull ImageView imgBgTemp, @NonNull ImageView imgRefresh,
      @NonNull DigitalTextView lblCelsius, @NonNull DigitalTextView lblFahrenheit,
      @NonNull TextView txtAccuracyInfo, @NonNull DigitalTextView txtCelsius,
      @NonNull DigitalTextView txtFahrenheit, @NonNull View viewInfoCenter) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.icCelsius = icCelsius;
    this.icFahrenheit = icFahrenheit;
    this.imgBgRefresh = imgBgRefresh;
    this.imgBgTemp = imgBgTemp;
    this.imgRefresh = imgRefresh;
    this.lblCelsius = lblCelsius;
    this.lblFahrenheit = lblFahrenheit;
    this.txtAccuracyInfo = txtAccuracyInfo;
    this.txtCelsius = txtCelsius;
    this.txtFahrenheit = txtFahrenheit;
    this.viewInfoCenter = viewInfoCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back detached, with no parent supplying layout
    // parameters during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
    // parent instead of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.composeView;
      // findChildViewById searches the descendants of rootView. The result is assigned to a typed
      // local, so a view of another class under this id would fail with ClassCastException rather
      // than break out.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.icCelsius;
      ImageView icCelsius = ViewBindings.findChildViewById(rootView, id);
      if (icCelsius == null) {
        break missingId;
      }

      id = R.id.icFahrenheit;
      ImageView icFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (icFahrenheit == null) {
        break missingId;
      }

      id = R.id.imgBgRefresh;
      ImageView imgBgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgBgRefresh == null) {
        break missingId;
      }

      id = R.id.imgBgTemp;
      ImageView imgBgTemp = ViewBindings.findChildViewById(rootView, id);
      if (imgBgTemp == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.lblCelsius;
      DigitalTextView lblCelsius = ViewBindings.findChildViewById(rootView, id);
      if (lblCelsius == null) {
        break missingId;
      }

      id = R.id.lblFahrenheit;
      DigitalTextView lblFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (lblFahrenheit == null) {
        break missingId;
      }

      id = R.id.txtAccuracyInfo;
      TextView txtAccuracyInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccuracyInfo == null) {
        break missingId;
      }

      id = R.id.txtCelsius;
      DigitalTextView txtCelsius = ViewBindings.findChildViewById(rootView, id);
      if (txtCelsius == null) {
        break missingId;
      }

      id = R.id.txtFahrenheit;
      DigitalTextView txtFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (txtFahrenheit == null) {
        break missingId;
      }

      id = R.id.viewInfoCenter;
      View viewInfoCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewInfoCenter == null) {
        break missingId;
      }

      // Assumes the layout's root view is a ConstraintLayout; passing any other root to bind
      // throws ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, composeView, icCelsius,
          icFahrenheit, imgBgRefresh, imgBgTemp, imgRefresh, lblCelsius, lblFahrenheit,
          txtAccuracyInfo, txtCelsius, txtFahrenheit, viewInfoCenter);
    }
    // id still holds the id of the lookup that broke out. For example, if composeView and
    // icCelsius were found but icFahrenheit was not, id is R.id.icFahrenheit, and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers get no partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
