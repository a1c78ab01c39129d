/*
 * Carries a title and a description, both empty by default.
 */
package com.my.pikup.model.event

data class MessageEvent(
        var title: String = "",
        var description: String = ""
) {
}
