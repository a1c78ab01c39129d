/*
 * Seeds a Storage database from a bundled JSON asset of categories and exercises, then reads and
 * updates those records through RxJava streams that run on the io scheduler and deliver on the
 * Android main thread. Every public operation except dispose first calls dispose() and then keeps
 * its own subscription in the single shared disposable field, so starting any operation cancels
 * whichever one was still pending. Results come back through Kotlin function callbacks: (list,
 * null) or (null, error) for loads, null or an error for the plain saves, and a Boolean for the
 * ensureExercisesSaved chain.
 */
package com.my.pikup.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.Observable;

import com.my.pikup.model.local.Storage;
import com.my.pikup.model.pojo.Category;
import com.my.pikup.model.pojo.Exercise;
import com.my.pikup.model.pojo.JsonData;
import com.my.pikup.util.AndroidUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ExerciseRepository {
    private final Context context;
    private final Storage storage;
    /**
     * Chained steps overwrite this from inside the observer that started them, because each next
     * operation calls dispose() first; the finished observer is disposed along the way.
     */
    private Disposable disposable;
    private final Gson gson;
    /**
     * Parsed once in the constructor; the save methods write its category and exercise lists every
     * time they run, without re-reading the asset.
     */
    private final JsonData data;

    public ExerciseRepository(Context context, Storage exerciseStorage) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(exerciseStorage, "exerciseStorage");
        this.context = context;
        this.storage = exerciseStorage;
        this.gson = new Gson();
        // Only a default locale whose language code is exactly "en" reads en_tasks.json; every
        // other language reads tasks.json.
        String fileName = Locale.getDefault().getLanguage().equals("en") ? "en_tasks.json" : "tasks.json";
        String jsonString = AndroidUtils.readAsset(this.context, fileName);
        // The TypeToken subclass carries the JsonData type to Gson; the not-null check throws if
        // parsing yields null, so a constructed repository always has data.
        Object parsed = this.gson.fromJson(jsonString, new JsonDataTypeToken().getType());
        Intrinsics.checkExpressionValueIsNotNull(parsed, "gson.fromJson<JsonData>(…oken<JsonData>() {}.type)");
        this.data = (JsonData)parsed;
    }

    private final Observable<List<Category>> queryCategories() {
        return this.storage.getArrayListFromDb(Category.class);
    }

    private final Observable<List<Exercise>> queryExercisesByCategory(long categoryId) {
        return this.storage.getExerciseByCategoryFromDb(categoryId);
    }

    /**
     * Disposes only a live subscription; before any operation the field is null and nothing
     * happens. The field is not cleared, so isDisposed stays true until the next operation
     * replaces it.
     */
    public final void dispose() {
        Disposable current = this.disposable;
        if (current != null ? !current.isDisposed() : false) {
            current = this.disposable;
            if (current != null) {
                current.dispose();
            }
        }

    }

    /**
     * Loads one category by id and, on the main thread, sets its completed flag and saves it back
     * through updateCategory; errors and completion are ignored, so the caller hears nothing
     * either way.
     */
    public final void markCategoryCompleted(long categoryId) {
        this.dispose();
        this.disposable = (Disposable)this.storage.getCategoryFromDb(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith((new DisposableObserver() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            public void onNextValue(Category t) {
                Intrinsics.checkParameterIsNotNull(t, "value");
                t.setCompleted(true);
                // updateCategory disposes this observer and takes over the shared subscription
                // with the save, which has no schedulers of its own.
                ExerciseRepository.this.updateCategory(t);
            }

            @Override
            public void onNext(Object o) {
                onNextValue((Category) o);
            }
        }));
    }

    /**
     * Passes (exercises, null) or (null, error) to the callback through ExercisesSubscriber; the
     * callback is not called if another operation starts first and disposes the query.
     */
    public final void loadExercises(long categoryId, Function2<? super List<Exercise>, ? super Throwable, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.dispose();
        this.disposable = (Disposable)this.queryExercisesByCategory(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ExercisesSubscriber(callback));
    }

    /**
     * Writes the parsed categories, then on any emitted value chains saveExercises with the same
     * callback; the callback therefore gets this save's error, or the exercise save's null or
     * error.
     */
    public final void saveCategories(Function1<? super Throwable, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.dispose();
        this.disposable = (Disposable)this.storage.saveArrayListInDb(this.data.getCategory()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith((new DisposableObserver() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                callback.invoke(e);
            }

            public void onNextValue(boolean t) {
                ExerciseRepository.this.saveExercises(callback);
            }

            @Override
            public void onNext(Object o) {
                onNextValue(((Boolean) o).booleanValue());
            }
        }));
    }

    /**
     * Same pattern as loadExercises over every stored Category, delivered through
     * CategoriesSubscriber.
     */
    public final void loadCategories(Function2<? super List<Category>, ? super Throwable, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.dispose();
        this.disposable = (Disposable)this.queryCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CategoriesSubscriber(callback));
    }

    public final void updateCategory(Category category) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        this.dispose();
        // Unlike the other operations, no scheduler is applied and no callback reports the save's
        // result.
        this.disposable = this.storage.saveItemInDb(category).subscribe();
    }

    public final void updateExercise(Exercise exercise) {
        Intrinsics.checkParameterIsNotNull(exercise, "exercise");
        this.dispose();
        this.disposable = this.storage.saveItemInDb(exercise).subscribe();
    }

    /**
     * Writes the parsed exercises only; SaveExercisesObserver turns any emitted value into a
     * null-error callback.
     */
    public final void saveExercises(Function1<? super Throwable, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.dispose();
        this.disposable = (Disposable)this.storage.saveArrayListInDb(this.data.getExercise()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SaveExercisesObserver(callback));
    }

    /**
     * Checks the stored categories before seeding, so a callback of null means enough categories
     * already exist or both seeding saves succeeded.
     */
    public final void ensureCategoriesSaved(Function1<? super Throwable, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.dispose();
        this.disposable = (Disposable)this.queryCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith((new DisposableObserver() {
            @Override
            public void onComplete() {
            }

            public void onNextValue(List<Category> t) {
                Intrinsics.checkParameterIsNotNull(t, "value");
                // An empty list and one with fewer than four entries both reseed; e.g. 3 stored
                // categories run saveCategories and then saveExercises, while 4 or more report
                // null straight away.
                if (t.isEmpty()) {
                    ExerciseRepository.this.saveCategories(callback);
                } else if (t.size() < 4) {
                    ExerciseRepository.this.saveCategories(callback);
                } else {
                    callback.invoke(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.invoke(e);
            }

            @Override
            public void onNext(Object o) {
                onNextValue((List) o);
            }
        }));
    }

    /**
     * Saves exercises, then categories, and passes the category save's boolean to the callback, or
     * false when a save fails.
     */
    public final void ensureExercisesSaved(Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.dispose();
        this.disposable = (Disposable)this.storage.saveArrayListInDb(this.data.getExercise()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith((new DisposableObserver() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed exercise save reports false without trying the category save.
                callback.invoke(false);
            }

            // The emitted boolean is ignored; true and false both move on to the category save.
            public void onNextValue(boolean t) {
                ExerciseRepository.this.saveCategoriesWithResult(callback);
            }

            @Override
            public void onNext(Object o) {
                onNextValue(((Boolean) o).booleanValue());
            }
        }));
    }

    /**
     * Writes the parsed categories alone, without the exercise save that saveCategories chains.
     */
    public final void saveCategoriesWithResult(Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.dispose();
        this.disposable = (Disposable)this.storage.saveArrayListInDb(this.data.getCategory()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SaveCategoriesObserver(callback));
    }

    /**
     * Passes the category save's boolean to the callback unchanged, or false on an error.
     */
    public static final class SaveCategoriesObserver extends DisposableObserver {
        final Function1 callback;

        SaveCategoriesObserver(Function1 callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
            this.callback.invoke(false);
        }

        public void onNextValue(boolean t) {
            this.callback.invoke(t);
        }

        @Override
        public void onNext(Object o) {
            onNextValue(((Boolean) o).booleanValue());
        }
    }

    /**
     * Adapts the exercise save to an error-or-null callback: any emitted value, true or false
     * alike, reports null, and only onError passes a Throwable.
     */
    public static final class SaveExercisesObserver extends DisposableObserver {
        final Function1 callback;

        SaveExercisesObserver(Function1 callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void onComplete() {
        }

        public void onNextValue(boolean t) {
            this.callback.invoke(null);
        }

        @Override
        public void onError(Throwable e) {
            this.callback.invoke(e);
        }

        @Override
        public void onNext(Object o) {
            onNextValue(((Boolean) o).booleanValue());
        }
    }

    /**
     * Adapts a list query to a two-argument callback, calling (list, null) for each emitted list
     * and (null, error) on failure; a stream that completes without a list never calls back.
     */
    public static final class ExercisesSubscriber extends DisposableObserver {
        final Function2 callback;

        ExercisesSubscriber(Function2 callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
            this.callback.invoke(null, e);
        }

        public void onNextValue(List<Exercise> t) {
            Intrinsics.checkParameterIsNotNull(t, "value");
            this.callback.invoke(t, null);
        }

        @Override
        public void onNext(Object o) {
            onNextValue((List) o);
        }
    }

    /**
     * Same adapter as ExercisesSubscriber, for category lists.
     */
    public static final class CategoriesSubscriber extends DisposableObserver {
        final Function2 callback;

        CategoriesSubscriber(Function2 callback0) {
            super();
            callback = callback0;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
            this.callback.invoke(null, e);
        }

        public void onNextValue(List<Category> t) {
            Intrinsics.checkParameterIsNotNull(t, "value");
            this.callback.invoke(t, null);
        }

        @Override
        public void onNext(Object o) {
            onNextValue((List) o);
        }
    }

    /**
     * Subclassing TypeToken records JsonData in the generic superclass, which getType() returns so
     * Gson can build the right type.
     */
    public static final class JsonDataTypeToken extends TypeToken<JsonData> {
        JsonDataTypeToken() {
        }
    }
}
