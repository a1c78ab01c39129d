/*
 * Groups exercise and category lists under one id; both lists must be supplied.
 */
package com.my.pikup.model.pojo

data class JsonData(
    var _id: Long = 0,
    var exercise: List<Exercise>,

    var category: List<Category>

)
