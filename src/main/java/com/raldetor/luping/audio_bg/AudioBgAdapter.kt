/*
 * Binds one audio row and shows the seek bar and timings only for the row flagged as playing. Seek
 * bar moves become SeekToBean posts on the LiveData shared with the activity, which does the
 * playing. Moves during a drag post seconds with moving set; the release posts milliseconds
 * without it.
 */
package com.raldetor.luping.audio_bg

import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.raldetor.luping.R
import com.raldetor.luping.bean.AudioBean2
import com.raldetor.luping.bean.SeekToBean
import com.raldetor.luping.databinding.ItemAudioTypeTransBinding

class AudioBgAdapter(val seekTo: MutableLiveData<SeekToBean>) :
        BaseQuickAdapter<AudioBean2, BaseDataBindingHolder<ItemAudioTypeTransBinding>>(R.layout.item_audio_type_trans) {
    override fun convert(
            holder: BaseDataBindingHolder<ItemAudioTypeTransBinding>,
            item: AudioBean2
    ) {
        val binding = holder.dataBinding
        binding?.data = item
        // Holders are kept out of reuse, so one row's listener and visibility never carry over to
        // another item.
        holder.setIsRecyclable(false)
        if (item.play) {
            holder.setImageResource(R.id.iv, R.mipmap.icon_yicj_stopbf)
                    .setTextColor(R.id.tvName, context.resources.getColor(R.color.colorBtnMain))
                    .setTextColor(R.id.tvTime, context.resources.getColor(R.color.colorBtnMain))
                    .setTextColor(R.id.tvInfo, context.resources.getColor(R.color.colorBtnMain))
                    .setBackgroundColor(R.id.clRoot, context.resources.getColor(R.color.colorBgGray2))
                    .setGone(R.id.tvStartTime, false)
                    .setGone(R.id.sbPosition, false)
                    .setGone(R.id.tvEndTime, false)
            // duration is read as HH:MM:SS; its three parts set the seek bar's max in seconds, so
            // 00:03:25 gives 205.
            val list = item.duration?.split(":")
            holder.getView<SeekBar>(R.id.sbPosition).setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                ) {
                    if (fromUser) {
                        seekTo.postValue(SeekToBean(progress, true))
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // Seconds become milliseconds here, the unit that the activity seeks and times
                    // by.
                    seekTo.postValue(SeekToBean(seekBar?.progress!! * 1000, false))
                }
            })
            holder.getView<SeekBar>(R.id.sbPosition).max = list?.get(0)
                    ?.toInt()?.let {
                        it * 3600 + list[1].toInt() * 60 + list[2].toInt()
                    }!!
            // Both strings are zero-padded HH:MM:SS, so text order matches time order; a ticker
            // that runs past the end shows the play icon instead.
            if (item.playPosition.compareTo(item.duration!!) <= 0) {
                holder.setText(R.id.tvStartTime, item.playPosition)
                val startPos = item.playPosition.split(":")
                // The thumb follows the ticker's text position, converted back to seconds.
                holder.getView<SeekBar>(R.id.sbPosition).progress =
                        startPos[0].toInt() * 3600 + startPos[1].toInt() * 60 + startPos[2].toInt()
                holder.setImageResource(R.id.iv, R.mipmap.icon_yicj_stopbf)
            } else {
                holder.setImageResource(R.id.iv, R.mipmap.icon_yicj_playyp)
            }
        } else {
            holder.setImageResource(R.id.iv, R.mipmap.icon_yicj_playyp)
                    .setTextColor(R.id.tvName, context.resources.getColor(R.color.colorTextMain))
                    .setTextColor(R.id.tvTime, context.resources.getColor(R.color.colorTextMain5))
                    .setTextColor(R.id.tvInfo, context.resources.getColor(R.color.colorTextMain5))
                    .setBackgroundColor(R.id.clRoot, context.resources.getColor(R.color.colorWhite))
                    .setGone(R.id.tvStartTime, true)
                    .setGone(R.id.sbPosition, true)
                    .setGone(R.id.tvEndTime, true)
        }
        binding?.executePendingBindings()
    }
}
