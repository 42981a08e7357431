/*
 * JSON helpers around one lazily built, shared Gson and org.json. Bean methods and toJson use the
 * Gson. Property getters parse the string with JSONObject on each call. On any failure they print
 * the stack trace and return a default: "" for strings, 0 for doubles, -1 for ints, false for
 * booleans. A caller cannot tell a missing key from a value equal to the default.
 */
package com.belrara.common.utils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belrara.common.annotations.ParamName;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtils {

    //单例模式下获得Gson对象 The Singleton
    private static volatile Gson gson;
    private String TAG = "GsonUtils";

    public static Gson getGson() {
        // Double-checked locking on a volatile field, so other threads see a fully built instance.
        if (gson == null) {
            synchronized (GsonUtils.class) {
                if (gson == null) {
                    // Output is indented over several lines, dates use yyyy-MM-dd HH:mm:ss, and
                    // characters such as < are left unescaped.
                    gson = new GsonBuilder().
                            disableHtmlEscaping()
                            .setPrettyPrinting()// 对json结果格式化.
                            .setDateFormat("yyyy-MM-dd HH:mm:ss")
                            .create();
                }
            }
        }

        return gson;
    }

    //得到对应的bean实例
    public static <T> T getBean(String json, Class<T> clz) {
        T bean = null;
        try {
            // Returns null when parsing throws, e.g. on malformed JSON or a field type mismatch.
            bean = getGson().fromJson(json, clz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    //得到对应的bean实例，支持传递List<T> at_courseList = gson.fromJson(json,new TypeToken<List<T>>(){}.getType());
    public static <T> T getBean(String json, Type type) {
        T bean = null;
        try {
            // For generic types built with TypeToken; the result is cast to T unchecked, so a
            // wrong T fails later at the caller.
            bean = getGson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public static String getStringProperty(String jsonString,
                                           String propertyName) {
        String result = "";
        try {
            JSONObject object = new JSONObject(jsonString);
            // getString turns non-string values into text, so the number 5 yields "5"; a missing
            // key throws and leaves "".
            result = object.getString(propertyName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static double getDoubleProperty(String jsonString,
                                           String propertyName) {
        double result = 0;
        try {
            JSONObject object = new JSONObject(jsonString);
            result = object.getDouble(propertyName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getIntProperty(String jsonString, String propertyName) {
        int result = -1;
        try {
            JSONObject object = new JSONObject(jsonString);
            // org.json coerces numbers and numeric strings; 3.7 gives 3. A real value of -1 looks
            // the same as failure.
            result = object.getInt(propertyName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean getBooleanProperty(String jsonString,
                                             String propertyName) {
        boolean result = false;
        try {
            JSONObject object = new JSONObject(jsonString);
            result = object.getBoolean(propertyName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //获取bean列表
    public static <T> List<T> getBeanList(String jsonArrayString, Class<T> clz) {
        List<T> list = new ArrayList<T>();
        JSONArray array;
        try {
            array = new JSONArray(jsonArrayString);
            for (int i = 0; i < array.length(); i++) {
                // Each element is turned back into text and parsed by Gson. Elements that fail
                // come back null and are skipped. A malformed array string is caught below and
                // gives an empty list.
                T bean = getBean(array.getString(i), clz);
                if (bean != null) {
                    list.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    //获取简单list<String>
    public static List<String> getStrings(String jsonArrayString) {
        List<String> list = new ArrayList<String>();
        JSONArray array;
        try {
            array = new JSONArray(jsonArrayString);
            for (int i = 0; i < array.length(); i++) {
                // Non-string elements are kept as their text.
                list.add(array.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * To json.
     *
     * @param object the object
     *
     * @return the string
     */
    public static String toJson(Object object) {
        return GsonUtils.getGson().toJson(object);
    }

    public static JSONArray getJSONArray(String array) {
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(array);
        } catch (JSONException e) {
            // The offending text is logged on the debug tag and null is returned.
            Logger.debug(array);
            e.printStackTrace();
        }

        return jsonArray;
    }

    //获得json中的元素
    public static Object getValueInArray(JSONArray array, int index) {
        Object value = null;
        try {
            // An out-of-range index throws JSONException, which is caught, leaving null.
            value = array.get(index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Gson naming strategy that resolves a field's JSON key and logs each result on the debug tag.
     */
    private static class AnnotateNaming implements FieldNamingStrategy {

        @Override
        public String translateName(Field field) {
            ParamName  paramName = field.getAnnotation(ParamName.class);
            String name = null;
            if (FieldNamingPolicy.IDENTITY.translateName(field) != null){
                name = FieldNamingPolicy.IDENTITY.translateName(field);
            }else if (paramName == null) {
                name = null;
            } else {
                name = paramName.value();
            }

            Logger.debug("name="+name);
            return name;

        }
    }
}
