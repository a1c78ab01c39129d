/*
 * Binds one Category to an item_category row. The icon comes from the category's drawable resource
 * id, every row gets the same category_bg background, and the name becomes the title. The enabled
 * state of the card and of the title area follows getCompleted(). The row view is inflated by
 * ContextViewHolder, whose stored context is reused here for resource lookups.
 */
package com.my.pikup.view.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.my.pikup.R;
import com.my.pikup.model.pojo.Category;

public final class CategoryViewHolder extends ContextViewHolder {
  public CategoryViewHolder(Context context, ViewGroup parent) {
    super(context, parent, R.layout.item_category);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(parent, "parent");
  }

  public final void bind(Category categoryModel) {
    Intrinsics.checkParameterIsNotNull(categoryModel, "categoryModel");
    final Drawable drawable = ContextCompat.getDrawable(this.getContext(), categoryModel.getIconDrawableResId());
    ((ImageView)itemView.findViewById(com.my.pikup.AppIds.ViewIds.icIconImageView)).setImageDrawable(drawable);
    // setBackground exists only from API 16, so older devices use the deprecated
    // setBackgroundDrawable for the same drawable.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
      ((CardView)itemView.findViewById(com.my.pikup.AppIds.ViewIds.bgView)).setBackgroundDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.category_bg));
    } else {
      ((CardView)itemView.findViewById(com.my.pikup.AppIds.ViewIds.bgView)).setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.category_bg));
    }
    ((TextView)itemView.findViewById(com.my.pikup.AppIds.ViewIds.icTitleTextView)).setText((CharSequence)categoryModel.getName());
    ((CardView)itemView.findViewById(com.my.pikup.AppIds.ViewIds.bgView)).setEnabled(categoryModel.getCompleted());
    ((RelativeLayout)itemView.findViewById(com.my.pikup.AppIds.ViewIds.itemCategoryTitle)).setEnabled(categoryModel.getCompleted());
  }
}
