package library.common.util;

import com.huawei.hms.hatool.o_2;

import g.w.a.a;
import g.w.a.e_2;
import g.w.a.f_2;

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
    e_2.a.b.add(new a() {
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
    e_2.a.c(2, null, message, args); // Log.VERBOSE
  }

  /**
   * Log Level: Debug
   *
   * @param object
   *     The object you would like logged.
   */
  public static void d(Object object) {
    e_2.a.a(object);
  }

  /**
   * Log Level: Debug
   *
   * @param message
   *     The message you would like logged.
   */
  public static void d(String message, Object... args) {
    e_2.a.c(3, null, message, args); // Log.DEBUG
  }

  /**
   * Log Level: Information
   *
   * @param message
   *     The message you would like logged.
   */
  public static void i(String message, Object... args) {
    e_2.a.c(4, null, message, args); // Log.INFO
  }

  /**
   * Log Level: Warning
   *
   * @param message
   *     The message you would like logged.
   */
  public static void w(String message, Object... args) {
    e_2.a.c(5, null, message, args); // Log.WARN
  }

  /**
   * Log Level: Error
   *
   * @param message
   *     The message you would like logged.
   */
  public static void e(String message, Object... args) {
    e_2.a.c(6, null, message, args); // Log.ERROR
  }

  /**
   * Log Level: Error
   *
   * @param throwable
   *     An exception to log
   */
  public static void e(Throwable throwable) {
    // The throwable carries the content, so the message is left empty.
    e_2.a.c(6, throwable, "", new Object[]{""});
  }

  /**
   * Log Level: Assert
   *
   * @param message
   *     The message you would like logged.
   */
  public static void wtf(String message, Object... args) {
    e_2.a.c(7, null, message, args); // Log.ASSERT
  }

  /**
   * Formats the json content and print it
   *
   * @param json
   *     the json content
   */
  public static void json(String json) {
    f_2 printer = e_2.a;
    if (o_2.Q(json)) {
      printer.a("Empty/Null json content");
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
            printer.c(6, null, "Invalid Json");
            return;
          }
          formatted = new JSONArray(trimmed).toString(2);
        }
        printer.a(formatted);
      } catch (JSONException e) {
        printer.c(6, null, "Invalid Json");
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
    f_2 printer = e_2.a;
    if (o_2.Q(xml)) {
      printer.a("Empty/Null xml content");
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
        printer.a(result.getWriter().toString().replaceFirst(">", ">\n"));
      } catch (TransformerException e) {
        printer.c(6, null, "Invalid xml");
      }
    }
  }
}
