package com.daltetro.notbook.utlis.jsq;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

    //保存在手机里面的文件名
    private static final String FILE_NAME ="height";

    /**
     * Saves a String, Integer, Boolean, Float or Long value; other types are ignored.
     * @param context   context
     * @param key    key
     * @param object  value
     */
    public static void setParam(Context context,String key,Object object){
        String type=object.getClass().getSimpleName();
        SharedPreferences sharedPreferences=context.getSharedPreferences(FILE_NAME,context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        switch (type){
            case "String":
                editor.putString(key, (String)object);
                break;
            case "Integer":
                editor.putInt(key, (int)object);
                break;
            case "Boolean":
                editor.putBoolean(key, (boolean)object);
                break;
            case "Float":
                editor.putFloat(key, (float)object);
                break;
            case "Long":
                editor.putLong(key, (long)object);
                break;
            default:
                break;
        }
        editor.apply();
    }

    /**
     * Reads a value of the same type as the default.
     * @param context  context
     * @param key   key
     * @param defaultObject   default value
     * @return the stored value, or null for an unsupported type
     */
    public static Object getParam(Context context,String key,Object defaultObject){
        String type=defaultObject.getClass().getSimpleName();
        SharedPreferences sharedPreferences=context.getSharedPreferences(FILE_NAME,context.MODE_PRIVATE);

        switch (type){
            case "String":
                return sharedPreferences.getString(key, (String)defaultObject);
            case "Integer":
                return sharedPreferences.getInt(key, (Integer) defaultObject);
            case "Boolean":
                return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
            case "Float":
                return sharedPreferences.getFloat(key, (Float) defaultObject);
            case "Long":
                return sharedPreferences.getLong(key, (Long) defaultObject);
        }
        return null;
    }
}
