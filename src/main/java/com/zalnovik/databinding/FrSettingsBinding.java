/*
 * Gives typed access to the twenty-six required children of the fr_settings layout, which has a
 * FrameLayout root. Callers get an instance from inflate, which inflates the layout and passes it
 * to bind, or from bind on an already inflated tree. bind resolves each child by id in a fixed
 * order and wraps the toolbar child in a CustomToolbarBinding. It throws a NullPointerException
 * naming the first id it cannot find. All fields are final and set once in the constructor.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class FrSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btPolicy;

  @NonNull
  public final FrameLayout btRateUs;

  @NonNull
  public final TextView btReadMore;

  /**
   * Declared as LinearLayoutCompat, so the view under btRemoveAds must be that type or a subclass,
   * or bind's implicit cast fails.
   */
  @NonNull
  public final LinearLayoutCompat btRemoveAds;

  @NonNull
  public final FrameLayout btSelectLang;

  @NonNull
  public final FrameLayout btSendSub;

  @NonNull
  public final FrameLayout btSignSelect;

  @NonNull
  public final LinearLayout btSignSelection;

  @NonNull
  public final FrameLayout btTimePicker;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivSeletedSign;

  @NonNull
  public final ImageView leftDots;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MaterialRatingBar rbDay;

  @NonNull
  public final ImageView rightDots;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvFullAccess;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvSelectedSign;

  @NonNull
  public final TextView tvSignSelector;

  @NonNull
  public final TextView tvSubs;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  private FrSettingsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btPolicy,
      @NonNull FrameLayout btRateUs, @NonNull TextView btReadMore,
      @NonNull LinearLayoutCompat btRemoveAds, @NonNull FrameLayout btSelectLang,
      @NonNull FrameLayout btSendSub, @NonNull FrameLayout btSignSelect,
      @NonNull LinearLayout btSignSelection, @NonNull FrameLayout btTimePicker,
      @NonNull ImageView imageView9, @NonNull ImageView ivSeletedSign,
      @NonNull ImageView leftDots, @NonNull LinearLayout llContent,
      @NonNull MaterialRatingBar rbDay, @NonNull ImageView rightDots,
      @NonNull TextView textView14, @NonNull TextView textView23,
      @NonNull CustomToolbarBinding toolbar, @NonNull TextView tvFullAccess,
      @NonNull TextView tvLanguage, @NonNull TextView tvSelectedSign,
      @NonNull TextView tvSignSelector, @NonNull TextView tvSubs, @NonNull TextView tvTime,
      @NonNull View view11, @NonNull View view12) {
    this.rootView = rootView;
    this.btPolicy = btPolicy;
    this.btRateUs = btRateUs;
    this.btReadMore = btReadMore;
    this.btRemoveAds = btRemoveAds;
    this.btSelectLang = btSelectLang;
    this.btSendSub = btSendSub;
    this.btSignSelect = btSignSelect;
    this.btSignSelection = btSignSelection;
    this.btTimePicker = btTimePicker;
    this.imageView9 = imageView9;
    this.ivSeletedSign = ivSeletedSign;
    this.leftDots = leftDots;
    this.llContent = llContent;
    this.rbDay = rbDay;
    this.rightDots = rightDots;
    this.textView14 = textView14;
    this.textView23 = textView23;
    this.toolbar = toolbar;
    this.tvFullAccess = tvFullAccess;
    this.tvLanguage = tvLanguage;
    this.tvSelectedSign = tvSelectedSign;
    this.tvSignSelector = tvSignSelector;
    this.tvSubs = tvSubs;
    this.tvTime = tvTime;
    this.view11 = view11;
    this.view12 = view12;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root bind received, which is the view callers add to a container or
    // display.
    return rootView;
  }

  @NonNull
  public static FrSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the parent only lets the inflater build fitting layout params,
    // and attaching is handled separately.
    View root = inflater.inflate(R.layout.fr_settings, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // A newly inflated tree lacking any required id fails here, so the caller never receives a
    // partial binding.
    return bind(root);
  }

  @NonNull
  public static FrSettingsBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup; after an early break it still holds the id that was
    // missing.
    int id;
    // Any break here skips the remaining lookups and the constructor and goes straight to the
    // error at the end. For example, if tvLanguage is missing, the first nineteen lookups and the
    // toolbar wrap have run, id equals R.id.tvLanguage, and tvSelectedSign and the rest are never
    // searched.
    missingId: {
      id = R.id.btPolicy;
      FrameLayout btPolicy = rootView.findViewById(id);
      if (btPolicy == null) {
        break missingId;
      }

      id = R.id.btRateUs;
      FrameLayout btRateUs = rootView.findViewById(id);
      if (btRateUs == null) {
        break missingId;
      }

      id = R.id.btReadMore;
      TextView btReadMore = rootView.findViewById(id);
      if (btReadMore == null) {
        break missingId;
      }

      id = R.id.btRemoveAds;
      LinearLayoutCompat btRemoveAds = rootView.findViewById(id);
      if (btRemoveAds == null) {
        break missingId;
      }

      id = R.id.btSelectLang;
      FrameLayout btSelectLang = rootView.findViewById(id);
      if (btSelectLang == null) {
        break missingId;
      }

      id = R.id.btSendSub;
      FrameLayout btSendSub = rootView.findViewById(id);
      if (btSendSub == null) {
        break missingId;
      }

      id = R.id.btSignSelect;
      FrameLayout btSignSelect = rootView.findViewById(id);
      if (btSignSelect == null) {
        break missingId;
      }

      id = R.id.btSignSelection;
      LinearLayout btSignSelection = rootView.findViewById(id);
      if (btSignSelection == null) {
        break missingId;
      }

      id = R.id.btTimePicker;
      FrameLayout btTimePicker = rootView.findViewById(id);
      if (btTimePicker == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.ivSeletedSign;
      ImageView ivSeletedSign = rootView.findViewById(id);
      if (ivSeletedSign == null) {
        break missingId;
      }

      id = R.id.leftDots;
      ImageView leftDots = rootView.findViewById(id);
      if (leftDots == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // The local and field are named llContent, but the lookup and any error message use the
      // ll_content id.
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rbDay;
      MaterialRatingBar rbDay = rootView.findViewById(id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rightDots;
      ImageView rightDots = rootView.findViewById(id);
      if (rightDots == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so CustomToolbarBinding.bind is never handed a null
      // view.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.tvFullAccess;
      TextView tvFullAccess = rootView.findViewById(id);
      if (tvFullAccess == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvSelectedSign;
      TextView tvSelectedSign = rootView.findViewById(id);
      if (tvSelectedSign == null) {
        break missingId;
      }

      id = R.id.tvSignSelector;
      TextView tvSignSelector = rootView.findViewById(id);
      if (tvSignSelector == null) {
        break missingId;
      }

      id = R.id.tvSubs;
      TextView tvSubs = rootView.findViewById(id);
      if (tvSubs == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = rootView.findViewById(id);
      if (view12 == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null; the argument order must match
      // the constructor's parameters.
      return new FrSettingsBinding((FrameLayout) rootView, btPolicy, btRateUs, btReadMore,
          btRemoveAds, btSelectLang, btSendSub, btSignSelect, btSignSelection, btTimePicker,
          imageView9, ivSeletedSign, leftDots, llContent, rbDay, rightDots, textView14, textView23,
          binding_toolbar, tvFullAccess, tvLanguage, tvSelectedSign, tvSignSelector, tvSubs, tvTime,
          view11, view12);
    }
    // Converts the int id into its full resource name, so the exception text identifies the
    // missing view by name, not by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
