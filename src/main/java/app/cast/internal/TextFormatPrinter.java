/*
 * Renders a message as indented text by reflecting over its accessor methods. printMessage writes
 * a "# name" header, then printFields pairs get, has and set methods by name, picks the fields to
 * show and passes each value to printField. printField expands lists and maps into repeated
 * entries, turns the camel-case name into snake case and writes a scalar, an escaped string or a
 * nested block, calling printFields again two spaces deeper for nested messages. Indentation is
 * copied from SPACES, which the static block fills at class load.
 */
package app.cast.internal;

import app.cast.common.CommonUtils;

import com.google.android.gms.internal.cast.zzrj;
import com.google.android.gms.internal.cast.zzrm;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class TextFormatPrinter {
    /**
     * Source of indentation; appendIndent copies at most these 80 characters per append call.
     */
    public static final char[] SPACES = new char[80];

    /**
     * Returns a formatted String of the input MessageSchema.
     */
    public static String printMessage(MessageSchema messageSchema, String messageName) {
        StringBuilder buffer = new StringBuilder();
        buffer.append("# ");
        buffer.append(messageName);
        printFields(messageSchema, buffer, 0);
        return buffer.toString();
    }

    /**
     * Outputs a formatted printout for the input field to the input buffer.  Will recursively call
     * itself if the given input is a List or a Map, and will automatically handle the different
     * cases for a field that is a string, protocol buffer, etc.
     */
    public static void printField(StringBuilder buffer, int indent, String field, Object object) {
        // Each element is printed under the same field name, so a three-element list yields three
        // "name: value" lines; an empty list prints nothing.
        if (object instanceof List) {
            List<?> list = (List) object;
            for (Object entry : list) {
                printField(buffer, indent, field, entry);
            }
            return;
        }
        // Maps are flattened into entries; each Map.Entry comes back here and is printed as a
        // nested block with "key" and "value" children.
        if (object instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) object;
            for (Object entry : map.entrySet()) {
                printField(buffer, indent, field, entry);
            }
            return;
        }
        buffer.append('\n');
        appendIndent(indent, buffer);

        // An empty name is left as is, since the conversion reads charAt(0). Example: "fooBarBaz"
        // becomes "foo_bar_baz", and "URL" becomes "u_r_l" because every upper-case letter gets
        // its own underscore.
        if (!field.isEmpty()) {
            // Convert the field name from camel case to snake case
            StringBuilder fieldBuilder = new StringBuilder();
            fieldBuilder.append(Character.toLowerCase(field.charAt(0)));
            for (int i = 1; i < field.length(); ++i) {
                final char c = field.charAt(i);
                // Insert "_" before each upper case letter
                if (Character.isUpperCase(c)) {
                    fieldBuilder.append("_");
                }
                fieldBuilder.append(Character.toLowerCase(c));
            }
            field = fieldBuilder.toString();
        }

        buffer.append(field);

        // Strings are encoded with Internal.CHARSET, wrapped in zzrj and escaped by
        // CommonUtils.escapeBytes before quoting; zzrm values take the same escaping directly.
        if (object instanceof String) {
            buffer.append(": \"");
            buffer.append(CommonUtils.escapeBytes(new zzrj(((String) object).getBytes(Internal.CHARSET))));
            buffer.append('\"');
        } else if (object instanceof zzrm) {
            buffer.append(": \"");
            buffer.append(CommonUtils.escapeBytes((zzrm) object));
            buffer.append('\"');
        } else if (object instanceof ProtoMessage) {
            buffer.append(" {");
            printFields((ProtoMessage) object, buffer, indent + 2);
            buffer.append("\n");
            appendIndent(indent, buffer);
            buffer.append("}");
        } else if (object instanceof Map.Entry) {
            buffer.append(" {");
            printField(buffer, indent + 2, "key", ((Map.Entry) object).getKey());
            printField(buffer, indent + 2, "value", ((Map.Entry) object).getValue());
            buffer.append("\n");
            appendIndent(indent, buffer);
            buffer.append("}");
        } else {
            buffer.append(": ").append(object);
        }
    }

    /**
     * Appends `indentSize` spaces into `buffer`.
     */
    public static void appendIndent(int indentSize, StringBuilder buffer) {
        // Copies in chunks no longer than SPACES: an indent of 100 appends 80 and then 20 spaces,
        // while zero or a negative indent appends nothing.
        while (indentSize > 0) {
            int amountToAppend = Math.min(SPACES.length, indentSize);
            buffer.append(SPACES, 0, amountToAppend);
            indentSize -= amountToAppend;
        }
    }

    /**
     * Prints all of the fields in the given MessageSchema to the input buffer
     */
    public static void printFields(MessageSchema message, StringBuilder buffer, int indent) {
        // Any getter without a setter should be ignored and not printed out. In order to
        // determine which getter's do not have a setter, create a mapping of the setter/getter
        // names in order to verify that the setter is existing.
        final Set<String> setters = new HashSet<>();
        // Getters sit in a TreeMap so fields print in alphabetical order of getter name; hazzers
        // are only looked up, so a HashMap is enough.
        final Map<String, Method> hazzers = new HashMap<>();
        final Map<String, Method> getters = new TreeMap<>();
        for (Method method : message.getClass().getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers())) {
                continue;
            }

            final String name = method.getName();
            if (name.length() < 3) {
                continue;
            }

            // Setters are recorded by name whatever their visibility or parameters; getters and
            // hazzers count only when public and taking no arguments.
            if (name.startsWith("set")) {
                setters.add(name);
            } else if (Modifier.isPublic(method.getModifiers())
                && method.getParameterTypes().length == 0) {
                if (name.startsWith("has")) {
                    hazzers.put(name, method);
                } else if (name.startsWith("get")) {
                    getters.put(name, method);
                }
            }
        }

        for (Map.Entry<String, Method> entry : getters.entrySet()) {
            String name = entry.getKey().substring("get".length());
            // For example, getFooList returning java.util.List prints as field "Foo", one line per
            // element; names ending in "OrBuilderList" and a bare getList are excluded, and other
            // return types fall through to the checks below.
            if (name.endsWith("List") && !name.endsWith("OrBuilderList") && !name.equals("List")) {
                // List field
                final Method getter = entry.getValue();
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    name = name.substring(0, name.length() - "List".length());
                    printField(buffer, indent, name, ProtoMessage.invokeMethod(getter, message));
                    continue;
                }
            }

            // getFooMap prints as field "Foo" only when it returns java.util.Map, is public and is
            // not @Deprecated; list and map fields skip the setter and presence checks below
            // through continue.
            if (name.endsWith("Map") && !name.equals("Map")) {
                // Map field
                final Method getter = entry.getValue();
                if (getter != null
                    && getter.getReturnType().equals(Map.class)
                    && !getter.isAnnotationPresent(Deprecated.class)
                    && Modifier.isPublic(getter.getModifiers())) {
                    name = name.substring(0, name.length() - "Map".length());
                    printField(buffer, indent, name, ProtoMessage.invokeMethod(getter, message));
                    continue;
                }
            }

            if (!setters.contains("set" + name)) {
                continue;
            }

            // For example, when both getName and getNameBytes exist, only getName is printed, so
            // one field does not show twice.
            if (name.endsWith("Bytes") && getters.containsKey("get"
                + name.substring(0, name.length() - "Bytes".length()))) {
                // Skip the bytes accessor of a field that has a plain getter.
                continue;
            }

            final Method getter = entry.getValue();
            final Method hazzer = hazzers.get("has" + name);
            if (getter != null) {
                final Object value = ProtoMessage.invokeMethod(getter, message);

                // Without a hazzer a field prints only when its value differs from the default:
                // false, int 0, zero float or double, empty string, zzrm.zzb, the message's
                // default instance or the enum constant at ordinal 0.
                if (hazzer == null) {
                    if (value instanceof Boolean && !((boolean) value)) {
                        continue;
                    } else if (value instanceof Integer && (int) value == 0) {
                        continue;
                    } else if (value instanceof Float && Float.floatToRawIntBits((float) value) == 0) {
                        continue;
                    } else if (value instanceof Double && Double.doubleToRawLongBits((double) value) == 0) {
                        continue;
                    } else if (value instanceof String && value.equals("")) {
                        continue;
                    } else if (value instanceof zzrm && value.equals(zzrm.zzb)) {
                        continue;
                    } else if (value instanceof MessageSchema && value == ((MessageSchema) value).getDefaultInstance()) {
                        continue;
                    } else if (value instanceof Enum && ((Enum) value).ordinal() == 0) {
                        continue;
                    }
                } else {
                    // With a hazzer its result alone decides: a field whose has method returns
                    // true prints even when its value equals the default.
                    if (!((boolean) ProtoMessage.invokeMethod(hazzer, message))) {
                        continue;
                    }
                }

                printField(buffer, indent, name, value);
            }
        }

        if (message instanceof ExtendableMessageBase) {
            final ExtendableMessageBase extendable = (ExtendableMessageBase) message;
            throw null;
        } else {
            // The cast fails for messages that are not a ProtoMessage
            final ProtoMessage unknownFields = (ProtoMessage) message;
        }
    }

    static {
        // Runs at class load, before any appendIndent call reads SPACES; otherwise the array would
        // hold null characters instead of spaces.
        Arrays.fill(SPACES, ' ');
    }
}
