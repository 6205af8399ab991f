/*
 * Lets the user lay text and image stickers over a background picture, pick background music, and
 * render the result as an MP4 through FFmpeg. initData builds the editing surface in one of two
 * ways: from an image downloaded with Glide from the "path" extra, or from a saved draft picked by
 * the "draft" index. It also sets up the music and wires the six-entry toolbar, while initListener
 * wires the text, colour, duration and export controls. All edits live in the OperateView built by
 * initOperateView, which must exist before any sticker is added; for drafts,
 * operateViewInitSuccess signals that moment. Export renders that view to PNG frames for FFmpeg,
 * and saveDraft serialises the same view into a BookData record through DataHelper.
 */
package com.raldetor.luping.book_video_detail

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.yanjingtp.utils.utils.ToastUtil
import cn.yanjingtp.utils.utils.copyFile
import cn.yanjingtp.utils.utils.getBitmapByView
import cn.yanjingtp.utils.utils.getScreenHeight
import cn.yanjingtp.utils.utils.getScreenWidth
import cn.yanjingtp.utils.utils.getString as getStringRes
import cn.yanjingtp.utils.utils.logE
import cn.yanjingtp.utils.utils.show
import cn.yanjingtp.utils.utils.showLong
import cn.yanjingtp.utils.widget.EditTextWithScrollView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.mobile.ffmpeg.util.FFmpegAsyncUtils
import com.mobile.ffmpeg.util.FFmpegExecuteCallback
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.raldetor.luping.GlideEngine
import com.raldetor.luping.R
import com.raldetor.luping.base.BaseActivity
import com.raldetor.luping.base.Cons
import com.raldetor.luping.bean.BookData
import com.raldetor.luping.bean.HomeItemBean
import com.raldetor.luping.databinding.ActivityBookVideoDetailBinding
import com.raldetor.luping.db.DataHelper
import com.raldetor.luping.audio_bg.AudioBgActivity
import com.raldetor.luping.ui.activity.WXLoginActivity
import com.raldetor.luping.utils.DialogUtil
import com.raldetor.luping.utils.FileUtils
import com.raldetor.luping.utils.delFile
import com.raldetor.luping.utils.saveBitmapToPath
import com.raldetor.luping.widget.add_text.OperateUtils
import com.raldetor.luping.widget.add_text.OperateView
import com.raldetor.luping.widget.add_text.TextObject
import com.raldetor.luping.widget.text_seek_bar.event.Event
import com.raldetor.luping.widget.text_seek_bar.listener.SeekBarViewOnChangeListener

import java.io.File
import java.io.FileInputStream

import permison.PermissonUtil
import permison.listener.PermissionListener

class BookVideoDetailActivity : BaseActivity<BookVideoDetailVM, ActivityBookVideoDetailBinding>() {
    /**
     * The text sticker that the colour panel and the text editor act on. It is null until addText
     * runs, and it is replaced by whatever OperateView reports on a single tap.
     */
    private var selectTextObject: TextObject? = null
    private lateinit var operateUtils: OperateUtils
    private lateinit var operateView: OperateView
    /**
     * Free exports left for a logged-in non-VIP user. It is re-read from countSp on every Done
     * click, with a default of 2.
     */
    private var testCount = 0
    /**
     * Launcher for the music picker; only a result with code 1005 changes the track.
     */
    private var mStartActivity: ActivityResultLauncher<Intent>? = null
    /**
     * File path of the background track. While it is empty, both the play button and export stop
     * with a prompt.
     */
    private var audioPath = ""

    /**
     * Video length in seconds. It drives both the number of copied frames and FFmpeg's -t limit,
     * and it changes only when the duration panel is committed.
     */
    private var duration = 15
    /**
     * One player serves every track: it is reset before each new source and released in onDestroy.
     */
    private val mediaPlayer = MediaPlayer()

    /**
     * Copywriting page to request. Refresh and search set it to 1, and load-more increments it.
     */
    private var pageNow: Int = 1
    /**
     * Assigned only when the screen opens from a draft, so reading it on the other path would
     * throw.
     */
    private lateinit var bookData: BookData

    private var searchKey = ""

    /**
     * Rows shown by the copywriting adapter. Refresh and search clear it, while load-more appends
     * to it.
     */
    private val dataList = arrayListOf<CopyWritingBean>()
    /**
     * Size of the last page received; a value below 20 is taken to mean there are no further
     * pages.
     */
    private var mCurItemSize = 0
    /**
     * Colour of the selected text when the colour panel opened. Both the panel's close button and
     * the first swatch restore it.
     */
    private var oldColor = 0

    /**
     * Draft id, empty for new work, so saveDraft generates one from the current time. A reopened
     * draft keeps its id, so its bitmap files are saved under the same names again.
     */
    private var bookId = ""


    override fun getContentViewId(): Int {
        return R.layout.activity_book_video_detail
    }

    override fun initData() {
        binding.vm = viewModel
        operateUtils = OperateUtils(this)
        // A true value from the view model opens the same dialog as the back key: confirming saves
        // a draft, and either answer finishes the screen.
        viewModel.backSuccess.observe(this) {
            if (it) {
                DialogUtil.showCustomDialog2(this, "是否保存") { state ->
                    if (state) {
                        saveDraft()
                    }
                    finish()
                }
            }
        }
        // Glide downloads the image to a file and hands its absolute path to initOperateView. On
        // failure only the loading dialog is dismissed and no editor view is built. Both callbacks
        // return false, so Glide's own handling still runs.
        intent.getStringExtra("path")?.let {
            if (it.isNotEmpty()) {
                loadingDialog.show()
                Glide.with(this)
                    .downloadOnly()
                    .load(it)
                    .addListener(object : RequestListener<File> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<File>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            loadingDialog.dismiss()
                            return false
                        }

                        override fun onResourceReady(
                            resource: File,
                            model: Any?,
                            target: Target<File>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            loadingDialog.dismiss()
                            initOperateView(resource.absolutePath, null)
                            return false
                        }
                    })
                    .preload()
            }
        }
        // Index into the JSON list returned by DataHelper.getBookData; the default of -1 means new
        // work.
        val draft = intent.getIntExtra("draft", -1)
        if (draft > -1) {
            bookData = Gson().fromJson(DataHelper.getBookData(this)[draft], BookData::class.java)
            // The background is passed as a decoded bitmap with an empty path, so initOperateView
            // posts operateViewInitSuccess and the saved stickers below get re-added.
            initOperateView("", BitmapFactory.decodeFile(bookData.bgBm))
            bookId = bookData.id
            // A draft saved without music falls back to the view model's default track, as new
            // work does; this needs write-storage permission first.
            if (bookData.bgMusic.isNullOrEmpty()) {
                PermissonUtil.checkPermission(
                    this@BookVideoDetailActivity,
                    object : PermissionListener {
                        override fun havePermission() {
                            viewModel.getBgMusic().observe(this@BookVideoDetailActivity) { music ->
                                audioPath = music
                                initPlayer(audioPath)
                            }
                        }

                        override fun requestPermissionFail() {
                            show(
                                getStringRes(R.string.no_default_mp3, this@BookVideoDetailActivity),
                                this@BookVideoDetailActivity
                            )
                        }

                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else {
                audioPath = bookData.bgMusic ?: ""
                initPlayer(audioPath)
            }
            // Stickers can only be re-added once OperateView exists, because addText and
            // initAddImg both call into it; this observer waits for the signal posted after the
            // view is built.
            operateViewInitSuccess.observe(this) {
                if (it) {
                    bookData.dataList.forEach {
                        // saveDraft writes an empty bitmap path for text items, whose content may
                        // be empty too. A non-empty path therefore marks an image, which is
                        // restored from its saved bitmap file.
                        if (it.srcBm.isEmpty()) {
                            addText(
                                it.content,
                                it.x,
                                it.y,
                                it.rotation,
                                it.scale
                            )
                        } else {
                            val bitmap = BitmapFactory.decodeFile(it.srcBm)
                            initAddImg(bitmap, it.x, it.y, it.rotation, it.scale)
                        }
                    }
                }
            }
        } else {
            // New work always starts with the view model's default track once storage permission
            // is granted.
            PermissonUtil.checkPermission(this@BookVideoDetailActivity, object : PermissionListener {
                override fun havePermission() {
                    viewModel.getBgMusic().observe(this@BookVideoDetailActivity) { music ->
                        audioPath = music
                        initPlayer(audioPath)
                    }
                }

                override fun requestPermissionFail() {
                    show(
                        getStringRes(R.string.no_default_mp3, this@BookVideoDetailActivity),
                        this@BookVideoDetailActivity
                    )
                }

            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // A result with code 1005 carries the chosen track in "path". initPlayer starts it, which
        // is why the icon switches to the stop image.
        mStartActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == 1005) {
                    audioPath = it.data?.getStringExtra("path")!!
                    initPlayer(audioPath)
                    binding.ivPlay.setImageResource(R.mipmap.icon_booklist_stop)
                }
            }
        // Six toolbar entries in a six-column grid fit on one row. The when branches below depend
        // on the order in which the items are added.
        val adapter = BookVideoDetailAdapter()
        binding.rvDeal.layoutManager = GridLayoutManager(this, 6)
        binding.rvDeal.adapter = adapter
        val itemList = arrayListOf<HomeItemBean>()
        itemList.add(HomeItemBean(R.mipmap.icon_booklist_01, getStringRes(R.string.word, this)))
        itemList.add(HomeItemBean(R.mipmap.icon_booklist_02, getStringRes(R.string.color, this)))
        itemList.add(HomeItemBean(R.mipmap.icon_booklist_03, getStringRes(R.string.music, this)))
        itemList.add(HomeItemBean(R.mipmap.icon_booklist_04, getStringRes(R.string.bg, this)))
        itemList.add(HomeItemBean(R.mipmap.icon_booklist_05, getStringRes(R.string.sticker, this)))
        itemList.add(HomeItemBean(R.mipmap.icon_booklist_06, getStringRes(R.string.duration, this)))
        adapter.setList(itemList)
        adapter.setOnItemClickListener { _, _, position ->
            when (position) {
                // Opens the text panel in typing mode with an empty editor and adds a placeholder
                // sticker at half the screen width and a third of the height. For example, on a
                // 1080x2340 screen it lands at (540, 780).
                0 -> {
                    viewModel.showText.value = View.VISIBLE
                    binding.layoutText.findViewById<NestedScrollView>(R.id.scrollView).visibility =
                        View.VISIBLE
                    binding.layoutText.findViewById<ConstraintLayout>(R.id.cl).visibility =
                        View.GONE
                    binding.layoutText.findViewById<EditTextWithScrollView>(R.id.etInfo)
                        .setText("")
                    binding.layoutText.findViewById<TextView>(R.id.tvText).setTextColor(
                        binding.layoutText.context.resources.getColor(R.color.colorTextMain2)
                    )
                    binding.layoutText.findViewById<TextView>(R.id.tvCopyWriting).setTextColor(
                        binding.layoutText.context.resources.getColor(R.color.colorTextMain5)
                    )
                    addText(
                        "",
                        getScreenWidth(this) / 2,
                        getScreenHeight(this) / 3
                    )
                }
                // Colours apply only to a selected text sticker; its current colour is kept so the
                // panel can revert it.
                1 -> {
                    if (selectTextObject == null) {
                        show(
                            getStringRes(R.string.select_text, this),
                            this@BookVideoDetailActivity
                        )
                    } else {
                        viewModel.showColor.value = View.VISIBLE
                        oldColor = selectTextObject!!.color
                    }
                }
                2 -> {
                    mStartActivity?.launch(Intent(this, AudioBgActivity::class.java))
                }
                // Entry 3 replaces the background and entry 4 adds an image sticker; both open a
                // single-image gallery after read-storage permission is granted.
                3 -> {
                    PermissonUtil.checkPermission(
                        this@BookVideoDetailActivity,
                        object : PermissionListener {
                            override fun havePermission() {
                                PictureSelector.create(this@BookVideoDetailActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .selectionMode(PictureConfig.SINGLE)
                                    .maxSelectNum(1)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .isCompress(true)
                                    .isPreviewImage(true)
                                    .isCamera(false)
                                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                                        override fun onResult(result: MutableList<LocalMedia>) {
                                            // Below API 29 the plain path is used. From API 29 on,
                                            // androidQToPath is used when present and realPath
                                            // otherwise; single selection means only result[0]
                                            // exists.
                                            val path = if (Build.VERSION.SDK_INT < 29) {
                                                result[0].path
                                            } else {
                                                if (result[0].androidQToPath == null)
                                                    result[0].realPath
                                                else
                                                    result[0].androidQToPath
                                            }
                                            changeBg(path)

                                        }

                                        override fun onCancel() {
                                        }

                                    })
                            }

                            override fun requestPermissionFail() {
                                showLong("需要存储权限才能选择图片", this@BookVideoDetailActivity)
                            }

                        },
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
                4 -> {
                    PermissonUtil.checkPermission(
                        this@BookVideoDetailActivity,
                        object : PermissionListener {
                            override fun havePermission() {
                                PictureSelector.create(this@BookVideoDetailActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .selectionMode(PictureConfig.SINGLE)
                                    .maxSelectNum(1)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .isCompress(true)
                                    .isPreviewImage(true)
                                    .isCamera(false)
                                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                                        override fun onResult(result: MutableList<LocalMedia>) {
                                            val path = if (Build.VERSION.SDK_INT < 29) {
                                                result[0].path
                                            } else {
                                                if (result[0].androidQToPath == null)
                                                    result[0].realPath
                                                else
                                                    result[0].androidQToPath
                                            }
                                            // The public initAddImg overload places the new image
                                            // using the fixed arguments 5, 150 and 100 passed to
                                            // getImageObject.
                                            initAddImg(path)
                                        }

                                        override fun onCancel() {
                                        }

                                    })
                            }

                            override fun requestPermissionFail() {
                                showLong("需要存储权限才能选择图片", this@BookVideoDetailActivity)
                            }

                        },
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
                // Opens the duration panel with its label showing the committed duration, not any
                // value left on the slider.
                5 -> {
                    viewModel.showDuration.value = View.VISIBLE
                    findViewById<TextView>(R.id.tvDuration).text = String.format(
                        getStringRes(R.string.music_duration_select, this),
                        duration
                    )

                }
            }
        }
        initColor()
        initDuration()

    }

    override fun initListener() {
        // A user who is not logged in goes to the login screen. A non-VIP user spends one free
        // export per click and sees the paywall dialog at zero, so with the default of 2 the third
        // click shows the dialog. A VIP exports without being counted.
        binding.llDone.setOnClickListener {
            testCount = countSp.getInt(Cons.BOOK_VIDEO_COUNT, 2)
            if (!isLogin) {
                startActivity(Intent(this, WXLoginActivity::class.java))
            } else if (!isVip) {
                if (testCount > 0) {
                    countSp.edit().putInt(Cons.BOOK_VIDEO_COUNT, testCount - 1).apply()
                    saveVideo()
                } else {
                    //会员收费弹窗
                    DialogUtil.showTestOver(this, isLogin)
                }
            } else {
                saveVideo()
            }
        }
        // Each of the three panels hides the toolbar while it is visible or unset, and shows it
        // again only when set to GONE.
        viewModel.showDuration.observe(this) {
            if (it == null || it != View.GONE) {
                viewModel.showRv.value = View.GONE
            } else {
                viewModel.showRv.value = View.VISIBLE
            }
        }
        viewModel.showColor.observe(this) {
            if (it == null || it != View.GONE) {
                viewModel.showRv.value = View.GONE
            } else {
                viewModel.showRv.value = View.VISIBLE
            }
        }
        viewModel.showText.observe(this) {
            if (it == null || it != View.GONE) {
                viewModel.showRv.value = View.GONE
            } else {
                viewModel.showRv.value = View.VISIBLE
            }
        }
        // Toggles playback and keeps the icon in step. After pausing, play() resumes from the same
        // position.
        binding.ivPlay.setOnClickListener {
            if (audioPath.isEmpty()) {
                show("请先选择背景音乐", this)
                return@setOnClickListener
            }
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
                binding.ivPlay.setImageResource(R.mipmap.icon_booklist_play)
            } else {
                play()
                binding.ivPlay.setImageResource(R.mipmap.icon_booklist_stop)
            }
        }
        //editText
        // last text typed in the editor or picked from the copywriting list
        var selectText = ""
        binding.layoutText.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            viewModel.showText.value = View.GONE
        }
        // In typing mode the editor text is used. In copywriting mode the text last tapped in the
        // list is used instead, and it stays empty if nothing was tapped. The result is written
        // into the selected sticker and committed before the view is redrawn.
        binding.layoutText.findViewById<ImageView>(R.id.ivCommit).setOnClickListener {
            viewModel.showText.value = View.GONE
            if (binding.layoutText.findViewById<NestedScrollView>(R.id.scrollView).visibility == View.VISIBLE) {
                selectText = binding.layoutText.findViewById<EditTextWithScrollView>(R.id.etInfo).text.toString()
            }
            selectTextObject!!.text = selectText
            selectTextObject!!.commit()
            operateView.invalidate()
        }
        // Switches the panel to typing mode: the editor is shown, the list is hidden, and the two
        // tab colours swap.
        binding.layoutText.findViewById<TextView>(R.id.tvText).setOnClickListener {
            binding.layoutText.findViewById<NestedScrollView>(R.id.scrollView).visibility =
                View.VISIBLE
            binding.layoutText.findViewById<ConstraintLayout>(R.id.cl).visibility = View.GONE
            binding.layoutText.findViewById<TextView>(R.id.tvText).setTextColor(
                binding.layoutText.context.resources.getColor(R.color.colorTextMain2)
            )
            binding.layoutText.findViewById<TextView>(R.id.tvCopyWriting).setTextColor(
                binding.layoutText.context.resources.getColor(R.color.colorTextMain5)
            )
        }
        // Switches to copywriting mode, the mirror of the handler above.
        binding.layoutText.findViewById<TextView>(R.id.tvCopyWriting).setOnClickListener {
            binding.layoutText.findViewById<NestedScrollView>(R.id.scrollView).visibility =
                View.GONE
            binding.layoutText.findViewById<ConstraintLayout>(R.id.cl).visibility = View.VISIBLE
            binding.layoutText.findViewById<TextView>(R.id.tvText).setTextColor(
                binding.layoutText.context.resources.getColor(R.color.colorTextMain5)
            )
            binding.layoutText.findViewById<TextView>(R.id.tvCopyWriting).setTextColor(
                binding.layoutText.context.resources.getColor(R.color.colorTextMain2)
            )
        }
        binding.layoutText.findViewById<RecyclerView>(R.id.rvItem).layoutManager =
            LinearLayoutManager(this)
        val bookCopyWritingAdapter = BookCopyWritingAdapter()
        binding.layoutText.findViewById<RecyclerView>(R.id.rvItem).adapter = bookCopyWritingAdapter
        // The first page loads with an empty search key when the listeners are wired.
        viewModel.getContent(pageNow, searchKey).observe(this) { listBean ->
            dataList.clear()
            listBean.forEach {
                dataList.add(CopyWritingBean(it.content, false))
            }
            mCurItemSize = listBean.size
            bookCopyWritingAdapter.setList(dataList)
        }
        // Keeps a single selection: only the tapped row is marked, and its text becomes the one
        // used on commit.
        bookCopyWritingAdapter.setOnItemClickListener { _, _, position ->
            selectText = dataList[position].msg
            dataList.forEachIndexed { index, bean ->
                bean.select = index == position
            }
            bookCopyWritingAdapter.notifyDataSetChanged()
        }
        binding.layoutText.findViewById<SmartRefreshLayout>(R.id.srLayout)
            .setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
                // A refresh goes back to page 1 with the current search key and replaces the list.
                override fun onRefresh(refreshlayout: RefreshLayout) {
                    pageNow = 1
                    viewModel.getContent(pageNow, searchKey).observe(this@BookVideoDetailActivity) { listBean ->
                        dataList.clear()
                        listBean.forEach {
                            dataList.add(CopyWritingBean(it.content, false))
                        }
                        mCurItemSize = listBean.size
                        bookCopyWritingAdapter.setList(dataList)
                        binding.layoutText.findViewById<SmartRefreshLayout>(R.id.srLayout)
                            .finishRefresh()
                    }
                }

                // With full pages of 20, load-more asks for the next page and appends to it. For
                // example, 20 rows ask for page 2, while a last page of 13 only shows the
                // no-more-data message.
                override fun onLoadmore(refreshlayout: RefreshLayout) {
                    if (mCurItemSize < 20) {
                        show(
                            getStringRes(R.string.no_more_data, this@BookVideoDetailActivity),
                            this@BookVideoDetailActivity
                        )
                        binding.layoutText.findViewById<SmartRefreshLayout>(R.id.srLayout)
                            .finishLoadmore()
                    } else {
                        pageNow += 1
                        viewModel.getContent(pageNow, searchKey)
                            .observe(this@BookVideoDetailActivity) { listBean ->
                                listBean.forEach {
                                    dataList.add(CopyWritingBean(it.content, false))
                                }
                                mCurItemSize = listBean.size
                                bookCopyWritingAdapter.setList(dataList)
                                binding.layoutText.findViewById<SmartRefreshLayout>(R.id.srLayout)
                                    .finishLoadmore()
                            }
                    }
                }
            })
        // A search restarts paging at 1 with the typed key and replaces the list.
        binding.layoutText.findViewById<TextView>(R.id.tvSearch).setOnClickListener {
            searchKey = binding.layoutText.findViewById<EditText>(R.id.etSearch).text.toString()
            pageNow = 1
            viewModel.getContent(pageNow, searchKey).observe(this) { listBean ->
                dataList.clear()
                listBean.forEach {
                    dataList.add(CopyWritingBean(it.content, false))
                }
                mCurItemSize = listBean.size
                bookCopyWritingAdapter.setList(dataList)
            }
        }
    }

    /**
     * Export path: one snapshot of the editing view is copied into numbered PNG frames, and
     * toVideo then merges them with the music.
     */
    private fun saveVideo() {
        if (audioPath.isEmpty()) {
            show("请先选择背景音乐", this)
            return
        }
        loadingDialog.show()
        // The folder is emptied first so that frames from a longer earlier export cannot join the
        // new sequence.
        delFile(getExternalFilesDir("bookVideo").toString())
        operateView.apply {
            save()
            val bm = getBitmapByView(this)!!
            val file = saveBitmapToPath(this@BookVideoDetailActivity, bm, "bookVideo", "bookVideo")!!
            val path = file.path
            // Writes duration*2+1 frames. For 15 s that means indices 0..30, named
            // bookVideo0000.png to bookVideo0030.png; at 2 fps those frames cover 15.5 s, and -t
            // trims the video to 15 s.
            for (index in 0..(duration * 2)) {
                copyFile(
                    path,
                    getExternalFilesDir("bookVideo").toString() + "/bookVideo" + String.format(
                        "%04d",
                        index
                    ) + ".png"
                )
            }
            // The literal %04d is FFmpeg's image2 sequence pattern matching the names above. An
            // fps of "2" matches the two frames written per second.
            toVideo(
                getExternalFilesDir("bookVideo").toString() + "/bookVideo" + "%04d" + ".png",
                "2"
            )
        }
    }

    /**
     * The slider value is held in tmpDuration and used directly as seconds; it reaches duration
     * only on commit, and closing the panel puts the slider back to the committed value.
     */
    private fun initDuration() {
        var tmpDuration = duration
        binding.layoutDuration.sbPosition.setPercent(
            duration,
            "${duration}s"
        )
        binding.layoutDuration.sbPosition.addOnChangeListener(object : SeekBarViewOnChangeListener {
            override fun touch(percent: Float, eventType: Event) {
                tmpDuration = percent.toInt()
                binding.layoutDuration.sbPosition.setPercent(
                    tmpDuration,
                    "${tmpDuration}s"
                )
                binding.layoutDuration.tvDuration.text = String.format(
                    getStringRes(R.string.music_duration_select, this@BookVideoDetailActivity),
                    tmpDuration
                )
            }

        })
        binding.layoutDuration.ivClose.setOnClickListener {
            viewModel.showDuration.value = View.GONE
            tmpDuration = duration
            binding.layoutDuration.sbPosition.setPercent(duration, "${duration}s")
        }
        binding.layoutDuration.ivCommit.setOnClickListener {
            viewModel.showDuration.value = View.GONE
            duration = tmpDuration
        }
    }

    /**
     * The swatch list starts with a "-1" entry at position 0 meaning the original colour. Any
     * later position maps one step back into Cons.colorList, so position 3 uses colorList[2].
     * Picks apply live to the selected text, close reverts them, and commit keeps the last pick.
     */
    private fun initColor() {
        binding.layoutColor.rvColor.layoutManager = GridLayoutManager(this, 6)
        val colorAdapter = BgColorAdapter()
        binding.layoutColor.rvColor.adapter = colorAdapter
        val data = arrayListOf<String>()
        data.add("-1")
        data.addAll(Cons.colorList)
        colorAdapter.setList(data)
        colorAdapter.setOnItemClickListener { _, _, position ->
            selectTextObject?.apply {
                color = if (position == 0) oldColor else Color.parseColor(Cons.colorList[position - 1])
                commit()
                operateView.invalidate()
            }
        }
        binding.layoutColor.ivClose.setOnClickListener {
            selectTextObject!!.color = oldColor
            selectTextObject!!.commit()
            operateView.invalidate()
            viewModel.showColor.value = View.GONE
        }
        binding.layoutColor.ivCommit.setOnClickListener {
            viewModel.showColor.value = View.GONE
        }
    }

    /**
     * Set true only when the editing view was built from a bitmap, which is the draft path.
     */
    private val operateViewInitSuccess = MutableLiveData<Boolean>()
    /**
     * The post delays building until llImgText has been measured, so OperateView receives the
     * container's real width and height. Any earlier child of the container is removed before the
     * new view is added.
     */
    private fun initOperateView(path: String, bitmap: Bitmap?) {
        binding.llImgText.post {
            val bm = if (path.isNotEmpty()) BitmapFactory.decodeFile(path) else bitmap
            operateView = OperateView(this, bm, binding.llImgText.width, binding.llImgText.height)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            operateView.layoutParams = params
            operateView.setMultiAdd(true)
            binding.llImgText.removeAllViews()
            binding.llImgText.addView(operateView)
            if (bitmap != null) {
                operateViewInitSuccess.postValue(true)
            }
        }

    }

    /**
     * Swaps only the background bitmap; stickers keep their places.
     */
    fun changeBg(path: String) {
        operateView.bgBmp = BitmapFactory.decodeFile(path)
        operateView.invalidate()
    }

    fun initAddImg(path: String) {
        val bm = BitmapFactory.decodeFile(path)
        val item =
            operateUtils.getImageObject(bm, operateView, 5, 150, 100)
        operateView.addItem(item)
    }

    /**
     * Used when restoring draft images from their saved bitmap files.
     */
    private fun initAddImg(bm: Bitmap, x: Int, y: Int, rotation: Float, scale: Float) {
        // The image object is centred on the saved x and y (quadrant 1), and its rotation and
        // scale are copied from the saved data.
        val item = operateUtils.getImageObject(bm, operateView, 1, x, y)
        item.rotation = rotation
        item.scale = scale
        operateView.addItem(item)
    }

    /**
     * Empty content shows the R.string.edit placeholder, and the wrap width is 70% of the screen,
     * for example 756 px on a 1080 px screen. Rotation and scale default to 0 and 1 for new text
     * and take saved values for drafts. A failure in addItem is only logged, and the item still
     * becomes the selection.
     */
    private fun addText(content: String, x: Int, y: Int, rotation: Float = 0f, scale: Float = 1f) {
        val item = operateUtils.getTextObject(
            if (content.isEmpty()) getStringRes(R.string.edit, this) else content,
            x, y,
            (getScreenWidth(this) * 0.7).toInt()
        )
        item.rotation = rotation
        item.scale = scale
        item.commit()

        try {
            operateView.addItem(item)
        } catch (e: Exception) {
            logE(e.message)
        }
        selectTextObject = item
        // Each added text registers these taps on OperateView again. A double tap opens the text
        // panel in typing mode prefilled with the selected sticker's text, and a single tap
        // changes the selection.
        operateView.setOnDoubleListener {
            viewModel.showText.value = View.VISIBLE
            binding.layoutText.findViewById<NestedScrollView>(R.id.scrollView).visibility =
                View.VISIBLE
            binding.layoutText.findViewById<ConstraintLayout>(R.id.cl).visibility =
                View.GONE
            binding.layoutText.findViewById<TextView>(R.id.tvText).setTextColor(
                binding.layoutText.context.resources.getColor(R.color.colorTextMain2)
            )
            binding.layoutText.findViewById<TextView>(R.id.tvCopyWriting).setTextColor(
                binding.layoutText.context.resources.getColor(R.color.colorTextMain5)
            )
            binding.layoutText.findViewById<EditTextWithScrollView>(R.id.etInfo)
                .setText(selectTextObject?.text?.toString())
        }
        operateView.setOnSingleListener {
            selectTextObject = it
        }
    }

    /**
     * The PNG sequence is read at the given frame rate, and the music file is looped without end
     * by -stream_loop -1, so -t alone sets the length. The pad filter rounds width and height up
     * to even values, for example 721x1280 becomes 722x1280, since yuv420p output from libx264
     * needs even sizes. The output file is named with the current milliseconds and handed to
     * FileUtils.saveVideo on success.
     */
    private fun toVideo(imgPath: String, fps: String) {
        val out_put_path = Environment.getExternalStorageDirectory().path + "/DCIM/" + System.currentTimeMillis() + ".mp4"
        val command = arrayOf(
            "-f",
            "image2",
            "-r",
            fps,
            "-i",
            imgPath,
            "-stream_loop",
            "-1",
            "-i",
            audioPath,
            "-pix_fmt",
            "yuv420p",
            "-c:v",
            "libx264",
            "-vf",
            "pad=ceil(iw/2)*2:ceil(ih/2)*2",
            "-t",
            duration.toString(),
            out_put_path
        )
        val executeAsyncUtils = FFmpegAsyncUtils()
        executeAsyncUtils.callback = object : FFmpegExecuteCallback {
            override fun onFFmpegStart() {
            }

            override fun onFFmpegSucceed(executeOutput: String?) {
                loadingDialog.dismiss()
                FileUtils.saveVideo(this@BookVideoDetailActivity, File(out_put_path))
            }

            override fun onFFmpegFailed(executeOutput: String?) {
                loadingDialog.dismiss()
                show(
                    getStringRes(R.string.merge_fail, this@BookVideoDetailActivity),
                    this@BookVideoDetailActivity
                )

            }

            override fun onFFmpegProgress(progress: Int) {
                logE(progress)
            }

            override fun onFFmpegCancel() {
            }
        }
        executeAsyncUtils.execute(command)
    }

    /**
     * A blank or missing path only shows a toast and leaves the player as it was. Otherwise the
     * player is reset, given the file's descriptor, prepared synchronously and started.
     */
    private fun initPlayer(path: String) {
        if (path.isBlank()) {
            ToastUtil.showLong(this, "暂未发现可播放音频，请先选择背景音乐")
            return
        }
        val file = File(path)
        if (!file.exists()) {
            ToastUtil.showLong(this, "该文件不存在，请确认是否已删除")
            return
        }
        // Reset returns the player to idle, which is the only state that accepts a new data
        // source.
        mediaPlayer.reset()
        val fis = FileInputStream(file)
        mediaPlayer.setDataSource(fis.fd)
        // A track that fails to prepare is dropped: the player goes back to idle and is not
        // started.
        try {
            mediaPlayer.prepare()
        } catch (e: Exception) {
            mediaPlayer.reset()
            fis.close()
            return
        }
        fis.close()
        play()
    }

    /**
     * Starts only when not already playing, and turns on looping so the track repeats while
     * editing.
     */
    private fun play() {
        if (!mediaPlayer.isPlaying) {
            mediaPlayer.start()
            mediaPlayer.isLooping = true
        }
    }

    /**
     * onPause stops the player, and a stopped MediaPlayer cannot start without being prepared
     * again, so the track is reloaded here and starts from the beginning.
     */
    override fun onResume() {
        super.onResume()
        if (!audioPath.isEmpty()) {
            initPlayer(audioPath)
        }
    }

    override fun onPause() {
        super.onPause()
        if (mediaPlayer.isPlaying) mediaPlayer.stop()
    }

    /**
     * The player is released here and never used again for this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.stop()
        mediaPlayer.release()
    }

    /**
     * Back is consumed so that the dialog decides between saving a draft and leaving; either
     * answer finishes the screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogUtil.showCustomDialog2(this, "是否保存") { state ->
                if (state) {
                    saveDraft()
                }
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Text stickers are stored with their text and an empty bitmap path. Every other object gets
     * its bitmap saved as id_index in bookVideoDraft, so with id 42 the sticker at index 3 becomes
     * 42_3. Positions, rotations and scales are stored for both.
     */
    fun saveDraft() {
        operateView.apply {
            save()
            val list = arrayListOf<BookData.Data>()
            val id = if (bookId.isNotEmpty()) bookId else System.currentTimeMillis().toString()
            allObject.forEachIndexed { index, baseObject ->
                (if (baseObject is TextObject) {
                    val content = baseObject.text
                    val x = baseObject.position.x
                    val y = baseObject.position.y
                    val rotation = baseObject.rotation
                    val scale = baseObject.scale
                    BookData.Data(content, "", x, y, rotation, scale)
                } else {
                    val bmPath = saveBitmapToPath(
                        this@BookVideoDetailActivity,
                        baseObject.srcBm,
                        "" + id + "_" + index,
                        "bookVideoDraft"
                    )!!.path
                    val x = baseObject.position.x
                    val y = baseObject.position.y
                    val rotation = baseObject.rotation
                    val scale = baseObject.scale
                    BookData.Data("", bmPath, x, y, rotation, scale)
                }).apply { list.add(this) }
            }
            // A snapshot of the whole container (id_draft) and the background bitmap (id_bgBmp)
            // are saved as well. The record then carries the id, userAccount, both paths,
            // audioPath and the sticker list.
            val bm =
                getBitmapByView(binding.llImgText)!!
            val bmPath = saveBitmapToPath(this@BookVideoDetailActivity, bm, "$id" + "_draft", "bookVideoDraft")!!.path
            val bgBm = saveBitmapToPath(this@BookVideoDetailActivity, operateView.bgBmp, "$id" + "_bgBmp", "bookVideoDraft")!!.path
            DataHelper.putBookData(this@BookVideoDetailActivity, BookData(id, userAccount, bmPath, bgBm, audioPath, list))
        }
    }

}
