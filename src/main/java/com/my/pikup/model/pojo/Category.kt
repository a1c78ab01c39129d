/*
 * Category record whose _id stays -1 and completed stays false until set.
 */
package com.my.pikup.model.pojo

data class Category(

    var _id: Long = -1,

    var name: String = "",

    var completed:Boolean = false,

    var iconDrawableResId:Int = 0
)
