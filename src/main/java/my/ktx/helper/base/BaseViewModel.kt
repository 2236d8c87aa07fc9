/*
 * Common view model base required as VM by the fragment bases.
 */
package my.ktx.helper.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
