/*
 * Wraps a single count, which has no default and must be given.
 */
package com.my.pikup.model.pojo

data class Metadata(var count: Int)
