package com.stfalcon.chatkit.commons.models;

/** Stand-in for ChatKit's IUser: a chat participant. */
public interface IUser {
    String getId();

    String getName();

    String getAvatar();
}
