/*
 * Gives every parameterized field type, such as a List, a JSON converter that keeps the full
 * generic type. Other types get null, which leaves them to Cupboard's other converters.
 */
package com.my.pikup.model.local.convert;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.convert.FieldConverter;
import nl.qbusict.cupboard.convert.FieldConverterFactory;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericFieldConverterFactory implements FieldConverterFactory {
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public FieldConverter<?> create(Cupboard cupboard, Type type) {
        FieldConverter converter = null;
        if (type instanceof ParameterizedType) {
            ParameterizedType ptype = (ParameterizedType) type;
            converter = new JsonParametrizedTypeConverter<>(ptype);
        }
        return converter;
    }
}
