/*
 * Stores a generic field as a TEXT column of Gson JSON. Serializing and parsing use the full
 * parameterized Type, so a list's elements come back as their declared class rather than generic
 * maps. A new Gson is built for each value.
 */
package com.my.pikup.model.local.convert;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;

import nl.qbusict.cupboard.convert.EntityConverter;
import nl.qbusict.cupboard.convert.FieldConverter;

import java.lang.reflect.Type;

public class JsonParametrizedTypeConverter<T> implements FieldConverter<T> {

    final Type type;

    public JsonParametrizedTypeConverter(Type ptype) {
        this.type = ptype;
    }

    @Override
    public T fromCursorValue(Cursor cursor, int columnIndex) {
        final String asJson = cursor.getString(columnIndex);
        return new Gson().fromJson(asJson, type);
    }

    @Override
    public void toContentValue(T value, String key, ContentValues values) {
        values.put(key, new Gson().toJson(value, type));
    }

    @Override
    public EntityConverter.ColumnType getColumnType() {
        return EntityConverter.ColumnType.TEXT;
    }

}
