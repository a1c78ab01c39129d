package com.my.pikup.di.module;

/**
 * No dependencies provided
 *
 */
public final class EmptyModule {}
