/*
 * Swaps screens in the activity's fragment container, animating each swap and pushing it on the
 * back stack under the fragment's tag. showChatFragment skips the swap while a fragment tagged
 * ChatFragment is present. showCategoryFragment unwinds the stack to its first entry. It creates
 * the category screen only when the stack is empty, and reloads its categories when one entry
 * remains.
 */
package com.my.pikup.view

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v7.app.AppCompatActivity
import com.my.pikup.R
import com.my.pikup.view.fragment.AuthFragment
import com.my.pikup.view.fragment.CategoryFragment
import com.my.pikup.view.fragment.ChatFragment
import com.my.pikup.view.fragment.ExerciseFragment

class FragmentNavigator(private val activity: AppCompatActivity) {

    /**
     * Read through the activity on every access.
     */
    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    private fun replaceFragment(fragment: Fragment, tag: String) {
        fragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.left_in, R.anim.left_out,
                        R.anim.right_in, R.anim.right_out)
                .replace(R.id.fragment_container, fragment, tag)
                .addToBackStack(tag)
                .commit()
    }

    fun showAuthFragment() {
        replaceFragment(AuthFragment(), "AuthFragment")
    }

    fun showExerciseFragment(categoryId: Long) {
        replaceFragment(ExerciseFragment.factory.newInstance(categoryId), "ExerciseFragment")
    }

    fun showChatFragment(user: String, id: String) {
        if (fragmentManager.findFragmentByTag("ChatFragment") == null) {
            replaceFragment(ChatFragment.factory.newInstance(user, id), "ChatFragment")
        }
    }

    fun showCategoryFragment() {
        // Pop every back stack entry except the first one
        repeat(fragmentManager.backStackEntryCount - 1) {
            fragmentManager.popBackStackImmediate()
        }

        // With a count of 3, two entries are popped and one is left, so no fragment is added and
        // the reload runs. With a count of 0, repeat runs -1 times, which means not at all, and
        // the category fragment is added.
        if (fragmentManager.backStackEntryCount == 0) {
            replaceFragment(CategoryFragment.factory.newInstance(), "CategoryFragment")
        }

        if (fragmentManager.backStackEntryCount == 1) {
            // This assumes the one remaining entry holds the fragment tagged CategoryFragment; the
            // cast throws otherwise.
            val categoryFragment = fragmentManager.findFragmentByTag("CategoryFragment") as CategoryFragment
            categoryFragment.loadCategories()
        }
    }
}
