/*
 * Binding-based fragment base that adds nothing to BaseVbModelFragment.
 */
package com.lannetro.soundscape.app.base

import androidx.viewbinding.ViewBinding
import my.ktx.helper.base.BaseVbModelFragment
import my.ktx.helper.base.BaseViewModel

abstract class BaseViewModelFragment<VM: BaseViewModel, DB: ViewBinding> : BaseVbModelFragment<VM, DB>()
