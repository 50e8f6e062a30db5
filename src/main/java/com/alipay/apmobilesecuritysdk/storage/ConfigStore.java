/*
 * Stores and reads string values encrypted with CipherHelper under the key from
 * CipherHelper.getKey(). Values go either into Android SharedPreferences or into a named JSON
 * config, which is mirrored to a system property and a file on external storage. Saving a config
 * entry reads the current JSON through CommonUtils.readConfig, adds the encrypted entry and writes
 * the whole object back. Reading parses that JSON and decrypts one entry. Blank names or any
 * thrown error make saves do nothing and reads return null, and the two config methods are
 * synchronized on the class so their read-modify-write steps do not interleave.
 */
package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;
import android.os.Environment;

import app.encryption.core.cipher.util.CipherHelper;
import app.security.device.util.CommonUtils;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;

import org.json.JSONObject;

public class ConfigStore {
    public static void saveSharedPreference(Context context, String prefsName, String key, String value) {
        try {
            if (CommonUtils.isBlank(prefsName) || CommonUtils.isBlank(key) || context == null)
                return;
            // The value is encrypted before storage, so readSharedPreference must decrypt it with
            // the same key.
            value = CipherHelper.encrypt(CipherHelper.getKey(), value);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(key, value);
            CommonUtils.writeSharedPreferences(context, prefsName, hashMap);
            return;
        } catch (Throwable throwable) {
            return;
        }
    }

    public static String readSharedPreference(Context context, String prefsName, String key) {
        String str = null;
        if (context == null || CommonUtils.isBlank(prefsName) || CommonUtils.isBlank(key))
            return str;
        try {
            // A missing key yields the empty default, which counts as blank, so the method returns
            // null rather than decrypting it.
            String stored = context.getSharedPreferences(prefsName, 0).getString(key, "");
            if (CommonUtils.isBlank(stored))
                return null;
            return CipherHelper.decrypt(CipherHelper.getKey(), stored);
        } catch (Throwable throwable) {
            return null;
        }
    }

    public static synchronized void saveConfigFile(String configName, String key, String value) {
        try {
            if (CommonUtils.isBlank(configName) || CommonUtils.isBlank(key))
                return;

            // Existing entries are kept, but stored content that fails to parse is replaced by an
            // empty object, so all earlier keys are lost.
            String stored = CommonUtils.readConfig(configName);
            JSONObject jsonObject = new JSONObject();
            if (CommonUtils.isNotBlank(stored))
                try {
                    jsonObject = new JSONObject(stored);
                } catch (Exception exception) {
                    jsonObject = new JSONObject();
                }
            jsonObject.put(key, CipherHelper.encrypt(CipherHelper.getKey(), value));
            String json = jsonObject.toString();
            try {
                // Setting the system property with the same name is best effort, and any
                // exception it throws is swallowed.
                System.setProperty(configName, json);
            } catch (Throwable throwable) {
            }
            // 写入外部存储中的配置文件
            if (CommonUtils.isExternalStorageAvailable()) {
                // The path is relative to the external storage root, giving
                // .SystemConfig/<configName>.
                String path = ".SystemConfig" + File.separator + configName;
                if (CommonUtils.isExternalStorageAvailable()) {
                    File file = new File(Environment.getExternalStorageDirectory(), path);
                    // Creates the .SystemConfig directory if it is absent so that the writer can
                    // open the file.
                    file.getParentFile().mkdirs();
                    // The whole file is overwritten with the full JSON object, not appended to.
                    try (FileWriter writer = new FileWriter(file)) {
                        writer.write(json);
                    }
                }
                return;
            }
            return;
        } catch (Exception exception) {
            return;
        } catch (Throwable throwable) {
            return;
        }
    }

    public static synchronized String readConfigFile(String configName, String key) {
        String str = null;
        if (CommonUtils.isBlank(configName) || CommonUtils.isBlank(key))
            return str;
        try {
            String stored = CommonUtils.readConfig(configName);
            if (CommonUtils.isBlank(stored))
                return null;
            // getString throws when the key is absent, and the catch below turns that into null.
            String encrypted = (new JSONObject(stored)).getString(key);
            if (CommonUtils.isBlank(encrypted))
                return null;

            return CipherHelper.decrypt(CipherHelper.getKey(), encrypted);
        } catch (Throwable throwable) {
            return null;
        }
    }
}
