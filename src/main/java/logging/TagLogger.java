package logging;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.GmsLogger;

import java.util.Locale;

import androidx.annotation.Keep;

/**
 * Logger bound to the tag given in the constructor.
 * Messages are prefixed with the derivation names, e.g. "[Foo,Bar] Message".
 */
@Keep
public class TagLogger {

  private final String prefix;
  private final String tag;
  private final GmsLogger tagValidator;
  private final int level;

  /**
   * No names gives no prefix; ("Foo", "Bar") gives "[Foo,Bar] " with a trailing space.
   */
  private static String buildPrefix(String... tags) {
    if (tags.length == 0) {
      return "";
    }
    StringBuilder prefix = new StringBuilder();
    prefix.append('[');
    for (String tag : tags) {
      // Length 1 means only '[' so far. An empty first name leaves it at 1, so ("", "B") gives
      // "[B] " without a comma.
      if (prefix.length() > 1) {
        prefix.append(",");
      }
      prefix.append(tag);
    }
    prefix.append(']').append(' ');
    return prefix.toString();
  }

  private String formatMessage(
          String message, 
          @Nullable Object... values) {
    // Without values the message is used as is, so a '%' in it is not read as a format specifier.
    // Locale.US keeps number formatting the same on every device locale.
    if (values != null && values.length > 0) {
      message = String.format(
              Locale.US, 
              message, 
              values);
    }
    return prefix.concat(message);
  }

  /**
   * @param baseTag Log tag.
   * @param derivationNames Names joined into the message prefix.
   */
  @Keep
  public TagLogger(String baseTag, String... derivationNames) {
    this(baseTag, buildPrefix(derivationNames));
  }

  /**
   * Formats a message when debug level is loggable.
   * @param message Message.
   * @param values Parameters of message. This is used for template.
   *               Template style is String.format.
   */
  @Keep
  public void debug(String message, @Nullable Object... values) {
    if (this.isLoggable(Log.DEBUG)) {
      formatMessage(message, values);
    }
  }

  /**
   * Formats an error message.
   * @param message Message.
   * @param th set Throwable.
   * @param values Parameters of message. This is used for template.
   *               Template style is String.format.
   */
  @Keep
  public void error(String message, Throwable th, @Nullable Object... values) {
    formatMessage(message, values);
  }

  /**
   * Formats an info message.
   * @param message Message.
   * @param values Parameters of message. This is used for template.
   *               Template style is String.format.
   */
  @Keep
  public void info(String message, @Nullable Object... values) {
    formatMessage(message, values);
  }

  /**
   * Formats a warn message.
   * @param message Message.
   * @param values Parameters of message. This is used for template.
   *               Template style is String.format.
   */
  @Keep
  public void warn(String message, @Nullable Object... values) {
    formatMessage(message, values);
  }

  @Keep
  public boolean isLoggable(int level) {
    // level is the lowest loggable priority found at construction, and any higher priority passes
    // too. A level of ASSERT + 1 makes every call false.
    return this.level <= level;
  }
  
  /**
   * Formats a message when verbose level is loggable.
   * @param message Message.
   * @param values Parameters of message. This is used for template.
   *               Template style is String.format.
   */
  @Keep
  public void verbose(String message, @Nullable Object... values) {
    if (this.isLoggable(Log.VERBOSE)) {
      formatMessage(message, values);
    }
  }

  /**
   * Formats a message.
   * @param value Message.
   * @param values Parameters of message. This is used for template.
   *               Template style is String.format.
   */
  @Keep
  public void log(String value, @Nullable Object... values) {
    formatMessage(value, values);
  }

  /**
   * Logs the formatted message with Log.wtf.
   * @param th set Throwable.
   */
  @Keep
  public void wtfWithMessage(String message, Throwable th, @Nullable Object... values) {
    String filledMessage = formatMessage(message, values);
    // Not gated by isLoggable; wtf is always sent.
    android.util.Log.wtf(tag, filledMessage, th);
  }

  /**
   * Logs the throwable with Log.wtf.
   * @param th set Throwable.
   */
  @Keep
  public void wtf(Throwable th) {
    android.util.Log.wtf(tag, th);
  }

  private TagLogger(String baseTag, String postfix) {
    this.prefix = postfix;
    this.tag = baseTag;
    this.tagValidator = new GmsLogger(baseTag);

    // lowest loggable level for the tag, ASSERT + 1 when none is
    int level = Log.VERBOSE;
    // Checked once here, so a tag level changed after construction is not seen by this logger.
    while (Log.ASSERT >= level) {
      if (Log.isLoggable(this.tag, level)) {
        break;
      }
      level++;
    }
    this.level = level;
  }
}
