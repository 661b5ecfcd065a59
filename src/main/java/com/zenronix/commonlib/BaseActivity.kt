/*
 * Base for screens with a data-binding layout and a ViewModel. onCreate inflates layoutId into
 * dataBinding, obtains the ViewModel, and then calls initView, so both are set by the time
 * initView runs.
 */
package com.zenronix.commonlib

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<DB : ViewDataBinding, VM : BaseViewModel>(private val layoutId: Int) :
    AppCompatActivity() {

    lateinit var dataBinding: DB
    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, layoutId)
        @Suppress("UNCHECKED_CAST")
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        viewModel = ViewModelProvider(this).get(vmClass)
        initView(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)
}
