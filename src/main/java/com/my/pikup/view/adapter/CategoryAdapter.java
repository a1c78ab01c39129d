package com.my.pikup.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.my.pikup.model.listener.OnCategoryAdapterListener;
import com.my.pikup.model.pojo.Category;
import com.my.pikup.view.holder.CategoryViewHolder;

import java.util.List;

/**
 * Shows categories as rows and reports taps by category id. The list is kept by reference, so
 * changes to it need a notify call.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<Category> categories;
    private final OnCategoryAdapterListener listener;

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates CategoryViewHolder, so this check always passes for
        // holders from this adapter.
        if (holder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) holder).bind(categories.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The position is read when the click happens, so the id follows the row's
                    // current position, not the one it had at bind time. A row being removed or
                    // laid out has no position and ignores the tap.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onCategoryClick(categories.get(position).get_id());
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) (new CategoryViewHolder(context, parent));
    }

    public CategoryAdapter(Context mContext, List<Category> mCategoryList, OnCategoryAdapterListener mListener) {
        super();
        this.context = mContext;
        this.categories = mCategoryList;
        this.listener = mListener;
    }
}
