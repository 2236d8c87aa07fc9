/*
 * Holds direct references to the 22 named views of the item_room_list_friends layout as final
 * fields, so callers can read them without repeated lookups. Both inflate overloads inflate the
 * layout and pass its root to bind, which searches the root's children for each required id in a
 * fixed order and throws at the first one missing. The private constructor is reached only from
 * bind, so every field of a built binding is non-null. The class keeps references only and does no
 * work on the views.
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

import com.donkingliang.labels.LabelsView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.SemiboldTextView;

public final class ItemRoomListFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clRoomInfo;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView ivAboutMeVoiceLl;

  @NonNull
  public final ImageView ivAboutMeVoicePlay;

  /**
   * Not looked up by id: bind fills it with the root view itself, so ivBg and getRoot() return one
   * object, and it has no step in the lookup chain.
   */
  @NonNull
  public final ConstraintLayout ivBg;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final LabelsView labelView;

  @NonNull
  public final LinearLayout llContext;

  @NonNull
  public final ImageView llHello;

  @NonNull
  public final ImageView llHello11;

  @NonNull
  public final LinearLayout llListaa;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout lllayout;

  @NonNull
  public final RecyclerView rePhotoWall;

  @NonNull
  public final TextView tvAboutMeVoiceDro;

  @NonNull
  public final SemiboldTextView tvAge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent11;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vAboutMeVoiceBg;

  @NonNull
  public final View vvIndeer;

  /**
   * Private, so bind is its only caller; it stores each argument unchanged and checks nothing,
   * relying on bind having already rejected any null view.
   */
  private ItemRoomListFriendsBinding(@NonNull ConstraintLayout rootView, @NonNull
      ConstraintLayout cl, @NonNull ConstraintLayout clRoomInfo, @NonNull ImageView imgHead,
      @NonNull ImageView ivAboutMeVoiceLl, @NonNull ImageView ivAboutMeVoicePlay,
      @NonNull ConstraintLayout ivBg, @NonNull ImageView ivOnline, @NonNull LabelsView labelView,
      @NonNull LinearLayout llContext, @NonNull ImageView llHello, @NonNull ImageView llHello11,
      @NonNull LinearLayout llListaa, @NonNull LinearLayout llSex, @NonNull LinearLayout lllayout,
      @NonNull RecyclerView rePhotoWall, @NonNull TextView tvAboutMeVoiceDro,
      @NonNull SemiboldTextView tvAge, @NonNull TextView tvContent, @NonNull TextView tvContent11,
      @NonNull TextView tvName, @NonNull View vAboutMeVoiceBg, @NonNull View vvIndeer) {
    this.rootView = rootView;
    this.cl = cl;
    this.clRoomInfo = clRoomInfo;
    this.imgHead = imgHead;
    this.ivAboutMeVoiceLl = ivAboutMeVoiceLl;
    this.ivAboutMeVoicePlay = ivAboutMeVoicePlay;
    this.ivBg = ivBg;
    this.ivOnline = ivOnline;
    this.labelView = labelView;
    this.llContext = llContext;
    this.llHello = llHello;
    this.llHello11 = llHello11;
    this.llListaa = llListaa;
    this.llSex = llSex;
    this.lllayout = lllayout;
    this.rePhotoWall = rePhotoWall;
    this.tvAboutMeVoiceDro = tvAboutMeVoiceDro;
    this.tvAge = tvAge;
    this.tvContent = tvContent;
    this.tvContent11 = tvContent11;
    this.tvName = tvName;
    this.vAboutMeVoiceBg = vAboutMeVoiceBg;
    this.vvIndeer = vvIndeer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static ItemRoomListFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view stays unattached, and the inflater has no container from which to
    // build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomListFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root rather than the
    // parent; parent is still used to create matching layout params, and attaching is done by hand
    // so that bind always receives the root.
    View root = inflater.inflate(R.layout.item_room_list_friends, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListFriendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id into id before searching, so when a break leaves this block, id
    // names the missing view and the code after the block reports it. Lookups stop at the first
    // miss: if img_head is absent, the views after it are never searched and only img_head is
    // reported.
    missingId: {
      id = R.id.cl;
      // findChildViewById returns whatever type the variable declares; a view of the wrong type
      // under this id throws ClassCastException here instead of breaking out.
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_room_info;
      ConstraintLayout clRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (clRoomInfo == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_about_me_voice_ll;
      ImageView ivAboutMeVoiceLl = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutMeVoiceLl == null) {
        break missingId;
      }

      id = R.id.iv_about_me_voice_play;
      ImageView ivAboutMeVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutMeVoicePlay == null) {
        break missingId;
      }

      // The root fills ivBg by cast, so no id is set or checked; a root that is not a
      // ConstraintLayout throws ClassCastException at this point, before the later lookups run.
      ConstraintLayout ivBg = (ConstraintLayout) rootView;

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.label_view;
      LabelsView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.ll_context;
      LinearLayout llContext = ViewBindings.findChildViewById(rootView, id);
      if (llContext == null) {
        break missingId;
      }

      id = R.id.ll_hello;
      ImageView llHello = ViewBindings.findChildViewById(rootView, id);
      if (llHello == null) {
        break missingId;
      }

      id = R.id.ll_hello11;
      ImageView llHello11 = ViewBindings.findChildViewById(rootView, id);
      if (llHello11 == null) {
        break missingId;
      }

      id = R.id.ll_listaa;
      LinearLayout llListaa = ViewBindings.findChildViewById(rootView, id);
      if (llListaa == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.lllayout;
      LinearLayout lllayout = ViewBindings.findChildViewById(rootView, id);
      if (lllayout == null) {
        break missingId;
      }

      id = R.id.re_photo_wall;
      RecyclerView rePhotoWall = ViewBindings.findChildViewById(rootView, id);
      if (rePhotoWall == null) {
        break missingId;
      }

      id = R.id.tv_about_me_voice_dro;
      TextView tvAboutMeVoiceDro = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMeVoiceDro == null) {
        break missingId;
      }

      id = R.id.tv_age;
      SemiboldTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content11;
      TextView tvContent11 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent11 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_about_me_voice_bg;
      View vAboutMeVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (vAboutMeVoiceBg == null) {
        break missingId;
      }

      id = R.id.vv_indeer;
      View vvIndeer = ViewBindings.findChildViewById(rootView, id);
      if (vvIndeer == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed; the root is cast a second time for rootView, so
      // rootView and ivBg hold the same object.
      return new ItemRoomListFriendsBinding((ConstraintLayout) rootView, cl, clRoomInfo, imgHead,
          ivAboutMeVoiceLl, ivAboutMeVoicePlay, ivBg, ivOnline, labelView, llContext, llHello,
          llHello11, llListaa, llSex, lllayout, rePhotoWall, tvAboutMeVoiceDro, tvAge, tvContent,
          tvContent11, tvName, vAboutMeVoiceBg, vvIndeer);
    }
    // Reached only through a break. The message holds the full resource name, for example "Missing
    // required view with ID: com.lannetro.soundscape:id/tv_name". NullPointerException is used even
    // though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
