/*
 * Walks the user through a category's exercises as tap-counted repetitions. The category id comes
 * from the factory's arguments. onViewCreated starts an interstitial ad and asks the repository
 * for the list; its callback shows the first exercise not yet passed and makes the circular
 * progress bar the tap target. Each tap lowers the shown exercise's count; at zero the exercise is
 * marked passed and saved, and the next tap moves on. Past the last exercise, the completion step
 * marks the next category and offers to load it into the same screen.
 */
package com.my.pikup.view.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.my.pikup.AppIds;
import com.my.pikup.R;
import com.my.pikup.di.component.FragmentComponent;
import com.my.pikup.manager.AnalyticsLogger;
import com.my.pikup.manager.AppRateDialog;
import com.my.pikup.manager.ExerciseRepository;
import com.my.pikup.model.pojo.Exercise;
import com.my.pikup.view.FragmentNavigator;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the exercises of a category one by one.
 */
public final class ExerciseFragment extends BaseFragment {

    /**
     * Key shared by the factory and onCreate for the category id argument.
     */
    private static String categoryIdKey = "categoryId";
    public static final ExerciseFragmentFactory factory = new ExerciseFragmentFactory();
    /**
     * Index into the loaded list of the exercise on screen; it equals the list size once every
     * exercise is done.
     */
    private int currentIndex;
    /**
     * Taps counted for the current exercise, reset to zero when moving on.
     */
    private int progressCount;
    /**
     * The exercise's count at the time it was shown, the most taps progressCount may reach.
     */
    private int remainingCount;
    /**
     * Starts as the argument value and is raised by the next-category action. That action does not
     * update the arguments, so a re-created fragment starts from the original id.
     */
    private long categoryId;
    private InterstitialAd interstitialAd;

    @Inject public ExerciseRepository exerciseManager;
    @Inject public FragmentNavigator viewHelper;
    @Inject public AnalyticsLogger analyticsManager;
    @Inject public AppRateDialog appRateManager;

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        getComponent().injectExerciseFragment(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by the factory; without them getArguments returns null here.
        categoryId = getArguments().getLong(factory.getCategoryIdKey());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater != null ? inflater.inflate(R.layout.fragment_exercise2, container, false) : null;
    }

    @Override
    public void onDestroyView() {
        exerciseManager.dispose();
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupInterstitialAd();
        loadExercises();
    }

    private void setupProgressBar(int max) {
        final Drawable progressDrawable = ContextCompat.getDrawable((Context) getActivity(), R.drawable.circular);
        final ProgressBar progressBar = (ProgressBar) findCachedView(AppIds.ViewIds.feCircularProgressbar);
        progressBar.setMax(max);
        progressBar.setProgressDrawable(progressDrawable);
        progressBar.setProgress(0);
    }

    private void updateTitle(List<Exercise> items, int currentPosition) {
        final int total = items.size();

        Toolbar toolbar = (Toolbar) getActivity().findViewById(AppIds.ViewIds.toolbar);
        toolbar.setTitle(getString(R.string.exercise) + " " + (currentPosition + 1) + "/" + total);
    }

    private void loadExercises() {
        // Adapts the repository's two-argument Kotlin callback: the first argument is the exercise
        // list, and the second is an error that is null on success.
        class ExercisesCallback extends Lambda implements Function2 {
            ExercisesCallback() {
                super(2);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                handleLoaded((List<Exercise>) p1, (Throwable) p2);
                return Unit.INSTANCE;
            }

            public void handleLoaded(final List<Exercise> exercises, Throwable error) {
                if (error == null) {
                    // Resetting to 0 makes showExercise search for the first unpassed exercise. On
                    // an error, nothing on screen changes.
                    currentIndex = 0;
                    showExercise(currentIndex, exercises);

                    final ProgressBar progressBar = (ProgressBar) findCachedView(AppIds.ViewIds.feCircularProgressbar);
                    // The listener captures this list, so after a later load, taps act on the
                    // newly loaded list.
                    progressBar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            processTap(exercises);
                        }
                    });
                }
            }
        }

        exerciseManager.loadExercises(categoryId, (Function2) new ExercisesCallback());
    }

    private void showExercise(int position, List<Exercise> items) {

        int currentPosition = position;

        // Only loading passes 0, because processTap increments currentIndex before calling here.
        // Example: passed flags true, true, false give position 2; with three exercises all passed
        // it is 3, which selects the finish branch.
        if (position == 0) {
            // Start from the first exercise that is not passed yet; with every one passed, past the end
            currentPosition = items.size();
            for(int i = 0, len = items.size(); i < len; i++) {
                if (!items.get(i).getPassed()) {
                    currentPosition = i;
                    break;
                }
            }
            currentIndex = currentPosition;
        }

        if (items.size() > currentPosition) {
            final TextView descriptionText = (TextView) findCachedView(AppIds.ViewIds.feDescriptionText);
            descriptionText.setText(items.get(currentPosition).getDescription());

            final TextView titleText = (TextView) findCachedView(AppIds.ViewIds.feTitleText);
            titleText.setText(items.get(currentPosition).getTitle());

            final int count = items.get(currentPosition).getCount();

            // Setup ProgressBar
            setupProgressBar(count);

            // Update State
            final TextView progressTV = (TextView) findCachedView(AppIds.ViewIds.feTextProgress);
            // An exercise that is already passed shows the next label instead of its count.
            if (items.get(currentPosition).getPassed()) {
                progressTV.setText(getString(R.string.next));
            } else {
                progressTV.setText(count + "");
            }
            remainingCount = count;

            final ProgressBar progressBar = (ProgressBar) findCachedView(AppIds.ViewIds.feCircularProgressbar);
            progressBar.setProgress(0);

            // Update toolbar title
            updateTitle(items, currentPosition);

            // Logged each time an exercise is shown, with the category id as text.
            analyticsManager.logExerciseComplete(String.valueOf(categoryId), items.get(currentPosition).getTitle());

        } else {
            analyticsManager.logAllExerciseComplete(String.valueOf(categoryId));
            final TextView progressTV = (TextView) findCachedView(AppIds.ViewIds.feTextProgress);
            progressTV.setText(getString(R.string.finish));
            showCompletion();
        }
    }

    /**
     * Example with a count of 3: three taps take the stored count to 2, 1 and 0 while
     * progressCount reaches 3; the third tap marks the exercise passed, saves it and may show the
     * rating dialog. A fourth tap lowers the count to -1, but progressCount is no longer below
     * remainingCount, so the counter resets and the next exercise is shown.
     */
    private void processTap(List<Exercise> items) {
        if (items.size() > currentIndex) {
            // Update Bar title
            updateTitle(items, currentIndex);

            int count = items.get(currentIndex).getCount();
            count--;

            // The decremented count is written into the Exercise object itself, but it is sent to
            // the repository only when it reaches zero.
            items.get(currentIndex).setCount(count);
            count = items.get(currentIndex).getCount();

            if (progressCount < remainingCount && count > -1) {
                progressCount++;
                final ProgressBar progressBar = (ProgressBar) findCachedView(AppIds.ViewIds.feCircularProgressbar);
                progressBar.setProgress(progressCount);

                if (count == 0) {
                    items.get(currentIndex).setPassed(true);
                    exerciseManager.updateExercise(items.get(currentIndex));
                    appRateManager.showIfNeeded((Context) getActivity());
                    final TextView progressTV = (TextView) findCachedView(AppIds.ViewIds.feTextProgress);
                    progressTV.setText(getString(R.string.next));
                } else {
                    final TextView progressTV = (TextView) findCachedView(AppIds.ViewIds.feTextProgress);
                    progressTV.setText(count + "");
                }

            } else {
                progressCount = 0;
                currentIndex++;

                showExercise(currentIndex, items);
            }

        } else {
            // Reached when a tap comes after the list is exhausted; it repeats the completion
            // step.
            final TextView progressTV = (TextView) findCachedView(AppIds.ViewIds.feTextProgress);
            progressTV.setText(getString(R.string.finish));
            showCompletion();
        }
    }

    /**
     * The ad is requested at once and again after every close, so a loaded ad is ready for the
     * next display.
     */
    private void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    private void showCompletion() {
        // An id below 3 marks the next one, so category 1 marks 2. Id 3 gets a closing message;
        // any other id gets an indefinite prompt whose action moves to the next category in place.
        if (categoryId < 3) {
            exerciseManager.markCategoryCompleted(categoryId + 1);
        }

        // snack bar
        if (categoryId == 3L) {
            Snackbar.make(getView(), getString(R.string.finish_text), Snackbar.LENGTH_LONG).show();

        } else {
            Snackbar.make(getView(), getString(R.string.next_category), Snackbar.LENGTH_INDEFINITE)
                    .setAction(getString(R.string.yes), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Raises the field and reloads; the load callback resets currentIndex
                            // and rewires the progress bar.
                            ++categoryId;
                            loadExercises();
                        }
                    }).show();
        }
    }

    /**
     * Creates ExerciseFragment instances with the category id stored under the key onCreate reads.
     */
    public static final class ExerciseFragmentFactory {

        private String getCategoryIdKey() {
            return categoryIdKey;
        }

        /**
         * Return new instance of {@link ExerciseFragment}
         */
        public ExerciseFragment newInstance(long categoryId) {
            ExerciseFragment exerciseFragment = new ExerciseFragment();
            Bundle args = new Bundle();
            args.putLong(getCategoryIdKey(), categoryId);
            exerciseFragment.setArguments(args);
            return exerciseFragment;
        }
    }
}
