/*
 * Builds a per-fragment DI component from the host activity's component in onCreate, passes it to
 * subclasses via inject, and caches view lookups by id until the view is destroyed.
 */
package com.my.pikup.view.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import com.my.pikup.di.component.FragmentComponent
import com.my.pikup.di.module.EmptyModule
import com.my.pikup.view.activity.BaseActivity
import java.util.HashMap

abstract class BaseFragment : Fragment() {

    private var viewCache: HashMap<Int, View?>? = null
    lateinit var component: FragmentComponent

    abstract fun inject(component: FragmentComponent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assumes the host is a BaseActivity; component is assigned before inject so subclasses
        // can read it.
        component = (activity as BaseActivity).activityComponent.newFragmentComponent(EmptyModule())
        inject(component)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops views of a destroyed hierarchy being returned after recreation.
        clearViewCache()
    }

    /**
     * A null lookup is stored but retried on the next call.
     */
    open fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }

        // Nothing is cached while the fragment has no view yet
        return viewCache!![id] ?: view?.let { root -> root.findViewById<View>(id).also { viewCache!![id] = it } }
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }
}
