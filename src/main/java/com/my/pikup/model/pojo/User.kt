package com.my.pikup.model.pojo

import com.stfalcon.chatkit.commons.models.IUser

/**
 * A chat user. The properties are private so that IUser's getters can be overridden.
 */
data class User(

        private val id: String,

        private val name: String,

        private val avatar: String,

        var online: Boolean
) : IUser {

    override fun getId() = id

    override fun getName() = name

    override fun getAvatar() = avatar
}
