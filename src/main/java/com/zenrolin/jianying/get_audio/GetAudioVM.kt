/*
 * Backs an audio result screen, where audioPath holds a local file path that both share and save
 * read and require to be set, and backSuccess tells the view to close. share wraps that file in a
 * FileProvider URI and opens a send chooser typed as audio. save copies it under the public Music
 * directory into a folder named after the app, picking a file name that does not collide.
 */
package com.zenrolin.jianying.get_audio

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.View

import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData

import cn.hutool.core.io.FileUtil
import cn.yanjingtp.utils.utils.getAppName
import cn.yanjingtp.utils.utils.getString
import cn.yanjingtp.utils.utils.show

import com.raldetor.luping.R
import com.raldetor.luping.base.BaseVM
import com.raldetor.luping.utils.copyFile
import com.raldetor.luping.utils.isExists

import java.io.File

class GetAudioVM(app: Application) : BaseVM(app) {
    val audioPath: MutableLiveData<String> = MutableLiveData()
    var backSuccess: MutableLiveData<Boolean> = MutableLiveData()

    fun ivBack(view: View) {
        backSuccess.value = true
    }

    fun share(context: Context) {
        // The FileProvider authority is the package name, so a provider with that authority must
        // be declared; audioPath must be non-null or the !! throws.
        val uri =  FileProvider.getUriForFile(context, context.packageName, File(audioPath.value!!))
        val shareIntent =  Intent()
        shareIntent.action =  Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM,uri)
        shareIntent.type = "audio/*"
        context.startActivity(Intent.createChooser(shareIntent,"分享到"))
    }

    fun save(name:String){
        var baseName = name
        val appName = getAppName(mApp,mApp.packageName)
        val suffix = FileUtil.getSuffix(audioPath.value)
        var savePath: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).toString() + "/" + appName
        if (!isExists(savePath)) {
            File(savePath).mkdirs()
        }
        // Checked again because mkdirs can fail; the file then goes straight into the Music
        // directory.
        if (!isExists(savePath)) {
            savePath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MUSIC).path
        }
        // Append "(1)" until the target file name is free
        var newName:String = baseName+"."+suffix
        // The suffix is stacked, not counted: with song.mp3 taken, the next try is song(1).mp3,
        // then song(1)(1).mp3.
        while (isExists(savePath+"/"+newName)){
            baseName += "(1)"
            newName = baseName+"."+suffix
        }
        // On success the toast shows the full destination path.
        if (copyFile(mApp, audioPath.value!!, "$savePath/$newName")) {
            val content = "${getString(R.string.save_success, mApp)}\n$savePath/$newName"
            show(content, mApp)
        } else {
            val content = getString(R.string.save_fail, mApp)
            show(content, mApp)
        }
    }
}
