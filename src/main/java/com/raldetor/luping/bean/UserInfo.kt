package com.raldetor.luping.bean

/**
 * The signed-in user, stored as JSON under Cons.USER_INFO; account is the key of the user's data.
 */
data class UserInfo(
    var account: String,
    var nickName: String?,
    var headImg: String?
)
