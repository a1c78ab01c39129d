/*
 * Inflates the given layout for a RecyclerView row without attaching it to the parent, and keeps
 * the Context for subclasses to use when binding.
 */
package com.my.pikup.view.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public class ContextViewHolder extends RecyclerView.ViewHolder {

  private final Context context;

  public ContextViewHolder(Context context, ViewGroup parent, int layoutRes) {
    super(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    // These checks run after super has used context, so a null context fails in
    // LayoutInflater.from first.
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    this.context = context;
  }

  public final Context getContext() {
    return this.context;
  }
}
