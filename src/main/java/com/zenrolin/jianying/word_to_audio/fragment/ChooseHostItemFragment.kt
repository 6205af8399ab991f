/*
 * Fragment that shows the voice choices from WordToAudioVM.getHost in a horizontal list. Tapping
 * the first item always works. Any other item needs VIP status, and without it a VipDialog opens.
 * A valid tap posts the voice's speaker to speakerSelect and marks only that item as selected.
 */
package com.zenrolin.jianying.word_to_audio.fragment

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.zenrolin.jianying.word_to_audio.WordToAudioVM
import com.raldetor.luping.AppImpl
import com.raldetor.luping.R
import com.raldetor.luping.base.BaseFragment
import com.raldetor.luping.bean.HostBean
import com.raldetor.luping.databinding.FragmentChooseHostItemBinding
import com.raldetor.luping.widget.VipDialog

class ChooseHostItemFragment : BaseFragment<WordToAudioVM, FragmentChooseHostItemBinding>() {

    companion object {
        fun getInstance(): ChooseHostItemFragment {
            return ChooseHostItemFragment()
        }
    }

    /**
     * Created with the fragment and then filled once by the getHost observer.
     */
    private val hostItemAdapter = HostItemAdapter()

    override fun getContentViewId(): Int {
        return R.layout.fragment_choose_host_item
    }

    override fun initData() {
        binding.vm = viewModel

        binding.rvItem.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvItem.adapter = hostItemAdapter

        viewModel.getHost().observe(this, Observer {
            // The cast works only because getHost puts an ArrayList into the LiveData.
            hostItemAdapter.setNewInstance(it as MutableList<HostBean>)
        })

        hostItemAdapter.setOnItemClickListener{ adapter,viewHolder,position->
            //0号是免费使用的
            if (position!=0){
                if (!AppImpl.getInstance().isVip()){
                    XPopup.Builder(requireContext())
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .autoOpenSoftInput(true)
                        .asCustom(VipDialog(requireContext()))
                        .show()
                    // Returning here leaves both the selection and speakerSelect unchanged.
                    return@setOnItemClickListener
                }
            }
            var model= adapter.data[position] as HostBean
            // postValue delivers the value on the main thread later, so a read made right after
            // this line may still see the old speaker.
            viewModel.speakerSelect.postValue(model.speaker)
            // Sets state true only for the tapped index. For example, tapping position 2 leaves
            // states false, false, true, false, and so on.
            adapter.data.forEachIndexed{ index,model->
                (model as HostBean).state = index == position
            }
            // Redraws every row, because the previously selected row also changed.
            hostItemAdapter.notifyDataSetChanged()
        }



    }


}
