/*
 * Empty view model; BaseViewModel supplies all its behaviour.
 */
package com.gallalor.splash.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AgreementViewModel : BaseViewModel() {

}
