package my.ktx.helper.base

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * Like BaseVbFragment, but the view model is the host activity's, shared by its fragments.
 */
abstract class BaseVbModelFragment<VM : BaseViewModel, DB : ViewBinding> : BaseVbFragment<VM, DB>() {
    override fun createViewModel(clazz: Class<VM>): VM = ViewModelProvider(requireActivity())[clazz]
}
