/*
 * View model for the text-to-speech screen. It holds the back flag, the typed text, its length and
 * the chosen speaker code. getHost builds the fixed list of voices that ChooseHostItemFragment
 * shows. The fragment writes the tapped voice's speaker into speakerSelect.
 */
package com.zenrolin.jianying.word_to_audio

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.raldetor.luping.R
import com.raldetor.luping.base.BaseVM
import com.raldetor.luping.bean.HostBean

class WordToAudioVM(app: Application) : BaseVM(app) {

    var backSuccess = MutableLiveData<Boolean>()
    var msg = MutableLiveData<String>()
    /**
     * Starts at 0 to match the empty msg.
     */
    val allTextSize = MutableLiveData<Int>()
    /**
     * Has no value until the fragment posts a pick, so readers must allow null.
     */
    val speakerSelect = MutableLiveData<String>()

    init {
        msg.value = ""
        allTextSize.value = 0
    }

    fun ivBack(view: View?) {
        backSuccess.value = true
    }

    /**
     * Each call builds a new LiveData and list, so repeated calls give separate lists and
     * selection state is not shared between them.
     */
    fun getHost():MutableLiveData<List<HostBean>>{
        var hostData = MutableLiveData<List<HostBean>>()
        var list = ArrayList<HostBean>()

        list.add(HostBean(R.mipmap.img_female_voice, "普通女声", "0", "5", "5", "5", false))
        list.add(HostBean(R.mipmap.icon_male_voice, "普通男声", "1", "5", "5", "5", false))
        list.add(HostBean(R.mipmap.icon_male_voice, "特别男声", "2", "5", "5", "5", false))
        list.add(HostBean(R.mipmap.icon_male_voice, "情感男声", "3", "5", "5", "5", false))
        list.add(HostBean(R.mipmap.icon_male_voice, "情感儿童声", "4", "5", "5", "5", false))
        // Some display names repeat with different codes, such as the two entries sharing a name
        // at codes "3" and "106"; only the code tells them apart.
        list.add(HostBean(R.mipmap.icon_male_voice, "情感男声", "106", "5", "5", "5", false))
        list.add(HostBean(R.mipmap.icon_male_voice, "情感儿童声", "110", "5", "5", "5", false))
        list.add(HostBean(R.mipmap.img_female_voice, "情感女声", "111", "5", "5", "5", false))
        list.add(HostBean(R.mipmap.icon_male_voice, "情感儿童声", "103", "5", "5", "5", false))
        list.add(HostBean(R.mipmap.img_female_voice, "情感女声", "5", "5", "5", "5", false))
        hostData.value = list
        return hostData
    }

}
