/*
 * Sets the dialogHelper field of a ChatFragment from a LoadingDialog provider, as a Dagger
 * MembersInjector. The provider is read once per injectMembers call, and a null fragment raises
 * NullPointerException before the field is touched.
 */
package com.my.pikup.view.fragment;

import com.my.pikup.view.LoadingDialog;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatFragmentInjector implements MembersInjector<ChatFragment> {
  private final Provider<LoadingDialog> viewHelperProvider;

  public ChatFragmentInjector(Provider<LoadingDialog> viewHelperProvider) {
    assert viewHelperProvider != null;
    this.viewHelperProvider = viewHelperProvider;
  }

  public static MembersInjector<ChatFragment> create(Provider<LoadingDialog> viewHelperProvider) {
    return new ChatFragmentInjector(viewHelperProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dialogHelper = viewHelperProvider.get();
  }
}
