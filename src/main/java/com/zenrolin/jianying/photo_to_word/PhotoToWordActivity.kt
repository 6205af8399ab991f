/*
 * Turns a picked image into editable text and saves it as a script. Tapping import opens a
 * single-image gallery picker with cropping, and the chosen path goes to getAuth. getAuth fetches
 * a token with the keys in Cons, then accurateBasic sends the image with that token and writes the
 * recognised text into viewModel.msg. Any change to msg restyles the buttons for a repeat import.
 * Copy and translate read the text field, while save stores a ScriptBean built from msg through
 * DataHelper, returns result 1001 and finishes.
 */
package com.zenrolin.jianying.photo_to_word

import android.graphics.Color
import android.os.Build
import android.text.TextUtils

import androidx.lifecycle.Observer

import cn.yanjingtp.utils.utils.ToastUtil
import cn.yanjingtp.utils.utils.getString
import cn.yanjingtp.utils.utils.show
import cn.yanjingtp.utils.utils.showLong

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.selsaria.tici.photo_to_word.PhotoToWordVM
import com.selsaria.tici.widget.LoadingDialog
import com.raldetor.luping.GlideEngine
import com.raldetor.luping.R
import com.raldetor.luping.base.BaseActivity
import com.raldetor.luping.base.Cons
import com.raldetor.luping.bean.ScriptBean
import com.raldetor.luping.databinding.ActivityPhotoToWordBinding
import com.raldetor.luping.db.DataHelper
import com.raldetor.luping.utils.DialogUtil
import com.raldetor.luping.utils.TimeUtils
import com.raldetor.luping.utils.copyContentToClipboard

class PhotoToWordActivity : BaseActivity<PhotoToWordVM, ActivityPhotoToWordBinding>() {
    private lateinit var loadingDialog2: LoadingDialog
    /**
     * Language codes in the same order as transNameList: the list dialog passes back the tapped
     * row index, which is used to index this list, so the two lists must stay aligned (zh first,
     * en second).
     */
    private val transToList = mutableListOf("zh","en")
    private lateinit var transNameList: List<String>


    override fun getContentViewId(): Int {
        return R.layout.activity_photo_to_word
    }

    override fun initData() {
        binding.vm = viewModel
        loadingDialog2 = LoadingDialog(this, getString(R.string.loading_tips2, this))

        // An id of 0 means a new script, and save then creates an id from the current time.
        val id = intent.getLongExtra("id",0L)
        viewModel.id.value = id
        transNameList = mutableListOf(getString(R.string.trans_to_zh,this),
            getString(R.string.trans_to_en,this))

        viewModel.backSuccess.observe(this@PhotoToWordActivity,object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                if (t){
                    finish()
                }
            }

        })
        // The emitted value is ignored, so every msg update switches the buttons to the re-import
        // style.
        viewModel.msg.observe(this){
            binding.tvSave.setBackgroundResource(R.drawable.shape_btn_bg_red)
            binding.tvInput.setBackgroundResource(R.drawable.shape_bg_white_red_5)
            binding.tvInput.text = "再次导入"
            binding.tvInput.setTextColor(Color.parseColor("#FF1A6D"))
        }
    }

    override fun initListener() {
        binding.tvInput.setOnClickListener {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isPreviewImage(true)
                .isCamera(false)
                .isEnableCrop(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .rotateEnabled(true)
                .isDragFrame(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>) {
                        // Before Android Q the plain path is used; from Q on, androidQToPath is
                        // used when the picker supplies it, otherwise realPath. The code reads
                        // result[0], so it expects at least one item.
                        val path: String = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            result[0].path
                        } else {
                            if (result[0].androidQToPath == null) {
                                result[0].realPath
                            } else {
                                result[0].androidQToPath
                            }
                        }
                        getAuth(path)
                    }

                    override fun onCancel() {}
                })
        }
        binding.tvCopy.setOnClickListener {
            // Copying is refused when the field is blank; otherwise the text goes to the clipboard
            // with the translation result on the next line.
            if (binding.etInfo.text.toString().isBlank()){
                showLong(getString(R.string.video_copy_error,this),this)
                return@setOnClickListener
            }
            copyContentToClipboard(this,binding.etInfo.text.toString() +"\n"+ viewModel.transResult.value)
        }
        binding.tvTrans.setOnClickListener {
            DialogUtil.showListDialog(this,transNameList){
                // Only a completely empty field is refused here; the chosen index selects the
                // target code from transToList.
                if (binding.etInfo.text.toString().isEmpty()){
                    ToastUtil.showLong(this,"暂无文本可翻译")
                    return@showListDialog
                }
                val content = binding.etInfo.text.toString()
                viewModel.trans(content,loadingDialog2,transToList[it])
            }
        }
        binding.tvSave.setOnClickListener {
            DialogUtil.setCustomTitleDialog(this,"保存台本","请输入标题",{title->
                val scriptId = if (viewModel.id.value == 0L){
                    System.currentTimeMillis()
                }else{
                    viewModel.id.value
                }
                // With nothing recognised or typed yet the script is saved empty; the length
                // string is the character count of the text.
                val scriptBean = ScriptBean(scriptId,userAccount,"",title,viewModel.msg.value.orEmpty(),""+viewModel.msg.value.orEmpty().length,TimeUtils.getTime(scriptId),1)
                DataHelper.putScriptData(this,scriptBean)
                show(getString(R.string.save_success,this),this)
                // Result code 1001 tells the calling screen that a script was saved.
                setResult(1001)
                finish()
            })
        }
    }
    /**
     * The loading dialog stays up through the token request and the recognition request, and only
     * the recognition callback dismisses it.
     */
    fun getAuth(filePath:String){
        loadingDialog2.show()
        viewModel.getAuth(Cons.baiduOcrAPPKEY, Cons.baiduOcrSECRET).observe(
            this
        ) { token ->
            accurateBasic(filePath,token)
        }
    }

    /**
     * When the result is empty, an error toast is shown and msg is left unchanged, so the buttons
     * keep their current style.
     */
    private fun accurateBasic(filePath:String,token:String) {
        viewModel.accurateBasic(filePath, token).observe(this){
            loadingDialog2.dismiss()
            if (TextUtils.isEmpty(it)){
                show(getString(R.string.photo_to_word_error,this),this)
            }else{
                viewModel.msg.value = it
            }
        }
    }


}
