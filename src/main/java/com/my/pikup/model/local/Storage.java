/*
 * Wraps one writable database, opened at construction, and exposes reads and writes of Cupboard
 * entities as RxJava Observables. Every operation runs in a transaction on the shared mDatabase
 * through dataCompartment, which is bound to it. The list reads query as soon as they are called.
 * The category lookup and both saves touch the database only when subscribed, and again on each
 * subscription. Rows are converted by the global Cupboard, so the JSON converters installed by
 * CupboardDbHelper apply.
 */
package com.my.pikup.model.local;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.my.pikup.model.pojo.Category;
import com.my.pikup.model.pojo.Exercise;

import nl.qbusict.cupboard.CupboardFactory;
import nl.qbusict.cupboard.DatabaseCompartment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Storage {
    /**
     * The constructor sets all three together. dataCompartment is bound to mDatabase, so replacing
     * one through the setters below does not update the other.
     */
    private CupboardDbHelper mOpenHelper;
    private SQLiteDatabase mDatabase;
    private DatabaseCompartment dataCompartment;

    protected final CupboardDbHelper getMOpenHelper() {
        return this.mOpenHelper;
    }

    protected final void setMOpenHelper(CupboardDbHelper mOpenHelper) {
        this.mOpenHelper = mOpenHelper;
    }

    protected final SQLiteDatabase getMDatabase() {
        return this.mDatabase;
    }

    protected final void setMDatabase(SQLiteDatabase mDatabase) {
        this.mDatabase = mDatabase;
    }

    protected final DatabaseCompartment getDataCompartment() {
        return this.dataCompartment;
    }

    protected final void setDataCompartment(DatabaseCompartment dataCompartment) {
        this.dataCompartment = dataCompartment;
    }

    /**
     * Reads every row of entityClass's table into a new list, which is empty if the table has
     * none. The finally block ends the transaction and closes the cursor even when converting a
     * row throws, and the exception then reaches the caller.
     */
    private final <T> ArrayList<T> getArrayList(Class<T> entityClass) {
        ArrayList<T> list = new ArrayList<T>();
        this.mDatabase.beginTransaction();
        Cursor cursor = this.dataCompartment.query(entityClass).getCursor();

        T item;
        try {
            Iterator iterator = CupboardFactory.cupboard().withCursor(cursor).list(entityClass).iterator();

            while (iterator.hasNext()) {
                item = (T) iterator.next();
                list.add(item);
            }
        } finally {
            this.mDatabase.endTransaction();
            cursor.close();
        }

        return list;
    }

    /**
     * The query runs here, on the calling thread, before the Observable exists. Every subscriber
     * receives the same list, and subscribeOn does not move the read to another thread.
     */
    public final <T> Observable<List<T>> getArrayListFromDb(Class<T> entityClass) {
        Observable observable = Observable.just(this.getArrayList(entityClass));
        return observable;
    }

    private final ArrayList<Exercise> getExerciseByCategory(long categoryId) {
        ArrayList<Exercise> exerciseList = new ArrayList<Exercise>();

        mDatabase.beginTransaction();

        // The id is bound as a selection argument, so categoryId 3 queries "categoryId = ?" with
        // "3". The column name must match the one Cupboard derives for Exercise.
        Cursor cursor = dataCompartment.query(Exercise.class).withSelection("categoryId = ?", String.valueOf(categoryId)).getCursor();

        try {
            for (Exercise exercise : CupboardFactory.cupboard().withCursor(cursor).list(Exercise.class)) {
                exerciseList.add(exercise);
            }
            mDatabase.setTransactionSuccessful();
        } finally {
            mDatabase.endTransaction();
            cursor.close();
        }

        return exerciseList;
    }

    /**
     * Eager like getArrayListFromDb: the filtered query runs at call time.
     */
    public final Observable<List<Exercise>> getExerciseByCategoryFromDb(long categoryId) {
        Observable observable = Observable.just(this.getExerciseByCategory(categoryId));
        return observable;
    }

    /**
     * Unlike the list reads, this lookup runs again on every subscription, on the subscribing
     * thread. An id with no row completes without an item.
     */
    public final Observable<Category> getCategoryFromDb(long id) {
        Observable observable = Observable.create(
                ((ObservableOnSubscribe) (new ObservableOnSubscribe<Category>() {
                    @Override
                    public final void subscribe(ObservableEmitter emitter) {
                        mDatabase.beginTransaction();
                        try {
                            Category category = (Category) dataCompartment.get(Category.class, id);
                            if (category != null) {
                                emitter.onNext(category);
                            }
                            emitter.onComplete();
                            mDatabase.setTransactionSuccessful();
                        } finally {
                            mDatabase.endTransaction();
                        }
                    }
                })));
        return observable;
    }

    /**
     * When subscribed, writes every item in one transaction. If any put throws, nothing from the
     * list is kept, true is not emitted, and Observable.create passes the exception to onError. An
     * empty list writes nothing and still emits true.
     */
    public final <T> Observable<Boolean> saveArrayListInDb(final List<? extends T> list) {
        Observable observable = Observable.create(
                ((ObservableOnSubscribe) (new ObservableOnSubscribe<Object>() {
                    @Override
                    public final void subscribe(ObservableEmitter emitter) {
                        mDatabase.beginTransaction();
                        try {
                            for (Object item : list) {
                                dataCompartment.put(item);
                            }
                            mDatabase.setTransactionSuccessful();
                            emitter.onNext(true);
                            emitter.onComplete();
                        } finally {
                            mDatabase.endTransaction();
                        }
                    }
                })));
        return observable;
    }

    /**
     * Single-item form of saveArrayListInDb, with the same per-subscription transaction and error
     * path.
     */
    public final <T> Observable<Boolean> saveItemInDb(final T item) {
        Observable observable = Observable.create(
                ((ObservableOnSubscribe) (new ObservableOnSubscribe<Object>() {
                    @Override
                    public final void subscribe(ObservableEmitter emitter) {
                        mDatabase.beginTransaction();
                        try {
                            dataCompartment.put(item);
                            mDatabase.setTransactionSuccessful();
                            emitter.onNext(true);
                            emitter.onComplete();
                        } finally {
                            mDatabase.endTransaction();
                        }
                    }
                })));
        return observable;
    }

    /**
     * Constructing the helper first installs the configured global Cupboard before withDatabase
     * binds the compartment to it. getWritableDatabase runs on the calling thread and may trigger
     * onCreate or onUpgrade.
     */
    public Storage(Context context) {
        super();
        CupboardDbHelper openHelper = new CupboardDbHelper(context);
        this.mOpenHelper = openHelper;
        openHelper = this.mOpenHelper;
        SQLiteDatabase writableDatabase = openHelper.getWritableDatabase();
        this.mDatabase = writableDatabase;
        DatabaseCompartment compartment = CupboardFactory.cupboard().withDatabase(this.mDatabase);
        this.dataCompartment = compartment;
    }
}
