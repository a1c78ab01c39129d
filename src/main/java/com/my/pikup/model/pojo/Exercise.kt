/*
 * Exercise record tied to a category through categoryId; ids and count default to -1.
 */
package com.my.pikup.model.pojo

data class Exercise(

        var _id: Long = -1,

        var categoryId: Long = -1,

        var title: String = "",

        var description: String = "",

        var count: Int = -1,

        var passed:Boolean = false
)
