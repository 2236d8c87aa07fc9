/*
 * Binds the views of the dialog_send_dress_store_new layout into seventeen typed final fields plus
 * a private root. Both inflate overloads produce the view tree and delegate to bind. bind checks
 * each required id in a fixed order and constructs the binding only after every one resolves. The
 * first id that cannot be found ends the search with a NullPointerException naming it, so a
 * binding with null fields is never returned. getRoot hands back the root view that bind received.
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

public final class DialogSendDressStoreNewBinding implements ViewBinding {
  /**
   * Root of the dialog_send_dress_store_new tree, exposed only through getRoot; bind requires it
   * to be a ConstraintLayout.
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
   * Only bind calls this constructor, after each argument has passed a null check, so every public
   * field is non-null for the binding's lifetime.
   */
  private DialogSendDressStoreNewBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static DialogSendDressStoreNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without container layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendDressStoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent instead of the layout root. Passing
    // false keeps the root in hand while still letting a non-null parent supply its layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_send_dress_store_new, parent, false);
    // Attaching by hand requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendDressStoreNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving this labeled block early skips construction. The code after it then reports
    // whichever id was assigned last, which is the one whose lookup returned null.
    missingId: {
      id = R.id.cl_search;
      // The search covers views below rootView. A null result means the inflated layout has no
      // view with this id, which stops binding at this first step.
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

      // All seventeen views were found. The cast throws ClassCastException if the root of the
      // inflated layout is not a ConstraintLayout.
      return new DialogSendDressStoreNewBinding((ConstraintLayout) rootView, clSearch, etSearch,
          imgSearchIcon, ivBalance, ivFqbarLeftBtn, llNoData, llOk, llTos, recy, tvMoney, tvOk,
          tvRecharge, tvSearch, tvSendMoney, tvSendPe, tvTil, vvUserImageview5);
    }
    // The numeric id becomes a package:type/entry name. For instance, a missing recy would be
    // reported as something like <package>:id/recy.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
