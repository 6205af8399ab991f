/*
 * Shows a two-column grid of book-video entries loaded page by page from MouldVM, and opens
 * BookVideoDetailActivity with an entry's path2 when it is tapped. initData shows the loading
 * dialog, and getData sets up the grid and loads page 1. The refresh layout's callbacks then
 * reload page 1 or append the next page. All three paths write to the shared dataList and
 * mCurItemSize, and each hands the whole dataList to the adapter.
 */
package com.raldetor.luping.book_video.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.yanjingtp.utils.utils.getString
import cn.yanjingtp.utils.utils.show
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.raldetor.luping.R
import com.raldetor.luping.base.BaseFragment
import com.raldetor.luping.bean.BookVideoBean
import com.raldetor.luping.book_video_detail.BookVideoDetailActivity
import com.raldetor.luping.databinding.FragmentMouldBinding

class MouldFragment : BaseFragment<MouldVM, FragmentMouldBinding>() {

    /**
     * Size of the most recently fetched page; load-more uses it to decide whether another page may
     * exist.
     */
    private var mCurItemSize = 0
    /**
     * 1-based number of the last page requested; refresh resets it to 1.
     */
    private var pageNow = 1
    /**
     * Entries of every page loaded since the last refresh; setList always receives this whole
     * list, not only the new page.
     */
    private val dataList = ArrayList<BookVideoBean>()

    override fun initData() {
        loadingDialog.show()
        binding.vm = viewModel
        val mouldAdapter = MouldAdapter()
        getData(mouldAdapter)
        mouldAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val intent = Intent(context, BookVideoDetailActivity::class.java).apply {
                putExtra("path", (adapter.data[position] as BookVideoBean).path2)
            }
            startActivity(intent)
        }
        binding.srLayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                // A page shorter than the page size means there is nothing more to load
                if (mCurItemSize < 20) {
                    R.string.no_more_data.getString(requireContext()).show(requireContext())
                    binding.srLayout.finishLoadmore()
                } else {
                    // Raised before the request, so after a full first page of 20 items, load-more
                    // asks for page 2.
                    pageNow += 1
                    viewModel.getMouldData(pageNow).observe(this@MouldFragment) {
                        mCurItemSize = it.size
                        // Appends rather than replaces, so earlier pages stay in the grid; MouldVM
                        // posts an empty list on failure, so finishLoadmore is still reached.
                        dataList.addAll(it)
                        mouldAdapter.setList(dataList)
                        binding.srLayout.finishLoadmore()
                    }
                }
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                pageNow = 1
                viewModel.getMouldData(pageNow).observe(this@MouldFragment) {
                    mCurItemSize = it.size
                    // Cleared first so a refresh replaces every loaded page with page 1 alone.
                    dataList.clear()
                    dataList.addAll(it)
                    mouldAdapter.setList(dataList)
                    binding.srLayout.finishRefresh()
                }
            }
        })
    }

    private fun getData(mouldAdapter: MouldAdapter) {
        binding.rvItem.layoutManager = GridLayoutManager(binding.rvItem.context, 2)
        binding.rvItem.adapter = mouldAdapter
        viewModel.getMouldData(pageNow).observe(this) {
            // MouldVM posts a list on both success and failure, so the dialog is dismissed either
            // way.
            loadingDialog.dismiss()
            mCurItemSize = it.size
            dataList.clear()
            dataList.addAll(it)
            mouldAdapter.setList(dataList)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_mould
    }

    companion object {
        fun getInstance(): MouldFragment {
            return MouldFragment()
        }
    }
}
