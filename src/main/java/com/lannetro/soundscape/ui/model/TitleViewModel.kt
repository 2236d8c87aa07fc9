/*
 * Declares a view model with no members beyond BaseViewModel's.
 */
package com.lannetro.soundscape.ui.model

import my.ktx.helper.base.BaseViewModel

class TitleViewModel : BaseViewModel()
