/*
 * Builds an object from JSON text by reflection. It creates the target with its no-argument
 * constructor and fills only fields marked @JSONField whose key is present. Lists recurse into the
 * same private parse for each element. Any failure at any depth is logged, and the public parse
 * then returns null rather than a partly filled object.
 */
package mobi.zendanix.sdk.json;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import mobi.zendanix.sdk.android.log.Logger;

public class JSONParser {
    public static <T> T parse(Class<T> type, String json) {
        try {
            return parse(type, new JSONObject(json));
        } catch (Exception e) {
            Logger.e(e);
            return null;
        }
    }

    private static <T> T parse(Class<T> type, JSONObject object) throws Exception {
        // The class needs a no-argument constructor; without one, newInstance throws and the
        // result is null.
        T result = type.getDeclaredConstructor().newInstance();
        // getDeclaredFields returns only this class's own fields, so annotated fields declared in
        // a superclass are never filled.
        for (Field field : type.getDeclaredFields()) {
            JSONField jsonField = field.getAnnotation(JSONField.class);
            // Unmarked fields, and fields whose key is absent from the JSON, keep their Java
            // defaults, such as 0 or null.
            if (jsonField == null || !object.has(jsonField.value())) {
                continue;
            }
            String key = jsonField.value();
            // Required because the marked fields are private.
            field.setAccessible(true);
            if (field.getType() == int.class) {
                field.setInt(result, object.getInt(key));
            } else if (field.getType() == double.class) {
                field.setDouble(result, object.getDouble(key));
            } else if (field.getType() == List.class) {
                // The element class comes from the field's generic type, so
                // List<DefaultBillingCode> parses each array entry as a DefaultBillingCode; a raw
                // List has no type argument, fails this cast, and makes the whole parse return
                // null.
                Class<?> itemType = (Class<?>) ((ParameterizedType) field.getGenericType())
                        .getActualTypeArguments()[0];
                JSONArray array = object.getJSONArray(key);
                List<Object> items = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object; an array of plain strings or numbers
                    // makes getJSONObject throw.
                    items.add(parse(itemType, array.getJSONObject(i)));
                }
                field.set(result, items);
            } else {
                // Every other field type is set from getString, so the field must be able to hold
                // a String; a long or boolean field makes set throw, and the whole parse returns
                // null.
                field.set(result, object.getString(key));
            }
        }
        return result;
    }
}
