/*
 * Adds nothing to BaseVM; it serves as this screen's view model type.
 */
package com.raldetor.luping.audio_bg

import android.app.Application
import com.raldetor.luping.base.BaseVM

class AudioBgVM (app: Application) : BaseVM(app){
}
