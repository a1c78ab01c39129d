/*
 * Holds a user's name and uid, both defaulting to empty strings.
 */
package com.my.pikup.model.event

data class AuthUser(
    var userName: String = "",
    var userUid: String = ""
) : Any()
