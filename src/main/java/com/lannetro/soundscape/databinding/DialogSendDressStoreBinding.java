/*
 * Binds the views of the dialog_send_dress_store layout to typed final fields so callers can reach
 * them without their own findViewById calls. Either inflate overload creates the view tree and
 * passes its root to bind. bind looks up each of the seventeen required child ids in a fixed order
 * and builds the binding only when every one is found. The first missing id stops the search and
 * is reported through a NullPointerException that carries its resource name. Because the fields
 * are final, a binding keeps the same view objects for its whole life, and getRoot returns the
 * layout's root.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;
import com.lannetro.soundscape.utils.MediumBoldTextView;

public final class DialogSendDressStoreBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; it must be a ConstraintLayout,
   * since bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgSearchIcon;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageButton ivFqbarLeftBtn;

  @NonNull
  public final ConstraintLayout llNoData;

  @NonNull
  public final ConstraintLayout llOk;

  @NonNull
  public final LinearLayout llTos;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final MediumBoldTextView tvMoney;

  @NonNull
  public final MediumBoldTextView tvOk;

  @NonNull
  public final MediumBoldTextView tvRecharge;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final MediumBoldTextView tvSendMoney;

  @NonNull
  public final TextView tvSendPe;

  @NonNull
  public final SemiboldTextView tvTil;

  @NonNull
  public final ImageView vvUserImageview5;

  /**
   * Private, so instances come only from bind, which calls this only after confirming that every
   * view it passes is non-null.
   */
  private DialogSendDressStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull EditText etSearch,
      @NonNull ImageView imgSearchIcon, @NonNull ImageView ivBalance,
      @NonNull ImageButton ivFqbarLeftBtn, @NonNull ConstraintLayout llNoData,
      @NonNull ConstraintLayout llOk, @NonNull LinearLayout llTos, @NonNull RecyclerView recy,
      @NonNull MediumBoldTextView tvMoney, @NonNull MediumBoldTextView tvOk,
      @NonNull MediumBoldTextView tvRecharge, @NonNull TextView tvSearch,
      @NonNull MediumBoldTextView tvSendMoney, @NonNull TextView tvSendPe,
      @NonNull SemiboldTextView tvTil, @NonNull ImageView vvUserImageview5) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.imgSearchIcon = imgSearchIcon;
    this.ivBalance = ivBalance;
    this.ivFqbarLeftBtn = ivFqbarLeftBtn;
    this.llNoData = llNoData;
    this.llOk = llOk;
    this.llTos = llTos;
    this.recy = recy;
    this.tvMoney = tvMoney;
    this.tvOk = tvOk;
    this.tvRecharge = tvRecharge;
    this.tvSearch = tvSearch;
    this.tvSendMoney = tvSendMoney;
    this.tvSendPe = tvSendPe;
    this.tvTil = tvTil;
    this.vvUserImageview5 = vvUserImageview5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view handed to bind; the public fields hold views found below this root.
    return rootView;
  }

  @NonNull
  public static DialogSendDressStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendDressStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return the parent rather
    // than the layout root. A non-null parent still supplies the root's layout parameters, and
    // attaching is done by hand below so that bind receives the layout root.
    View root = inflater.inflate(R.layout.dialog_send_dress_store, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendDressStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block. That skips the return and falls
    // through to the error path while id still holds the id that was not found.
    missingId: {
      id = R.id.cl_search;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // When several ids are absent, this lookup order decides which one is reported.
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_search_icon;
      ImageView imgSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      ImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_fqbar_left_btn;
      ImageButton ivFqbarLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFqbarLeftBtn == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      ConstraintLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_ok;
      ConstraintLayout llOk = ViewBindings.findChildViewById(rootView, id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.ll_tos;
      LinearLayout llTos = ViewBindings.findChildViewById(rootView, id);
      if (llTos == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.tv_money;
      MediumBoldTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      MediumBoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      MediumBoldTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_send_money;
      MediumBoldTextView tvSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoney == null) {
        break missingId;
      }

      id = R.id.tv_send_pe;
      TextView tvSendPe = ViewBindings.findChildViewById(rootView, id);
      if (tvSendPe == null) {
        break missingId;
      }

      id = R.id.tv_til;
      SemiboldTextView tvTil = ViewBindings.findChildViewById(rootView, id);
      if (tvTil == null) {
        break missingId;
      }

      id = R.id.vv_userImageview5;
      ImageView vvUserImageview5 = ViewBindings.findChildViewById(rootView, id);
      if (vvUserImageview5 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DialogSendDressStoreBinding((ConstraintLayout) rootView, clSearch, etSearch,
          imgSearchIcon, ivBalance, ivFqbarLeftBtn, llNoData, llOk, llTos, recy, tvMoney, tvOk,
          tvRecharge, tvSearch, tvSendMoney, tvSendPe, tvTil, vvUserImageview5);
    }
    // getResourceName yields a package:type/entry string. For example, if et_search were the first
    // absent view, the message would end in something like <package>:id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
