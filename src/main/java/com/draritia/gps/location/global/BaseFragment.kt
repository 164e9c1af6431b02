/*
 * Base for view-binding fragments: subclasses supply binding and initView, onCreateView returns
 * the binding's root, and initView runs once the view exists.
 */
package com.draritia.gps.location.global

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment : Fragment() {
    abstract val binding: ViewBinding

    abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is read here, so a subclass must have it ready by onCreateView.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
