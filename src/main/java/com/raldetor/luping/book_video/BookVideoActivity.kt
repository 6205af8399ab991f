/*
 * Shows a two-tab screen with the template list on the first page and the draft list on the
 * second, each in its own fragment inside a ViewPager. Closing is driven through the view model:
 * the back control sets backSuccess, and the observer here finishes the activity. The edit label
 * tvEdit appears only on the draft page, and the VIP entry opens either the VIP screen or the
 * login screen.
 */
package com.raldetor.luping.book_video

import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.yanjingtp.utils.utils.getString as getStringRes

import com.raldetor.luping.R
import com.raldetor.luping.base.BaseActivity
import com.raldetor.luping.book_video.fragment.DraftFragment
import com.raldetor.luping.book_video.fragment.MouldFragment
import com.raldetor.luping.databinding.ActivityBookVideoBinding
import com.raldetor.luping.ui.activity.WXLoginActivity
import com.raldetor.luping.vip.VipActivity

class BookVideoActivity : BaseActivity<BookVideoVM, ActivityBookVideoBinding>() {
    override fun initData() {
        binding.vm = viewModel
        viewModel.backSuccess.observe(this) {
            if (it) finish()

        }
        // The titles are matched to fragments by index, so this array and the fragments list below
        // must stay in the same order.
        val tab = arrayOf(getStringRes(R.string.mould, this), getStringRes(R.string.draft, this))
        val fragments = ArrayList<Fragment>()
        fragments.add(MouldFragment.getInstance())
        fragments.add(DraftFragment.getInstance())
        binding.stLayout.setViewPager(binding.viewPager, tab, this, fragments)
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    // The edit toggle only acts on drafts, so it is hidden on the template page at
                    // index 0 and shown on the draft page at index 1.
                    0 -> binding.tvEdit.visibility = View.GONE
                    1 -> binding.tvEdit.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun initListener() {
        binding.clVip.setOnClickListener {
            // Users who are not logged in go to the login screen instead of the VIP screen.
            if (isLogin) {
                startActivity(Intent(this, VipActivity::class.java))
            } else {
                startActivity(Intent(this, WXLoginActivity::class.java))
            }
        }
    }

    override fun getContentViewId() = R.layout.activity_book_video
}
