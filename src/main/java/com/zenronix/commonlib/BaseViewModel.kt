/*
 * Common ViewModel supertype, used as the bound for BaseActivity's VM.
 */
package com.zenronix.commonlib

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
