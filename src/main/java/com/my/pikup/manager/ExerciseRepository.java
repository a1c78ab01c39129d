package com.my.pikup.manager;

import android.content.Context;

import b.b.g_2;

import com.my.pikup.model.local.Storage;
import com.my.pikup.model.pojo.Category;
import com.my.pikup.model.pojo.Exercise;
import com.my.pikup.model.pojo.JsonData;
import com.my.pikup.util.AndroidUtils;

import java.util.List;
import java.util.Locale;

/**
 * Seeds categories and exercises from a JSON asset into Storage. Only one subscription is held.
 * Every operation calls dispose() before replacing it, so only the latest is kept.
 */
public final class ExerciseRepository {
    private final Context context;
    private final Storage storage;
    private b.b.b.b_2 disposable;
    private final com.google.gson.e gson;
    private final JsonData data;

    public ExerciseRepository(Context context, Storage exerciseStorage) {
        c.b.b.d_2.b(context, "context");
        c.b.b.d_2.b(exerciseStorage, "exerciseStorage");
        this.context = context;
        this.storage = exerciseStorage;
        this.gson = new com.google.gson.e();
        // Any locale whose language is "en", such as en_GB, reads en_tasks.json. Every other
        // language reads tasks.json.
        String fileName = Locale.getDefault().getLanguage().equals("en") ? "en_tasks.json" : "tasks.json";
        // The asset is read and parsed in the constructor on the calling thread. A missing or
        // unreadable asset throws from here.
        String jsonString = AndroidUtils.readAsset(this.context, fileName);
        Object parsed = this.gson.a(jsonString, (new JsonDataTypeToken()).b());
        c.b.b.d_2.a(parsed, "gson.fromJson<JsonData>(…oken<JsonData>() {}.type)");
        this.data = (JsonData)parsed;
    }

    private final b.b.c_2<List<Category>> queryCategories() {
        return this.storage.getArrayListFromDb(Category.class);
    }

    private final b.b.c_2<List<Exercise>> queryExercisesByCategory(long categoryId) {
        return this.storage.getExerciseByCategoryFromDb(categoryId);
    }

    /**
     * With no subscription yet held, this does nothing.
     */
    public final void dispose() {
        b.b.b.b_2 current = this.disposable;
        if (current != null ? current.b() : false) {
            current = this.disposable;
            if (current != null) {
                current.a();
            }
        }

    }

    /**
     * Loads the category, sets it completed and saves it. updateCategory disposes this
     * subscription from inside its own callback before replacing it.
     */
    public final void markCategoryCompleted(long categoryId) {
        this.dispose();
        this.disposable = (b.b.b.b_2)this.storage.getCategoryFromDb(categoryId).b(b.b.h.a_2.a()).a(b.b.a.b.a_2.a()).c((g_2)(new b.b.f.a_2() {
            @Override
            public void n_() {
            }

            @Override
            public void a(Throwable e) {
            }

            public void a(Category t) {
                c.b.b.d_2.b(t, "value");
                t.setCompleted(true);
                ExerciseRepository.this.updateCategory(t);
            }

            @Override
            public void a_(Object o) {
                a((Category) o);
            }
        }));
    }

    /**
     * The callback gets (list, null) on success or (null, error) on failure.
     */
    public final void loadExercises(long categoryId, c.b.a.b_2<? super List<Exercise>, ? super Throwable, c.d_2> callback) {
        c.b.b.d_2.b(callback, "callback");
        this.dispose();
        this.disposable = (b.b.b.b_2)this.queryExercisesByCategory(categoryId).b(b.b.h.a_2.a()).a(b.b.a.b.a_2.a()).c((g_2)(new ExerciseRepository.ExercisesSubscriber(callback)));
    }

    /**
     * Saves categories and then, on success, exercises. The callback gets null after both, or the
     * first error.
     */
    public final void saveCategories(c.b.a.a_2<? super Throwable, c.d_2> callback) {
        c.b.b.d_2.b(callback, "callback");
        this.dispose();
        this.disposable = (b.b.b.b_2)this.storage.saveArrayListInDb(this.data.getCategory()).b(b.b.h.a_2.a()).a(b.b.a.b.a_2.a()).c((g_2)(new b.b.f.a_2() {
            @Override
            public void n_() {
            }

            @Override
            public void a(Throwable e) {
                callback.a(e);
            }

            public void a(boolean t) {
                // saveExercises replaces this subscription from inside its own callback.
                ExerciseRepository.this.saveExercises(callback);
            }

            @Override
            public void a_(Object o) {
                a(((Boolean) o).booleanValue());
            }
        }));
    }

    public final void loadCategories(c.b.a.b_2<? super List<Category>, ? super Throwable, c.d_2> callback) {
        c.b.b.d_2.b(callback, "callback");
        this.dispose();
        this.disposable = (b.b.b.b_2)this.queryCategories().b(b.b.h.a_2.a()).a(b.b.a.b.a_2.a()).c((g_2)(new ExerciseRepository.CategoriesSubscriber(callback)));
    }

    public final void updateCategory(Category category) {
        c.b.b.d_2.b(category, "category");
        this.dispose();
        // No callback is attached, so nothing here reports the save's outcome.
        this.disposable = this.storage.saveItemInDb(category).b();
    }

    public final void updateExercise(Exercise exercise) {
        c.b.b.d_2.b(exercise, "exercise");
        this.dispose();
        this.disposable = this.storage.saveItemInDb(exercise).b();
    }

    public final void saveExercises(c.b.a.a_2<? super Throwable, c.d_2> callback) {
        c.b.b.d_2.b(callback, "callback");
        this.dispose();
        this.disposable = (b.b.b.b_2)this.storage.saveArrayListInDb(this.data.getExercise()).b(b.b.h.a_2.a()).a(b.b.a.b.a_2.a()).c((g_2)(new ExerciseRepository.SaveExercisesObserver(callback)));
    }

    /**
     * Reseeds when fewer than four categories are stored, including none; otherwise the callback
     * gets null at once. Reseeding goes through saveCategories, so exercises are saved too.
     */
    public final void ensureCategoriesSaved(c.b.a.a_2<? super Throwable, c.d_2> callback) {
        c.b.b.d_2.b(callback, "callback");
        this.dispose();
        this.disposable = (b.b.b.b_2)this.queryCategories().b(b.b.h.a_2.a()).a(b.b.a.b.a_2.a()).c((g_2)(new b.b.f.a_2() {
            @Override
            public void n_() {
            }

            public void a(List<Category> t) {
                c.b.b.d_2.b(t, "value");
                // An empty list and a list of 1 to 3 entries both reseed the full category set.
                if (t.isEmpty()) {
                    ExerciseRepository.this.saveCategories(callback);
                } else if (t.size() < 4) {
                    ExerciseRepository.this.saveCategories(callback);
                } else {
                    callback.a(null);
                }
            }

            @Override
            public void a(Throwable e) {
                callback.a(e);
            }

            @Override
            public void a_(Object o) {
                a((List) o);
            }
        }));
    }

    /**
     * Saves exercises, then categories, and passes the category save's boolean to the callback.
     */
    public final void ensureExercisesSaved(c.b.a.a_2<? super Boolean, c.d_2> callback) {
        c.b.b.d_2.b(callback, "callback");
        this.dispose();
        this.disposable = (b.b.b.b_2)this.storage.saveArrayListInDb(this.data.getExercise()).b(b.b.h.a_2.a()).a(b.b.a.b.a_2.a()).c((g_2)(new b.b.f.a_2() {
            @Override
            public void n_() {
            }

            @Override
            public void a(Throwable e) {
            }

            public void a(boolean t) {
                // The order here is exercises then categories, the reverse of saveCategories.
                ExerciseRepository.this.saveCategoriesWithResult(callback);
            }

            @Override
            public void a_(Object o) {
                a(((Boolean) o).booleanValue());
            }
        }));
    }

    public final void saveCategoriesWithResult(c.b.a.a_2<? super Boolean, c.d_2> callback) {
        c.b.b.d_2.b(callback, "callback");
        this.dispose();
        this.disposable = (b.b.b.b_2)this.storage.saveArrayListInDb(this.data.getCategory()).b(b.b.h.a_2.a()).a(b.b.a.b.a_2.a()).c((g_2)(new SaveCategoriesObserver(callback)));
    }

    /**
     * Passes the category save's boolean to the callback unchanged.
     */
    public static final class SaveCategoriesObserver extends b.b.f.a_2 {
        final c.b.a.a_2 callback;

        SaveCategoriesObserver(c.b.a.a_2 callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void n_() {
        }

        @Override
        public void a(Throwable e) {
        }

        public void a(boolean t) {
            this.callback.a(t);
        }

        @Override
        public void a_(Object o) {
            a(((Boolean) o).booleanValue());
        }
    }

    /**
     * Maps every success value to null, so the callback's argument is null on success and the
     * error on failure.
     */
    public static final class SaveExercisesObserver extends b.b.f.a_2 {
        final c.b.a.a_2 callback;

        SaveExercisesObserver(c.b.a.a_2 callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void n_() {
        }

        public void a(boolean t) {
            this.callback.a(null);
        }

        @Override
        public void a(Throwable e) {
            this.callback.a(e);
        }

        @Override
        public void a_(Object o) {
            a(((Boolean) o).booleanValue());
        }
    }

    /**
     * Adapts results to the two-argument callback. Exactly one of list and error is non-null.
     */
    public static final class ExercisesSubscriber extends b.b.f.a_2 {
        final c.b.a.b_2 callback;

        ExercisesSubscriber(c.b.a.b_2 callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void n_() {
        }

        @Override
        public void a(Throwable e) {
            this.callback.a(null, e);
        }

        public void a(List<Exercise> t) {
            c.b.b.d_2.b(t, "value");
            this.callback.a(t, null);
        }

        @Override
        public void a_(Object o) {
            a((List) o);
        }
    }

    /**
     * Adapts results to the two-argument callback. Exactly one of list and error is non-null.
     */
    public static final class CategoriesSubscriber extends b.b.f.a_2 {
        final c.b.a.b_2 callback;

        CategoriesSubscriber(c.b.a.b_2 callback0) {
            super();
            callback = callback0;
        }

        @Override
        public void n_() {
        }

        @Override
        public void a(Throwable e) {
            this.callback.a(null, e);
        }

        public void a(List<Category> t) {
            c.b.b.d_2.b(t, "value");
            this.callback.a(t, null);
        }

        @Override
        public void a_(Object o) {
            a((List) o);
        }
    }

    /**
     * The subclass fixes JsonData as its type argument, which stays readable at runtime despite
     * erasure, for the fromJson call in the constructor.
     */
    public static final class JsonDataTypeToken extends com.google.gson.c.a_2<JsonData> {
        JsonDataTypeToken() {
        }
    }
}
