package library.common.util;

import android.text.TextUtils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.XMLConstants;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能： 日志工具类
 */

public class LogUtils {

  static {
    // This runs once when the class loads and adds an adapter to the logger, so output appears
    // only in debug builds.
    Logger.addLogAdapter(new AndroidLogAdapter() {
      @Override
      public boolean isLoggable(int priority, String tag) {
        // 是否打印
        final boolean isLoggable;

        if (APKUtils.isDebug()) {
          isLoggable = true;
        } else {
          isLoggable = false;
        }
        return isLoggable;
      }
    });
  }

  /**
   * Log Level: Verbose
   *
   * @param message
   *     The message you would like logged.
   */
  public static void v(String message, Object... args) {
    // The first number is the android.util.Log priority: 2 verbose through 7 assert.
    Logger.v(message, args); // Log.VERBOSE
  }

  /**
   * Log Level: Debug
   *
   * @param object
   *     The object you would like logged.
   */
  public static void d(Object object) {
    Logger.d(object);
  }

  /**
   * Log Level: Debug
   *
   * @param message
   *     The message you would like logged.
   */
  public static void d(String message, Object... args) {
    Logger.d(message, args); // Log.DEBUG
  }

  /**
   * Log Level: Information
   *
   * @param message
   *     The message you would like logged.
   */
  public static void i(String message, Object... args) {
    Logger.i(message, args); // Log.INFO
  }

  /**
   * Log Level: Warning
   *
   * @param message
   *     The message you would like logged.
   */
  public static void w(String message, Object... args) {
    Logger.w(message, args); // Log.WARN
  }

  /**
   * Log Level: Error
   *
   * @param message
   *     The message you would like logged.
   */
  public static void e(String message, Object... args) {
    Logger.e(message, args); // Log.ERROR
  }

  /**
   * Log Level: Error
   *
   * @param throwable
   *     An exception to log
   */
  public static void e(Throwable throwable) {
    // The throwable carries the content, so the message is left empty.
    Logger.e(throwable, "", new Object[]{""});
  }

  /**
   * Log Level: Assert
   *
   * @param message
   *     The message you would like logged.
   */
  public static void wtf(String message, Object... args) {
    Logger.wtf(message, args); // Log.ASSERT
  }

  /**
   * Formats the json content and print it
   *
   * @param json
   *     the json content
   */
  public static void json(String json) {
    if (TextUtils.isEmpty(json)) {
      Logger.d("Empty/Null json content");
    } else {
      try {
        // The first non-space character decides the kind: "{" for an object, "[" for an array,
        // anything else is rejected as invalid.
        String trimmed = json.trim();
        String formatted;
        if (trimmed.startsWith("{")) {
          // toString(2) pretty-prints with two-space indentation.
          formatted = new JSONObject(trimmed).toString(2);
        } else {
          if (!trimmed.startsWith("[")) {
            Logger.e("Invalid Json");
            return;
          }
          formatted = new JSONArray(trimmed).toString(2);
        }
        Logger.d(formatted);
      } catch (JSONException e) {
        Logger.e("Invalid Json");
      }
    }
  }

  /**
   * 功能： Xml格式化打印
   * 方法名称： xml
   *
   * @param xml
   *     待打印的xml字符串
   */
  public static void xml(String xml) {
    if (TextUtils.isEmpty(xml)) {
      Logger.d("Empty/Null xml content");
    } else {
      try {
        StreamSource source = new StreamSource(new StringReader(xml));
        StreamResult result = new StreamResult(new StringWriter());
        TransformerFactory factory = TransformerFactory.newInstance();
        // 禁止访问外部 DTD 与样式表，不支持时沿用默认配置
        try {
          factory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalDTD", "");
          factory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalStylesheet", "");
          factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        } catch (IllegalArgumentException | TransformerConfigurationException ignored) {
          // 当前实现不支持上述设置
        }
        Transformer transformer = factory.newTransformer();
        transformer.setOutputProperty("indent", "yes");
        // Without this output property, the Apache-based transformer turns indenting on but adds
        // no spaces.
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
        transformer.transform(source, result);
        // A line break is put after the first '>', so the XML declaration sits on a line of its
        // own.
        Logger.d(result.getWriter().toString().replaceFirst(">", ">\n"));
      } catch (TransformerException e) {
        Logger.e("Invalid xml");
      }
    }
  }
}
