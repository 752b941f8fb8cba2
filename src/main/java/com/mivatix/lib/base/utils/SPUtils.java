/*
 * Wraps a named SharedPreferences file with typed save and read helpers. Instances are cached per
 * file name in a static map, and an empty name means the default "xssdk_sp" file, so callers using
 * one name share one wrapper. Each save has an apply form that writes in the background and a
 * Commit form that writes synchronously and returns success. Objects are stored as JSON text
 * through JSONUtils or, in the static helpers, as Java-serialized bytes in Base64, and each reader
 * expects its matching format.
 */
package com.mivatix.lib.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

@SuppressWarnings("unused")
public class SPUtils {

    private static final String SP_NAME = "xssdk_sp";
    /**
     * One wrapper per preferences file name; entries are never removed.
     */
    private static Map<String, SPUtils> sSPMap = new HashMap<>();
    private SharedPreferences mSPrefs;

    /**
     * 获得单例
     *
     * @return 单例
     */
    public static SPUtils getInstance() {
        return getInstance(SP_NAME);
    }

    /**
     * 获得单例
     *
     * @param spName SP名字
     * @return 单例
     */
    public static SPUtils getInstance(String spName) {
        // Null and empty names both map to SP_NAME, so getInstance("") and getInstance() return
        // the same object.
        if (TextUtils.isEmpty(spName)) {
            spName = SP_NAME;
        }
        SPUtils inst = sSPMap.get(spName);
        if (inst == null) {
            // The map is checked again under the lock so two threads that both missed do not each
            // create and store an instance.
            synchronized (SPUtils.class) {
                inst = sSPMap.get(spName);
                if (inst == null) {
                    inst = new SPUtils(spName);
                    sSPMap.put(spName, inst);
                }
            }
        }
        return inst;
    }


    /**
     * The public constructor bypasses the cache, but getSharedPreferences with the same name still
     * yields the same underlying preferences.
     */
    public SPUtils(String spName) {
        mSPrefs = Utils.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * 保存String值
     *
     * @param key   键
     * @param value 值
     */
    public void saveString(@NonNull final String key, final String value) {
        // apply returns at once and writes in the background; reads see the new value straight
        // away.
        mSPrefs.edit().putString(key, value).apply();

    }

    /**
     * 保存String值
     *
     * @param key 键
     * @return 是否保存成功
     */
    public boolean saveStringCommit(@NonNull final String key, final String value) {
        // commit blocks the calling thread until the write finishes and returns false if it
        // failed.
        return mSPrefs.edit().putString(key, value).commit();
    }


    /**
     * 获取String值
     *
     * @param key 键
     * @return 值
     */
    public String getString(@NonNull String key) {
        return getString(key, null);
    }

    /**
     * 获取String值
     *
     * @param key      键
     * @param defValue 默认值
     * @return 值
     */
    public String getString(@NonNull String key, String defValue) {
        return mSPrefs.getString(key, defValue);
    }

    /**
     * 保存StringSet对象
     *
     * @param key    键
     * @param values 值
     */
    public void saveStringSet(@NonNull final String key, final Set<String> values) {
        mSPrefs.edit().putStringSet(key, values).apply();
    }

    /**
     * 获取StringSet值
     *
     * @param key 键
     * @return 值
     */
    public Set<String> getStringSet(@NonNull String key) {
        // Returns null for a missing key, unlike the other getters, which supply a default.
        return mSPrefs.getStringSet(key, null);
    }

    /**
     * 保存long对象
     *
     * @param key   键
     * @param value 值
     */
    public void saveLong(@NonNull final String key, final long value) {
        mSPrefs.edit().putLong(key, value).apply();
    }

    /**
     * 保存long对象
     *
     * @param key 键
     * @return 是否保存成功
     */
    public boolean saveLongCommit(@NonNull final String key, final long value) {
        return mSPrefs.edit().putLong(key, value).commit();
    }


    /**
     * 获取long值
     *
     * @param key 键
     * @return 值
     */
    public long getLong(@NonNull String key) {
        return getLong(key, 0L);
    }

    /**
     * 获取long值
     *
     * @param key      键
     * @param defValue 默认值
     * @return 值
     */
    public long getLong(@NonNull String key, long defValue) {
        return mSPrefs.getLong(key, defValue);
    }

    /**
     * 保存int对象
     *
     * @param key   键
     * @param value 值
     */
    public void saveInt(@NonNull final String key, final int value) {
        mSPrefs.edit().putInt(key, value).apply();
    }


    /**
     * 保存int对象
     *
     * @param key 键
     * @return 是否保存成功
     */
    public boolean saveIntCommit(@NonNull final String key, final int value) {
        return mSPrefs.edit().putInt(key, value).commit();
    }


    /**
     * 获取int值
     *
     * @param key      键
     * @param defValue 默认值
     * @return 值
     */
    public int getInt(@NonNull String key, int defValue) {
        return mSPrefs.getInt(key, defValue);
    }

    /**
     * 获取int值
     *
     * @param key 键
     * @return 值
     */
    public int getInt(@NonNull String key) {
        // A missing key reads as 0, and in getBoolean below as false; use the overloads with a
        // default when those are meaningful stored values.
        return mSPrefs.getInt(key, 0);
    }

    /**
     * 保存boolean对象
     *
     * @param key   键
     * @param value 值
     */
    public void saveBoolean(@NonNull final String key, final boolean value) {
        mSPrefs.edit().putBoolean(key, value).apply();
    }

    /**
     * 保存boolean对象
     *
     * @param key   键
     * @param value 值
     */
    public boolean saveBooleanCommit(@NonNull final String key, final boolean value) {
        return mSPrefs.edit().putBoolean(key, value).commit();
    }


    /**
     * 获取boolean值
     *
     * @param key      键
     * @param defValue 默认值
     * @return 值
     */
    public boolean getBoolean(@NonNull String key, boolean defValue) {
        return mSPrefs.getBoolean(key, defValue);
    }

    /**
     * 获取boolean值
     *
     * @param key 键
     * @return 值
     */
    public boolean getBoolean(@NonNull String key) {
        return mSPrefs.getBoolean(key, false);
    }


    /**
     * 保存float对象
     *
     * @param key   键
     * @param value 值
     */
    public void saveFloat(@NonNull final String key, final float value) {
        mSPrefs.edit().putFloat(key, value).apply();
    }

    /**
     * 保存float对象
     *
     * @param key   键
     * @param value 值
     * @return 是否保存成功
     */
    public boolean saveFloatCommit(@NonNull final String key, final float value) {
        return mSPrefs.edit().putFloat(key, value).commit();
    }


    /**
     * 获取float值
     *
     * @param key      键
     * @param defValue 默认值
     * @return 值
     */
    public float getFloat(@NonNull String key, float defValue) {
        return mSPrefs.getFloat(key, defValue);
    }

    /**
     * 保存object对象（以JSON形式）
     *
     * @param key    键
     * @param object 值
     */
    public void saveObject(@NonNull String key, Object object) {
        // Null is stored as an empty string rather than removing the key, and getObject maps that
        // empty string back to null.
        if (object != null) {
            String json = JSONUtils.objToJson(object);
            saveString(key, json);
        } else {
            saveString(key, "");
        }
    }

    /**
     * 保存object对象（以JSON形式，同步提交）
     */
    public void saveObjectCommit(@NonNull String key, Object object) {
        if (object != null) {
            String json = JSONUtils.objToJson(object);
            saveStringCommit(key, json);
        } else {
            saveStringCommit(key, "");
        }
    }


    /**
     * 获取object
     *
     * @param key       键
     * @param className 对象类型
     * @return object
     */
    public <T> T getObject(String key, Class<T> className) {
        // Reads with a null default, so a missing key and an empty saved string both end in the
        // null return.
        String s = getString(key);
        Timber.d("getObject->%s", s);
        if (TextUtils.isEmpty(s)) {
            return null;
        } else {
            return JSONUtils.jsonToObj(s, className);
        }
    }

    /**
     * 获取object
     *
     * @param key     键
     * @param typeOfT 对象类型
     * @return object
     */
    public <T> T getObject(String key, Type typeOfT) {
        // The Type overload restores generic types such as a list of some element class, which a
        // Class alone cannot describe.
        String s = getString(key);
        if (TextUtils.isEmpty(s)) {
            return null;
        } else {
            return JSONUtils.jsonToObj(s, typeOfT);
        }
    }

    /**
     * 从SharedPreferences读取序列化保存的object对象
     *
     * @param spName SP名字
     * @param key    键
     * @return 对象，不存在或读取失败时为null
     */
    public static <T> T getObjectFromShare(Context context, String spName, String key) {
        try {
            SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            // The empty default means a missing key and an empty saved string both return null
            // without decoding.
            String encoded = sp.getString(key, "");
            if (encoded != null && encoded.length() == 0)
                return null;
            // Other values are Base64-decoded and deserialized; a malformed string or an
            // unreadable stream lands in the catch, which prints the trace and returns null.
            byte[] base64Bytes = Base64.decode(encoded, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            return (T) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将object对象序列化后保存到SharedPreferences
     *
     * @param spName SP名字
     * @param key    键
     * @param object 值
     * @return 是否保存成功
     */
    public static <T> boolean saveObjectToShare(Context context, String spName, String key, T
            object) {
        SharedPreferences sp = null;
        try {
            sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // Null is saved as an empty string and committed synchronously; getObjectFromShare
            // reads that back as null.
            if (object == null) {
                editor.putString(key, "");
                editor.commit();
                return true;
            }
            ByteArrayOutputStream toByte = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(toByte);
            // The object must be Serializable, or writeObject throws NotSerializableException, an
            // IOException, and the method returns false.
            oos.writeObject(object);
            // Base64.DEFAULT inserts line breaks, which the decode on the read side accepts.
            String encoded = new String(Base64.encode(toByte.toByteArray(), Base64.DEFAULT));
            editor.putString(key, encoded);
            // commit's result is not checked, so a true return reports only that serialization
            // succeeded.
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;

    }

    /**
     * sp中是否存在该key
     *
     * @param key 键
     * @return {@code true}: 存在<br>{@code false}: 不存在
     */
    public boolean contains(@NonNull String key) {
        return mSPrefs.contains(key);
    }

    /**
     * 返回所有的键值对
     *
     * @return map
     */
    public Map<String, ?> getAll() {
        return mSPrefs.getAll();
    }

    /**
     * 移除该key
     *
     * @param key 键
     */
    public void remove(@NonNull String key) {
        mSPrefs.edit().remove(key).apply();
    }

    /**
     * 移除该key
     *
     * @param key 键
     * @return 是否提交成功
     */
    public boolean removeCommit(@NonNull String key) {
        return mSPrefs.edit().remove(key).commit();
    }

    /**
     * 清除所有数据
     */
    public void clear() {
        // Removes every key in this file, including keys written by code that does not go through
        // this class.
        mSPrefs.edit().clear().apply();
    }

    /**
     * 清除所有数据
     *
     * @return 是否提交成功
     */
    public boolean clearCommit() {
        return mSPrefs.edit().clear().commit();
    }

    private static boolean isSpace(String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
