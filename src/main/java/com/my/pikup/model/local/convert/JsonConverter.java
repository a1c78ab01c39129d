/*
 * Stores a field of one fixed class as a TEXT column holding its Gson JSON and parses it back into
 * that class on read. One Gson is kept and reused per converter.
 */
package com.my.pikup.model.local.convert;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;

import nl.qbusict.cupboard.convert.EntityConverter;
import nl.qbusict.cupboard.convert.FieldConverter;

public class JsonConverter<T> implements FieldConverter<T> {
    final Class<T> clazz;
    final Gson gson;

    public JsonConverter(Class<T> clazz) {
        this.clazz = clazz;
        gson = new Gson();
    }

    @Override
    public T fromCursorValue(Cursor cursor, int columnIndex) {
        // A NULL column reads as null, which Gson returns as a null field value.
        final String asJson = cursor.getString(columnIndex);
        return gson.fromJson(asJson, clazz);
    }

    @Override
    public void toContentValue(T value, String key, ContentValues values) {
        values.put(key, gson.toJson(value, clazz));
    }

    @Override
    public EntityConverter.ColumnType getColumnType() {
        return EntityConverter.ColumnType.TEXT;
    }

}
