/*
 * Activity-level component: injects MainActivity and creates fragment components that share its
 * activity-scoped objects.
 */
package com.my.pikup.di.component;

import com.my.pikup.di.module.EmptyModule;
import com.my.pikup.view.activity.MainActivity;

public interface MainActivityComponent {

    void injectMainActivity(MainActivity activity);

    FragmentComponent newFragmentComponent(EmptyModule emptyModule);

}
