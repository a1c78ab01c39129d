package com.my.pikup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.my.pikup.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsFourCategoriesFirstUnlocked() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.fragmentCategoryRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Categories", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        String[] names = {"Confidence", "Convergence", "Touch", "Hot"};
        for (int i = 0; i < 4; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertEquals(names[i], ((TextView) row.itemView.findViewById(R.id.icTitleTextView)).getText().toString());
            assertEquals(i == 0, row.itemView.isEnabled());
        }
    }
}
