/*
 * Gives typed references to the views of the dialog_send_envelope layout. Callers either inflate
 * the layout through one of the two inflate overloads or pass an already inflated root to bind.
 * Both paths end in bind, which looks up each required child by ID in a fixed order and hands the
 * results to the private constructor. The resulting object keeps those references in public final
 * fields, and getRoot returns the ConstraintLayout at the top of the tree. If any required ID is
 * absent, bind throws instead of returning a partly filled binding.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Instances come only from bind, so every public field refers to a view found under the same root.
 * No field is reassigned after construction.
 */
public final class DialogSendEnvelopeBinding implements ViewBinding {
  /**
   * This is the same object as cl, because bind passes the cast root for both arguments. getRoot()
   * and cl therefore point at one layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This view is not looked up by ID. It is the root view itself, cast to ConstraintLayout and
   * kept under its own name.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imgIllustrate;

  @NonNull
  public final ImageView imgRecords;

  @NonNull
  public final LinearLayout llAmountName;

  @NonNull
  public final LinearLayout llAmountName2;

  @NonNull
  public final LinearLayout llAmountName3;

  @NonNull
  public final LinearLayout llCollectionRoom;

  @NonNull
  public final LinearLayout llNameUser;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llRedEnvelope;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final View llview;

  @NonNull
  public final TextView luckyBagName;

  @NonNull
  public final TextView luckyBagName2;

  @NonNull
  public final TextView luckyBagName3;

  /**
   * bind only finds this view. Nothing here sets an adapter or layout manager, so whoever uses the
   * binding must attach them before any rows appear.
   */
  @NonNull
  public final RecyclerView recyNameUser;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvAmountName;

  @NonNull
  public final TextView tvAmountName2;

  @NonNull
  public final TextView tvAmountName3;

  @NonNull
  public final TextView tvCollectionRoom;

  @NonNull
  public final TextView tvCz;

  @NonNull
  public final TextView tvFansRedEnvelope;

  @NonNull
  public final TextView tvNumMoney;

  @NonNull
  public final TextView tvNumRedEnvelope;

  @NonNull
  public final TextView tvNumRedEnvelope2;

  @NonNull
  public final TextView tvNumRedEnvelope3;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOrdinaryRedEnvelope;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final View vLuckyBagBg;

  @NonNull
  public final View vSendEnvelopeTypeBg;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Only bind calls this constructor, after checking that each looked-up view is non-null. Many
   * parameters share a type, so the argument order in bind's final call must match this list
   * exactly. A swap would still compile but would store the wrong view in a field.
   */
  private DialogSendEnvelopeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ImageView imageView13,
      @NonNull ImageView imgIllustrate, @NonNull ImageView imgRecords,
      @NonNull LinearLayout llAmountName, @NonNull LinearLayout llAmountName2,
      @NonNull LinearLayout llAmountName3, @NonNull LinearLayout llCollectionRoom,
      @NonNull LinearLayout llNameUser, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llRedEnvelope, @NonNull LinearLayout llSend,
      @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo, @NonNull View llview,
      @NonNull TextView luckyBagName, @NonNull TextView luckyBagName2,
      @NonNull TextView luckyBagName3, @NonNull RecyclerView recyNameUser,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView tvAmountName,
      @NonNull TextView tvAmountName2, @NonNull TextView tvAmountName3,
      @NonNull TextView tvCollectionRoom, @NonNull TextView tvCz,
      @NonNull TextView tvFansRedEnvelope, @NonNull TextView tvNumMoney,
      @NonNull TextView tvNumRedEnvelope, @NonNull TextView tvNumRedEnvelope2,
      @NonNull TextView tvNumRedEnvelope3, @NonNull TextView tvOne,
      @NonNull TextView tvOrdinaryRedEnvelope, @NonNull TextView tvSend, @NonNull TextView tvThree,
      @NonNull TextView tvTwo, @NonNull View vLuckyBagBg, @NonNull View vSendEnvelopeTypeBg,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.cl = cl;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.imageView13 = imageView13;
    this.imgIllustrate = imgIllustrate;
    this.imgRecords = imgRecords;
    this.llAmountName = llAmountName;
    this.llAmountName2 = llAmountName2;
    this.llAmountName3 = llAmountName3;
    this.llCollectionRoom = llCollectionRoom;
    this.llNameUser = llNameUser;
    this.llOne = llOne;
    this.llRedEnvelope = llRedEnvelope;
    this.llSend = llSend;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.llview = llview;
    this.luckyBagName = luckyBagName;
    this.luckyBagName2 = luckyBagName2;
    this.luckyBagName3 = luckyBagName3;
    this.recyNameUser = recyNameUser;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvAmountName = tvAmountName;
    this.tvAmountName2 = tvAmountName2;
    this.tvAmountName3 = tvAmountName3;
    this.tvCollectionRoom = tvCollectionRoom;
    this.tvCz = tvCz;
    this.tvFansRedEnvelope = tvFansRedEnvelope;
    this.tvNumMoney = tvNumMoney;
    this.tvNumRedEnvelope = tvNumRedEnvelope;
    this.tvNumRedEnvelope2 = tvNumRedEnvelope2;
    this.tvNumRedEnvelope3 = tvNumRedEnvelope3;
    this.tvOne = tvOne;
    this.tvOrdinaryRedEnvelope = tvOrdinaryRedEnvelope;
    this.tvSend = tvSend;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.vLuckyBagBg = vLuckyBagBg;
    this.vSendEnvelopeTypeBg = vSendEnvelopeTypeBg;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the top of the inflated tree, which is the view a dialog must show as its content. It
   * is the same object as cl.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With no parent to build them, the root's own
   * layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static DialogSendEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates so that both overloads share one inflate-then-bind path.
    return inflate(inflater, null, false);
  }

  /**
   * If a parent is given, it supplies LayoutParams for the root. The root is added to that parent
   * only when attachToParent is true.
   */
  @NonNull
  public static DialogSendEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attachment is requested. This way the
    // returned view is the layout's own root, not parent, and bind receives the right tree.
    View root = inflater.inflate(R.layout.dialog_send_envelope, parent, false);
    // Attachment is done by hand after inflating. If attachToParent is true and parent is null,
    // the call fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first one that returns null. For example, if
   * the layout lacks img_records, the five lookups before it succeed. id is then set to
   * R.id.img_records, the null check breaks out of the block, and the thrown message names
   * img_records.
   */
  @NonNull
  public static DialogSendEnvelopeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: each failed lookup breaks to the code after it. Control can only reach that
    // code by a break, because the block ends with a return.
    missingId: {
      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout. That
      // happens before any ID lookup.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.constraintLayout6;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this ID. If a view of another type holds the ID, the assignment to this typed local throws
      // ClassCastException.
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.img_illustrate;
      ImageView imgIllustrate = ViewBindings.findChildViewById(rootView, id);
      if (imgIllustrate == null) {
        break missingId;
      }

      id = R.id.img_records;
      ImageView imgRecords = ViewBindings.findChildViewById(rootView, id);
      if (imgRecords == null) {
        break missingId;
      }

      id = R.id.ll_amount_name;
      LinearLayout llAmountName = ViewBindings.findChildViewById(rootView, id);
      if (llAmountName == null) {
        break missingId;
      }

      id = R.id.ll_amount_name2;
      LinearLayout llAmountName2 = ViewBindings.findChildViewById(rootView, id);
      if (llAmountName2 == null) {
        break missingId;
      }

      id = R.id.ll_amount_name3;
      LinearLayout llAmountName3 = ViewBindings.findChildViewById(rootView, id);
      if (llAmountName3 == null) {
        break missingId;
      }

      id = R.id.ll_collection_room;
      LinearLayout llCollectionRoom = ViewBindings.findChildViewById(rootView, id);
      if (llCollectionRoom == null) {
        break missingId;
      }

      id = R.id.ll_name_user;
      LinearLayout llNameUser = ViewBindings.findChildViewById(rootView, id);
      if (llNameUser == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_red_envelope;
      LinearLayout llRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (llRedEnvelope == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      // Declared as a plain View, so the binding gives only View methods for this element.
      id = R.id.llview;
      View llview = ViewBindings.findChildViewById(rootView, id);
      if (llview == null) {
        break missingId;
      }

      id = R.id.lucky_bag_name;
      TextView luckyBagName = ViewBindings.findChildViewById(rootView, id);
      if (luckyBagName == null) {
        break missingId;
      }

      id = R.id.lucky_bag_name2;
      TextView luckyBagName2 = ViewBindings.findChildViewById(rootView, id);
      if (luckyBagName2 == null) {
        break missingId;
      }

      id = R.id.lucky_bag_name3;
      TextView luckyBagName3 = ViewBindings.findChildViewById(rootView, id);
      if (luckyBagName3 == null) {
        break missingId;
      }

      // The lookup needs a RecyclerView under this ID. Changing the layout element to another
      // widget type breaks the binding at this line.
      id = R.id.recy_name_user;
      RecyclerView recyNameUser = ViewBindings.findChildViewById(rootView, id);
      if (recyNameUser == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_amount_name;
      TextView tvAmountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountName == null) {
        break missingId;
      }

      id = R.id.tv_amount_name2;
      TextView tvAmountName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountName2 == null) {
        break missingId;
      }

      id = R.id.tv_amount_name3;
      TextView tvAmountName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountName3 == null) {
        break missingId;
      }

      id = R.id.tv_collection_room;
      TextView tvCollectionRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionRoom == null) {
        break missingId;
      }

      id = R.id.tv_cz;
      TextView tvCz = ViewBindings.findChildViewById(rootView, id);
      if (tvCz == null) {
        break missingId;
      }

      id = R.id.tv_fans_red_envelope;
      TextView tvFansRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (tvFansRedEnvelope == null) {
        break missingId;
      }

      id = R.id.tv_num_money;
      TextView tvNumMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvNumMoney == null) {
        break missingId;
      }

      id = R.id.tv_num_red_envelope;
      TextView tvNumRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (tvNumRedEnvelope == null) {
        break missingId;
      }

      id = R.id.tv_num_red_envelope2;
      TextView tvNumRedEnvelope2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumRedEnvelope2 == null) {
        break missingId;
      }

      id = R.id.tv_num_red_envelope3;
      TextView tvNumRedEnvelope3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumRedEnvelope3 == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_ordinary_red_envelope;
      TextView tvOrdinaryRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdinaryRedEnvelope == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.v_lucky_bag_bg;
      View vLuckyBagBg = ViewBindings.findChildViewById(rootView, id);
      if (vLuckyBagBg == null) {
        break missingId;
      }

      id = R.id.v_send_envelope_type_bg;
      View vSendEnvelopeTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (vSendEnvelopeTypeBg == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local is non-null and construction can
      // proceed.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as cl. The positional order must follow
      // the constructor's parameter list.
      return new DialogSendEnvelopeBinding((ConstraintLayout) rootView, cl, constraintLayout6,
          constraintLayout7, constraintLayout8, imageView13, imgIllustrate, imgRecords,
          llAmountName, llAmountName2, llAmountName3, llCollectionRoom, llNameUser, llOne,
          llRedEnvelope, llSend, llThree, llTwo, llview, luckyBagName, luckyBagName2, luckyBagName3,
          recyNameUser, textView5, textView6, tvAmountName, tvAmountName2, tvAmountName3,
          tvCollectionRoom, tvCz, tvFansRedEnvelope, tvNumMoney, tvNumRedEnvelope,
          tvNumRedEnvelope2, tvNumRedEnvelope3, tvOne, tvOrdinaryRedEnvelope, tvSend, tvThree,
          tvTwo, vLuckyBagBg, vSendEnvelopeTypeBg, view1, view2);
    }
    // Reached only through a break above. getResourceName gives the package-qualified form, such
    // as com.lannetro.soundscape:id/tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception, not a null return, for any layout that lacks one of the views
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
