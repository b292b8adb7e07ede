/*
 * Base fragment that builds its view binding and view model by reflection on the subclass's two
 * type arguments, then runs initViews, initEvents and loadData in that order, loading either on
 * view creation or, when lazy loading is on, only once at the first resume.
 */
package com.media.common.base.core

import android.os.Bundle
import android.view.*
import androidx.fragment.app.Fragment
import androidx.lifecycle.*
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseVmFragment<VB : ViewBinding, VM : ViewModel> : Fragment() {
    lateinit var binding: VB
    lateinit var viewModel: VM
    private var loaded = false
    open fun enableLazyLoad() = false
    open fun initViews() {}
    open fun initEvents() {}
    open fun loadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        // Calls the binding class's static inflate(inflater, container, false), so this works only
        // when the subclass extends this class directly with concrete type arguments.
        binding = (types[0] as Class<*>).methods.first { it.name == "inflate" }.invoke(null, inflater, container, false) as VB
        viewModel = ViewModelProvider(this).get(types[1] as Class<VM>)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        initEvents()
        if (!enableLazyLoad()) loadData()
    }

    override fun onResume() {
        super.onResume()
        if (enableLazyLoad() && !loaded) loadData().also { loaded = true }
    }
}
