/*
 * Gives typed access to the seven required children of the fragment_friends_focus layout: a
 * SmartRefreshLayout, a ClassicsHeader and ClassicsFooter, a RecyclerView, two ImageViews and a
 * TextView. The inflate overloads produce a root and pass it to bind. bind looks each id up in
 * order and throws an exception naming the first one missing, so a constructed instance has every
 * field set.
 */
package com.lannetro.soundscape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.lannetro.soundscape.R;

/**
 * A view binding for the {@link R.layout#fragment_friends_focus}
 * layout file, providing direct access to the layout's {@linkplain View views}.
 * <p>To get an instance of this class, call
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater)}
 * with a {@link LayoutInflater} or call {@link #bind(View)} with the {@linkplain View root}
 * {@linkplain View view} of your layout file.
 */
@SuppressWarnings("unused")
public final class FragmentFriendsFocusBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The footer and header under class_foot and class_heard are looked up by id like any other
   * child, not obtained through srlSocial.
   */
  @NonNull
  public final ClassicsFooter classFoot;

  @NonNull
  public final ClassicsHeader classHeard;

  @NonNull
  public final ImageView imgNodata;

  @NonNull
  public final ImageView ivLoads;

  @NonNull
  public final RecyclerView recy;

  /**
   * This field's class comes from the com.scwang.smart.refresh.layout package, so the view under
   * srl_social must be that class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout srlSocial;

  @NonNull
  public final TextView tvNodata;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private FragmentFriendsFocusBinding(@NonNull RelativeLayout rootView,
      @NonNull ClassicsFooter classFoot, @NonNull ClassicsHeader classHeard,
      @NonNull ImageView imgNodata, @NonNull ImageView ivLoads, @NonNull RecyclerView recy,
      @NonNull SmartRefreshLayout srlSocial, @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.classFoot = classFoot;
    this.classHeard = classHeard;
    this.imgNodata = imgNodata;
    this.ivLoads = ivLoads;
    this.recy = recy;
    this.srlSocial = srlSocial;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root, which bind needs;
    // parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_friends_focus, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsFocusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, so on a break it names the first missing view. For
    // example, if class_foot is absent, the throw reports class_foot and none of the other six ids
    // are searched.
    missingId: {
      id = R.id.class_foot;
      ClassicsFooter classFoot = ViewBindings.findChildViewById(rootView, id);
      if (classFoot == null) {
        break missingId;
      }

      id = R.id.class_heard;
      ClassicsHeader classHeard = ViewBindings.findChildViewById(rootView, id);
      if (classHeard == null) {
        break missingId;
      }

      id = R.id.img_nodata;
      ImageView imgNodata = ViewBindings.findChildViewById(rootView, id);
      if (imgNodata == null) {
        break missingId;
      }

      id = R.id.iv_loads;
      ImageView ivLoads = ViewBindings.findChildViewById(rootView, id);
      if (ivLoads == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.srl_social;
      SmartRefreshLayout srlSocial = ViewBindings.findChildViewById(rootView, id);
      if (srlSocial == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentFriendsFocusBinding((RelativeLayout) rootView, classFoot, classHeard,
          imgNodata, ivLoads, recy, srlSocial, tvNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
