/*
 * Declares MainViewModel as an empty subclass of BaseViewModel, adding no members of its own.
 */
package com.app.wlanpass.viewmodel

import com.zenronix.commonlib.BaseViewModel

class MainViewModel  : BaseViewModel(){
}
