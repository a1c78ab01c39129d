/*
 * Shows Google sign-in controls and reacts to auth changes reported by GoogleAuthManager.
 * onViewCreated wires the three buttons to startSignIn, signOut and revokeAccess. It also
 * registers a callback whose (user, userInitiated) pair reaches updateUi through handleAuthState.
 * onStart asks the manager to refresh the user, and onStop disconnects its API client. Views are
 * looked up through a per-fragment map cache that onDestroyView clears, and authManager must be
 * injected before onStart or onViewCreated, or the Kotlin runtime throws an uninitialized-property
 * exception.
 */
package com.my.pikup.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.SignInButton;
import com.google.firebase.auth.FirebaseUser;
import com.my.pikup.R;
import com.my.pikup.di.component.FragmentComponent;
import com.my.pikup.manager.GoogleAuthManager;
import com.my.pikup.model.event.AuthUser;
import com.my.pikup.view.FragmentNavigator;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public final class AuthFragment extends BaseFragment {
  public FragmentNavigator navigator;

  public GoogleAuthManager authManager;

  /**
   * With a user, this picks a name, pops this screen off the back stack, sends an AuthUser and
   * swaps the buttons. With null, it shows sign-in, plus a toast when userInitiated is true.
   */
  private final void updateUi(FirebaseUser user, boolean userInitiated) {
     if ((user != null) ) {
          // The name falls back from getDisplayName() to getEmail(), with null treated as empty. If both are empty, ""
          // is sent.
          String userName = user.getDisplayName();
          if (userName == null) {
            userName = "";
          }

          if (userName.length() == 0) {
            userName = user.getEmail();
            if (userName == null) {
              userName = "";
            }
          }

          // popBackStack only enqueues the pop, so the button lookups below still run against this
          // fragment's live views.
          getFragmentManager().popBackStack();
          // A sticky post keeps the last AuthUser in the bus, so subscribers that register after
          // this moment still receive it.
          EventBus.getDefault().postSticky(new AuthUser(userName, user.getUid()));
          ((SignInButton)this.findCachedView(com.my.pikup.AppIds.ViewIds.signInButton)).setVisibility(View.GONE);
          ((LinearLayout)this.findCachedView(com.my.pikup.AppIds.ViewIds.signOutAndDisconnect)).setVisibility(View.VISIBLE);
      } else {
       ((SignInButton)this.findCachedView(com.my.pikup.AppIds.ViewIds.signInButton)).setVisibility(View.VISIBLE);
       ((LinearLayout)this.findCachedView(com.my.pikup.AppIds.ViewIds.signOutAndDisconnect)).setVisibility(View.GONE);
      if (userInitiated) {
        Toast.makeText((Context) this.getActivity(), (CharSequence) "Authentication failed.", Toast.LENGTH_SHORT).show();
        }
      }
  }

  /**
   * Bridge used by the callback registered in onViewCreated to reach the private updateUi.
   */
  public static final void handleAuthState(AuthFragment fragment, FirebaseUser user, boolean userInitiated) {
    fragment.updateUi(user, userInitiated);
  }

  @Override
  public View findCachedView(int viewId) {
    // The cache map is created lazily on the first lookup.
    if (this.viewCache3 == null) {
      this.viewCache3 = new HashMap();
    }

    View view = (View) this.viewCache3.get(viewId);
    // On a miss the id is looked up under the fragment's root view; with no root, before
    // onCreateView returns or after the view is destroyed, null is returned and nothing is cached.
    if (view == null) {
      View container = this.getView();
      if (container == null) {
        return null;
      }

      view = container.findViewById(viewId);
      // A null result from findViewById is stored too, but because get() then returns null, the
      // next call looks it up again.
      this.viewCache3.put(viewId, view);
    }

    return view;
  }

  /**
   * Used by the click listeners so each click reads the injected manager at click time and throws
   * if injection never happened.
   */
  public final GoogleAuthManager getAuthManager() {
    GoogleAuthManager authManager = this.authManager;
    if (authManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("authManager");
    }

    return authManager;
  }

  @Override
  public void inject(FragmentComponent fragmentComponent) {
    Intrinsics.checkParameterIsNotNull(fragmentComponent, "fragmentComponent");
    // The passed component is only null-checked; the injection itself goes through getComponent().
    this.getComponent().injectAuthFragment(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing drops references to the destroyed view tree, so a recreated view is looked up fresh
    // instead of returning stale views.
    this.clearViewCache();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
    // With a null inflater the fragment has no view, and every findCachedView call then returns
    // null.
    View view = inflater != null ? inflater.inflate(R.layout.activity_google, group, false) : null;
  return view; }

  private HashMap viewCache3;

  @Override
  public void clearViewCache() {
  	if (viewCache3 != null) {
  		viewCache3.clear();
  		}
  	}

  @Override
  public void onResume() {
    super.onResume();
    ((Toolbar)this.getActivity().findViewById(com.my.pikup.AppIds.ViewIds.toolbar)).setTitle((CharSequence)this.getString(R.string.auth_text));
  }

  @Override
  public void onStart() {
    super.onStart();
    GoogleAuthManager authManager = this.authManager;
    if (authManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("authManager");
    }

    // Paired with the disconnect in onStop, so the manager is active only while the fragment is
    // started.
    authManager.refreshUser();
  }

  @Override
  public void onStop() {
    super.onStop();
    GoogleAuthManager authManager = this.authManager;
    if (authManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("authManager");
    }

    authManager.disconnectApiClient();
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    ((SignInButton)this.findCachedView(com.my.pikup.AppIds.ViewIds.signInButton)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        AuthFragment.this.getAuthManager().startSignIn();
      }
    }));
    ((LinearLayout)this.findCachedView(com.my.pikup.AppIds.ViewIds.signOutAndDisconnect)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        AuthFragment.this.getAuthManager().signOut();
      }
    }));
    ((Button)this.findCachedView(com.my.pikup.AppIds.ViewIds.disconnectButton)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        AuthFragment.this.getAuthManager().revokeAccess();
      }
    }));
    GoogleAuthManager authManager = this.authManager;
    if (authManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("authManager");
    }

    // The callback is a Kotlin Function2; invoke unboxes the Boolean flag and returns Unit as
    // Kotlin expects.
    authManager.setAuthCallback((new Function2() {
      @Override
      public Object invoke(Object user, Object flag) {
        this.onAuthChanged((FirebaseUser)user, ((Boolean)flag).booleanValue());
        return Unit.INSTANCE;
      }

      public final void onAuthChanged(FirebaseUser user, boolean userInitiated) {
        AuthFragment.handleAuthState(AuthFragment.this, user, userInitiated);
      }
    }));
  }

}
