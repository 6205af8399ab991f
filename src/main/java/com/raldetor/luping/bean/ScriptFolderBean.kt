package com.raldetor.luping.bean

/**
 * One row of the script picker: a script (folder false) or a folder, with the row id.
 */
data class ScriptFolderBean(var title: String?, var folder: Boolean, var id: Long?)
