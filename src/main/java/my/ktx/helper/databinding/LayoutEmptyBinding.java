/*
 * Holds typed references to the views of the layout_empty resource, whose root is a
 * NestedScrollView with an image child and a text child. Both inflate overloads pass the inflated
 * root to bind, which looks up each child by id and builds the instance. The root also serves as
 * stateEmptyLinear, so getRoot and that field return one object.
 */
package my.ktx.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.ktx.helper.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView loadingEmptyImg;

  @NonNull
  public final AppCompatTextView loadingEmptyText;

  @NonNull
  public final NestedScrollView stateEmptyLinear;

  private LayoutEmptyBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView loadingEmptyImg, @NonNull AppCompatTextView loadingEmptyText,
      @NonNull NestedScrollView stateEmptyLinear) {
    this.rootView = rootView;
    this.loadingEmptyImg = loadingEmptyImg;
    this.loadingEmptyText = loadingEmptyText;
    this.stateEmptyLinear = stateEmptyLinear;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but passing parent still lets parent supply layout params, while
    // attaching is left to attachToParent.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and reaching the throw
    // with id naming the missing view.
    missingId: {
      id = R.id.loading_empty_img;
      AppCompatImageView loadingEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmptyImg == null) {
        break missingId;
      }

      id = R.id.loading_empty_text;
      AppCompatTextView loadingEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmptyText == null) {
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException.
      NestedScrollView stateEmptyLinear = (NestedScrollView) rootView;

      return new LayoutEmptyBinding((NestedScrollView) rootView, loadingEmptyImg, loadingEmptyText,
          stateEmptyLinear);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
