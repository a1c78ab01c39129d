/*
 * Lists exercise categories and opens a category's exercises when one is tapped. loadCategories
 * asks ExerciseRepository for categories through a callback. On success it gives the first four
 * categories the bundled icons and fills the RecyclerView with a CategoryAdapter, which reports
 * taps back to onCategoryClick. onCategoryClick logs the choice and navigates. Loading runs from
 * both onViewCreated and onResume, and onStop calls the repository's dispose. Views come from a
 * lazily built map cache cleared in onDestroyView, and the three injected fields must be set
 * through inject before use, or access throws.
 */
package com.my.pikup.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.my.pikup.R;
import com.my.pikup.di.component.FragmentComponent;
import com.my.pikup.manager.AnalyticsLogger;
import com.my.pikup.manager.ExerciseRepository;
import com.my.pikup.model.listener.OnCategoryAdapterListener;
import com.my.pikup.model.pojo.Category;
import com.my.pikup.view.FragmentNavigator;
import com.my.pikup.view.adapter.CategoryAdapter;

import java.util.HashMap;
import java.util.List;

public final class CategoryFragment extends BaseFragment implements OnCategoryAdapterListener {
  public FragmentNavigator navigator;

  public ExerciseRepository exerciseManager;

  public AnalyticsLogger analyticsManager;
  /**
   * Icons by position: index 0 goes to the first category returned, index 3 to the fourth.
   */
  private final List<Integer> iconResIds = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.drawable.ic_confidence),
      Integer.valueOf(R.drawable.ic_convergence), Integer.valueOf(R.drawable.ic_touch),
      Integer.valueOf(R.drawable.ic_whatshot)});

  /**
   * Shared factory built once in the static initializer; callers create fragments through
   * factory.newInstance().
   */
  public static final CategoryFragment.Factory factory;

  public final void loadCategories() {
    ExerciseRepository exerciseManager = this.exerciseManager;
    if (exerciseManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("exerciseManager");
    }

    exerciseManager.loadCategories((new Function2() {
      @Override
      public Object invoke(Object categories, Object error) {
        this.onCategoriesLoaded((List)categories, (Throwable)error);
        return Unit.INSTANCE;
      }

      public final void onCategoriesLoaded(List categories, Throwable e) {
        // The result is used only when categories arrived and no error was given; otherwise the
        // callback changes nothing. The icon loop assumes at least four categories: with three,
        // get(3) throws IndexOutOfBoundsException. Categories past the fourth are left untouched
        // by it.
        if (categories != null && e == null) {
          // The first four categories get the bundled icons in order
          for (int i = 0; i < 4; ++i) {
            ((Category)categories.get(i)).setIconDrawableResId(((Number)CategoryFragment.this.iconResIds.get(i)).intValue());
          }

           // The callback can arrive when the fragment has no view, in which case findCachedView
           // returns null and the list is not set up; after this check, the later lookups hit the
           // cache.
           if ( (RecyclerView)CategoryFragment.this.findCachedView(com.my.pikup.AppIds.ViewIds.fragmentCategoryRecyclerView) != null) {
            ((RecyclerView)CategoryFragment.this.findCachedView(com.my.pikup.AppIds.ViewIds.fragmentCategoryRecyclerView)).setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager( (Context) CategoryFragment.this.getActivity())));
            ((RecyclerView)CategoryFragment.this.findCachedView(com.my.pikup.AppIds.ViewIds.fragmentCategoryRecyclerView)).setHasFixedSize(true);
            ((RecyclerView)CategoryFragment.this.findCachedView(com.my.pikup.AppIds.ViewIds.fragmentCategoryRecyclerView)).setAdapter((RecyclerView.Adapter)(new CategoryAdapter((Context) CategoryFragment.this.getActivity(), categories, (OnCategoryAdapterListener) CategoryFragment.this)));
          }

        }
      }
    }));
  }

  @Override
  public View findCachedView(int viewId) {
    if (this.viewCache4 == null) {
      this.viewCache4 = new HashMap();
    }

    View view = (View) this.viewCache4.get(viewId);
    if (view == null) {
      View container = this.getView();
      if (container == null) {
        return null;
      }

      view = container.findViewById(viewId);
      this.viewCache4.put(viewId, view);
    }

    return view;
  }

  @Override
  public void inject(FragmentComponent fragmentComponent) {
    Intrinsics.checkParameterIsNotNull(fragmentComponent, "fragmentComponent");
    this.getComponent().injectCategoryFragment(this);
  }

  @Override
  public void onCategoryClick(long categoryId) {
    AnalyticsLogger analyticsManager = this.analyticsManager;
    if (analyticsManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
    }

    // The id is logged as its decimal string, so category 12 is sent as "12".
    analyticsManager.logSelectCategory(String.valueOf(categoryId));
    FragmentNavigator navigator = this.navigator;
    if (navigator == null) {
      Intrinsics.throwUninitializedPropertyAccessException("navigator");
    }

    navigator.showExerciseFragment(categoryId);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearViewCache();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
    View view = inflater != null ? inflater.inflate(R.layout.fragment_category, group, false) : null;
    return view; }

  private HashMap viewCache4;

  @Override
  public void clearViewCache() {
  	if (viewCache4 != null) {
  		viewCache4.clear();
  		}
  	}

  @Override
  public void onStop() {
    super.onStop();
    ExerciseRepository exerciseManager = this.exerciseManager;
    if (exerciseManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("exerciseManager");
    }

    // Because onResume reloads, each return to the foreground starts a new request after the
    // dispose here.
    exerciseManager.dispose();
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // On first display both this and onResume call loadCategories, so two requests are made and
    // the adapter may be set twice.
    this.loadCategories();
  }

  @Override
  public void onResume() {
    super.onResume();
    this.loadCategories();
    ((Toolbar)this.getActivity().findViewById(com.my.pikup.AppIds.ViewIds.toolbar)).setTitle((CharSequence)this.getString(R.string.category_text));
  }

  public static final class Factory {
    public final CategoryFragment newInstance() {
      CategoryFragment fragment = new CategoryFragment();
      // An empty arguments Bundle is attached even though nothing is put in it.
      fragment.setArguments(new Bundle());
      return fragment;
    }

    private Factory() {
    }
  }

  static {
    factory = new CategoryFragment.Factory();
  }
}
