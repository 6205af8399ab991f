package com.raldetor.luping.bean

/**
 * A script folder row of the folderData table.
 */
data class FolderBean(
    var id: Long?,
    var account: String?,
    var folder: String?,
    var time: String?,
    var state: Int
)
