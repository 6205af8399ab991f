/*
 * Lists saved drafts in a two-column grid and runs an edit mode for deleting them in bulk. The
 * host activity's tvEdit label holds the mode, with "编辑" for normal and "取消" for editing, and
 * other handlers read that text to decide what to do. dataList holds the states the adapter shows,
 * and delCount tracks how many are selected. Each resume reloads the list from DraftVM.data.
 */
package com.raldetor.luping.book_video.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import cn.yanjingtp.utils.utils.show

import com.raldetor.luping.R
import com.raldetor.luping.base.BaseFragment
import com.raldetor.luping.book_video_detail.BookVideoDetailActivity
import com.raldetor.luping.databinding.FragmentDraftBinding
import com.raldetor.luping.db.DataHelper
import com.raldetor.luping.utils.DialogUtil

class DraftFragment : BaseFragment<DraftVM, FragmentDraftBinding>() {

    /**
     * Counts items in state 2; it is shown in tvDel and checked before deleting.
     */
    private var delCount = 0
    private val draftAdapter = DraftAdapter()
    private val dataList = ArrayList<BookData2>()

    companion object {
        fun getInstance(): DraftFragment {
            return DraftFragment()
        }
    }

    override fun initData() {
        binding.vm = viewModel
        // tvEdit lives in the activity's layout, so it is looked up through the activity and may
        // be null.
        val view = activity?.findViewById<TextView>(R.id.tvEdit)

        binding.rvItem.let {
            //设置网格样式，每行两列
            it.layoutManager = GridLayoutManager(it.context, 2)
            //设置adapter
            it.adapter = draftAdapter
        }
        //没有数据时，设置空的样式
        draftAdapter.setEmptyView(R.layout.item_empty_copy_writing)
        draftAdapter.addChildClickViewIds(R.id.ivSetting)
        // Toggles an item between unselected (1) and selected (2) and updates the count. For
        // example, selecting two items and then unselecting one leaves "删除已选(1)".
        draftAdapter.setOnItemChildClickListener { _, _, i ->
            if (dataList[i].state == 1) {
                dataList[i].state = 2
                delCount++
            } else {
                dataList[i].state = 1
                delCount--
            }
            binding.tvDel.text = "删除已选($delCount)"
            draftAdapter.notifyItemChanged(i)
        }
        draftAdapter.setOnItemClickListener { _, _, i ->
            if (view?.text == "编辑") {
                val intent = Intent(context, BookVideoDetailActivity::class.java)
                intent.putExtra("draft", i)
                startActivity(intent)
            }
        }

        view?.setOnClickListener {
            // Entering edit mode sets every item to 1 and zeroes the count, while leaving it sets
            // every item to 0, which hides the selectors. setList then redraws the grid.
            if (view.text == "编辑") {
                view.text = "取消"
                delCount = 0
                binding.clSetting.visibility = View.VISIBLE
                for (data in dataList) {
                    data.state= 1
                }
            } else {
                view.text = "编辑"
                binding.clSetting.visibility = View.GONE
                for (data in dataList) {
                    data.state= 0
                }
            }
            binding.tvDel.text = "删除已选($delCount)"
            draftAdapter.setList(dataList)
        }
        binding.tvDel.setOnClickListener {
            // With nothing selected, a toast is shown and edit mode is left without deleting
            // anything.
            if (delCount == 0) {
                show("未选中草稿", requireContext())
                delCount = 0
                view?.text = "编辑"
                binding.clSetting.visibility = View.GONE
                for (data in dataList) {
                    data.state= 0
                }
                draftAdapter.setList(dataList)
            } else {
                DialogUtil.showCustomDialog2(requireContext(), "是否删除所选书单视频?") {
                    if (it) {
                        // Only items in state 2 are deleted, each by its BookData id.
                        for (data in dataList.filter { it.state == 2 }) {
                            DataHelper.delBookData(requireContext(), data.data.id)
                        }
                        dataList.clear()
                        // The list is rebuilt from DraftVM.data, which reads storage again, so it
                        // no longer contains the deleted drafts.
                        viewModel?.data?.forEach {
                            dataList.add(BookData2(0,it))
                        }
                        draftAdapter.setList(dataList)
                        delCount = 0
                        view?.text = "编辑"
                        binding.clSetting.visibility = View.GONE
                        for (data in dataList) {
                            data.state= 0
                        }
                        draftAdapter.setList(dataList)
                    }
                }
            }
        }
    }

    override fun getContentViewId() = R.layout.fragment_draft

    override fun onResume() {
        super.onResume()
        // The list is rebuilt on every resume so drafts saved elsewhere show up, all items are
        // reset to state 0, and edit mode is left with nothing selected.
        delCount = 0
        activity?.findViewById<TextView>(R.id.tvEdit)?.text = "编辑"
        binding.clSetting.visibility = View.GONE
        dataList.clear()
        viewModel?.data?.forEach {
            dataList.add(BookData2(0,it))
        }
        draftAdapter.setList(dataList)

    }

}
