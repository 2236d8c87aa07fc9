/*
 * Subclass of BaseViewModel that declares no members of its own.
 */
package com.lannetro.soundscape

import my.ktx.helper.base.BaseViewModel

class WelcomeViewModel : BaseViewModel() {
}
