/*
 * Declares injection of four fragment types, one method each. In DaggerAppComponent each call
 * fills the fragment's members from activity-level and app-level providers.
 */
package com.my.pikup.di.component;

import com.my.pikup.view.fragment.AuthFragment;
import com.my.pikup.view.fragment.CategoryFragment;
import com.my.pikup.view.fragment.ChatFragment;
import com.my.pikup.view.fragment.ExerciseFragment;

public interface FragmentComponent {

    void injectCategoryFragment(CategoryFragment categoryFragment);

    void injectChatFragment(ChatFragment chatFragment);

    void injectExerciseFragment(ExerciseFragment exerciseFragment);

    void injectAuthFragment(AuthFragment authFragment);
}
