package com.stfalcon.chatkit.messages;

/** Stand-in for ChatKit's MessageHolders: the row layouts; every row here is a plain TextView. */
public class MessageHolders {
}
