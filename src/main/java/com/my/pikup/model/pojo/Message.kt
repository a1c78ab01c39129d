package com.my.pikup.model.pojo

import com.stfalcon.chatkit.commons.models.IMessage
import java.util.Date

/**
 * A chat message. The properties are private so that IMessage's getters can be overridden.
 */
data class Message(

        private val id: String,

        private val user: User,

        private val text: String,

        private val createdAt: Date
) : IMessage {

    override fun getId() = id

    override fun getUser() = user

    override fun getText() = text

    override fun getCreatedAt() = createdAt
}
