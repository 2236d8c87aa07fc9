/*
 * Binding-based fragment base that adds nothing to BaseVbFragment.
 */
package com.lannetro.soundscape.app.base

import androidx.viewbinding.ViewBinding
import my.ktx.helper.base.BaseVbFragment
import my.ktx.helper.base.BaseViewModel

abstract class BaseViewFragment<VM : BaseViewModel, DB : ViewBinding> : BaseVbFragment<VM, DB>()
