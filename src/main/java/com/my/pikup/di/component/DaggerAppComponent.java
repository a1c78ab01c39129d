/*
 * Builds the app's object graph by hand, in Dagger's generated style, across three levels: an
 * app-level component built from an AppModule, an activity-level component per ActivityModule, and
 * a fragment-level component per EmptyModule. Each level is an inner class of the level above, so
 * it reads the outer providers directly and shares their instances. A provider wrapped with
 * DoubleCheck creates its value on the first get and returns that same value afterwards, giving
 * one instance per component object. Build with builder().setAppModule(...).build(), then call
 * newActivityComponent, then newFragmentComponent.
 */
package com.my.pikup.di.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import com.my.pikup.di.module.ActivityFactory;
import com.my.pikup.di.module.ActivityModule;
import com.my.pikup.di.module.AppModule;
import com.my.pikup.di.module.AppModuleContextFactory;
import com.my.pikup.di.module.AppModulePreferencesFactory;
import com.my.pikup.di.module.AppModuleStorageFactory;
import com.my.pikup.di.module.ActivityModuleLoadingDialogFactory;
import com.my.pikup.di.module.EmptyModule;
import com.my.pikup.di.module.ActivityModuleGoogleAuthManagerFactory;
import com.my.pikup.manager.AnalyticsLogger;
import com.my.pikup.manager.AnalyticsLogger_Factory;
import com.my.pikup.manager.AppRateDialog;
import com.my.pikup.manager.AppRateDialog_Factory;
import com.my.pikup.manager.AppRatePreferences;
import com.my.pikup.manager.AppRatePreferences_Factory;
import com.my.pikup.manager.ExerciseRepository;
import com.my.pikup.manager.GoogleAuthManager;
import com.my.pikup.manager.RemoteConfigManager;
import com.my.pikup.manager.RemoteConfigManagerFactory;
import com.my.pikup.manager.ExerciseRepository_Factory;
import com.my.pikup.manager.TaskExecutor;
import com.my.pikup.manager.TaskExecutor_Factory;
import com.my.pikup.manager.UserPreferences;
import com.my.pikup.manager.UserPreferencesFactory;
import com.my.pikup.model.local.Storage;
import com.my.pikup.view.FragmentNavigator;
import com.my.pikup.view.FragmentNavigator_Factory;
import com.my.pikup.view.LoadingDialog;
import com.my.pikup.view.activity.MainActivity;
import com.my.pikup.view.activity.MainActivityInjector;
import com.my.pikup.view.fragment.AuthFragment;
import com.my.pikup.view.fragment.AuthFragmentInjector;
import com.my.pikup.view.fragment.CategoryFragment;
import com.my.pikup.view.fragment.CategoryFragmentInjector;
import com.my.pikup.view.fragment.ChatFragment;
import com.my.pikup.view.fragment.ChatFragmentInjector;
import com.my.pikup.view.fragment.ExerciseFragment;
import com.my.pikup.view.fragment.ExerciseFragmentInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<AnalyticsLogger> analyticsLoggerProvider;

  private Provider<Storage> storageProvider;

  private Provider<ExerciseRepository> exerciseRepositoryProvider;

  private Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private Provider<TaskExecutor> taskExecutorProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<AppRatePreferences> appRatePreferencesProvider;

  private Provider<AppRateDialog> appRateDialogProvider;

  /**
   * Only AppComponentBuilder.build calls this, after checking that appModule is set; the assert
   * runs only when JVM assertions are enabled.
   */
  private DaggerAppComponent(AppComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Providers are created in dependency order. Each factory captures the provider fields it is
   * given at create time, so a provider that was still null here would be captured as null and
   * fail on its first get.
   */
  private void initialize(final AppComponentBuilder builder) {
    // Has no inputs, so it can come first; DoubleCheck makes the RemoteConfigManager constructor,
    // which configures Firebase, run once per component.
    this.remoteConfigManagerProvider = DoubleCheck.provider(RemoteConfigManagerFactory.create());
    // Must be set before the logger, storage, repository and SharedPreferences providers below,
    // because each of them takes contextProvider as input.
    this.contextProvider = DoubleCheck.provider(AppModuleContextFactory.create(builder.appModule));
    this.analyticsLoggerProvider = DoubleCheck.provider(AnalyticsLogger_Factory.create(contextProvider));
    this.storageProvider =
        DoubleCheck.provider(AppModuleStorageFactory.create(builder.appModule, contextProvider));
    this.exerciseRepositoryProvider = DoubleCheck.provider(ExerciseRepository_Factory.create(contextProvider, storageProvider));
    this.taskExecutorProvider = DoubleCheck.provider(TaskExecutor_Factory.create());
    // One SharedPreferences instance is handed to both UserPreferences and AppRatePreferences.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(AppModulePreferencesFactory.create(builder.appModule, contextProvider));
    // The no-op members injector leaves the constructed UserPreferences unchanged, so only the
    // constructor argument is supplied.
    this.userPreferencesProvider =
            DoubleCheck.provider(UserPreferencesFactory.create(MembersInjectors.<UserPreferences>noOp(), sharedPreferencesProvider));
    this.appRatePreferencesProvider =
            DoubleCheck.provider(
                AppRatePreferences_Factory.create(MembersInjectors.<AppRatePreferences>noOp(), sharedPreferencesProvider));
    // Needs appRatePreferencesProvider, so it must stay after the assignment above.
    this.appRateDialogProvider =
            DoubleCheck.provider(AppRateDialog_Factory.create(contextProvider, appRatePreferencesProvider));
  }

  @Override
  public AnalyticsLogger getAnalyticsLogger(){
    // Returns the same AnalyticsLogger on every call for this component, because its provider is
    // DoubleCheck-wrapped.
    return analyticsLoggerProvider.get();
  }

  @Override
  public MainActivityComponent newActivityComponent(ActivityModule module) {
    // Each call builds a fresh activity component with its own activity-scoped providers and
    // reuses this component's app-level ones. A null module fails with NullPointerException in the
    // constructor.
    return new ActivityComponentImpl(module);
  }

  /**
   * Holds the one required module. build fails at once when the module is missing, instead of
   * letting a null reach the factories.
   */
  public static final class AppComponentBuilder {
    private AppModule appModule;

    private AppComponentBuilder() {}

    public AppComponent build() {
      // Example: builder().build() without setAppModule throws IllegalStateException naming the
      // AppModule class.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public AppComponentBuilder setAppModule(AppModule appModule) {
      // Rejects null right away with NullPointerException, so build's check only catches the case
      // where this setter was never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Non-static, so it uses the outer component's providers directly; there is one instance per
   * ActivityModule.
   */
  private final class ActivityComponentImpl implements MainActivityComponent {
    private final ActivityModule activityModule;

    private MembersInjector<MainActivity> mainActivityInjector;

    private Provider<AppCompatActivity> activityProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<FragmentNavigator> navigatorProvider;

    private Provider<GoogleAuthManager> googleAuthManagerProvider;

    private ActivityComponentImpl(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize();
    }

    private void initialize() {
      // Set first, because the navigator, auth manager and loading dialog factories below all
      // capture activityProvider.
      this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModule));
      // Not DoubleCheck-wrapped, so each get, and therefore each injected activity or fragment,
      // receives a new FragmentNavigator over the same activity.
      this.navigatorProvider = FragmentNavigator_Factory.create(activityProvider);
      // Wrapped, so MainActivity and AuthFragment injected from this component share one
      // GoogleAuthManager.
      this.googleAuthManagerProvider = DoubleCheck.provider(ActivityModuleGoogleAuthManagerFactory.create(activityModule, activityProvider));
      // MainActivity's members mix activity-scoped providers with app-wide singletons from the
      // outer component.
      this.mainActivityInjector =
              MainActivityInjector.create(
                      navigatorProvider,
                      exerciseRepositoryProvider,
                      remoteConfigManagerProvider,
                      taskExecutorProvider,
                      googleAuthManagerProvider,
                      userPreferencesProvider);
      // Only fragment components use this provider. They are created after this constructor
      // returns, so the field is already set when they read it.
      this.loadingDialogProvider =
              DoubleCheck.provider(ActivityModuleLoadingDialogFactory.create(activityModule, activityProvider));
    }
    @Override
    public void injectMainActivity(MainActivity activity) {
      mainActivityInjector.injectMembers(activity);
    }

    @Override
    public FragmentComponent newFragmentComponent(EmptyModule fragmentModule) {
      // Each call returns a new fragment component that holds only injectors over this component's
      // providers. Fragments injected through different fragment components therefore still share
      // the activity's GoogleAuthManager and LoadingDialog.
      return new FragmentComponentImpl(fragmentModule);
    }

    /**
     * Holds one members injector per fragment type, each built once when the component is created.
     */
    private final class FragmentComponentImpl implements FragmentComponent {
      private final EmptyModule fragmentModule;

      private MembersInjector<CategoryFragment> categoryInjector;

      private MembersInjector<ChatFragment> chatInjector;

      private MembersInjector<ExerciseFragment> exerciseInjector;

      private MembersInjector<AuthFragment> authInjector;

      private FragmentComponentImpl(EmptyModule fragmentModule) {
        this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
        initialize();
      }

      /**
       * No new providers are made here; every injector reuses providers from the activity and app
       * components.
       */
      private void initialize() {
        this.categoryInjector =
                CategoryFragmentInjector.create(
                        navigatorProvider, exerciseRepositoryProvider, analyticsLoggerProvider);
        this.exerciseInjector =
                ExerciseFragmentInjector.create(
                        navigatorProvider, exerciseRepositoryProvider, appRateDialogProvider, analyticsLoggerProvider);
        // ChatFragment needs only the activity's LoadingDialog.
        this.chatInjector = ChatFragmentInjector.create(loadingDialogProvider);
        this.authInjector = AuthFragmentInjector.create(navigatorProvider, googleAuthManagerProvider);
      }

      @Override
      public void injectCategoryFragment(CategoryFragment fragment) {
        categoryInjector.injectMembers(fragment);
      }

      @Override
      public void injectChatFragment(ChatFragment fragment) {
        chatInjector.injectMembers(fragment);
      }

      @Override
      public void injectExerciseFragment(ExerciseFragment fragment) {
        exerciseInjector.injectMembers(fragment);
      }

        @Override
        public void injectAuthFragment(AuthFragment fragment) {
            authInjector.injectMembers(fragment);
        }
    }
  }
  }
