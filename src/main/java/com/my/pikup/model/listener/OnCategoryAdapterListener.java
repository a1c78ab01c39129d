/*
 * Callback that receives the id of a tapped category row.
 */
package com.my.pikup.model.listener;

public interface OnCategoryAdapterListener {
    void onCategoryClick(long id);
}
