/*
 * Empty view model that adds nothing to BaseVM; ChooseHostItemFragment uses WordToAudioVM.
 */
package com.zenrolin.jianying.word_to_audio.fragment

import android.app.Application
import com.raldetor.luping.base.BaseVM

class ChooseHostItemVM(app: Application) : BaseVM(app) {
}
