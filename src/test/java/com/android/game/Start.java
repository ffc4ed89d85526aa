package com.android.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, run in Robolectric: it creates the Application, launches and resumes the
 * Activity, then plays the game's script. Each call is a static Java method, named by class and
 * method with its arguments, as in {@code cyreTor.CommonUtils.isHitProbability(50)}; calls are
 * separated by ';', and {@code wait(ms)} advances the clock. The main looper runs after each call.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** The launched Activity, which a call names as {@code activity}; {@code app} names the Application. */
    private static android.app.Activity activity;
    private static org.robolectric.android.controller.ActivityController<GameActivity> game;

    /** The launched Activity's controller: a run moves the app to the background and back with it. */
    public static org.robolectric.android.controller.ActivityController<GameActivity> game() {
        return game;
    }

    public static void main(String[] args) {
        System.setProperty("start.calls", String.join(";", args));
        System.setProperty("robolectric.logging", "stdout");
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        game = Robolectric.buildActivity(GameActivity.class).setup();
        activity = game.get();
        System.out.println("started: " + GameActivity.class.getName());
        for (String call : split(System.getProperty("start.calls", ""), ';')) {
            call = call.trim();
            if (call.isEmpty()) {
                continue;
            }
            System.out.println("> " + call);
            try {
                if (call.startsWith("wait(")) {
                    long ms = Long.parseLong(call.substring(5, call.length() - 1).trim());
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
                    continue;
                }
                System.out.println("< " + invoke(call));
            } catch (InvocationTargetException e) {
                System.out.println("! " + e.getCause());
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Calls a static method as the script does: by class and method name, arguments as text, then
     * any chained calls on its result ({@code Class.getInstance().method(args)}), and a field of the last
     * result ({@code .field}); a Map argument is a JSON object of text values ({@code {"key":"value"}}), an array or
     * List one a JSON array, a quoted text or a JSON value is one argument whatever its commas, and
     * {@code new pkg.Class(args)} makes an object. A call {@code Class.FIELD = value} sets a static field, as a
     * caller of the SDK does.
     */
    static Object invoke(String call) throws Exception {
        int open = call.indexOf('(');
        int eq = call.indexOf('=');
        if (eq > 0 && (open < 0 || eq < open)) {
            String name = call.substring(0, eq).trim();
            int dot = name.lastIndexOf('.');
            java.lang.reflect.Field field = Class.forName(name.substring(0, dot)).getField(name.substring(dot + 1));
            Object[] values = convert(new Class<?>[] {field.getType()}, false, args(call.substring(eq + 1)));
            if (values == null) {
                throw new IllegalArgumentException("cannot set " + name + " from " + call.substring(eq + 1));
            }
            field.set(null, values[0]);
            return field.get(null);
        }
        if (open < 0) {
            throw new IllegalArgumentException("expected Class.method(args): " + call);
        }
        String name = call.substring(0, open).trim();
        int dot = name.lastIndexOf('.');
        Class<?> type = Class.forName(name.substring(0, dot));
        Object target = null;
        String methodName = name.substring(dot + 1);
        String rest = call.substring(open + 1);
        while (true) {
            int close = closing(rest);
            List<String> args = args(rest.substring(0, close));
            Method method = find(type, target == null, methodName, args);
            Object value = method.invoke(target, convert(method.getParameterTypes(), method.isVarArgs(), args));
            rest = rest.substring(close + 1).trim();
            if (rest.isEmpty()) {
                return method.getReturnType() == void.class ? "(void)" : value;
            }
            if (value != null && rest.startsWith(".") && rest.indexOf('(') < 0) {
                return value.getClass().getField(rest.substring(1).trim()).get(value);
            }
            if (value == null || !rest.startsWith(".")) {
                throw new IllegalArgumentException("cannot call " + rest + " on " + value);
            }
            target = value;
            type = value.getClass();
            methodName = rest.substring(1, rest.indexOf('(')).trim();
            rest = rest.substring(rest.indexOf('(') + 1);
        }
    }

    private static int closing(String text) {
        int close = next(text, 0, ')');
        if (close == text.length()) throw new IllegalArgumentException("no ')' in " + text);
        return close;
    }

    /** Where the first stop stands outside quotes (with \" and \\ in them) and brackets, or the text's end. */
    private static int next(String text, int from, char stop) {
        int depth = 0;
        boolean quoted = false;
        for (int i = from; i < text.length(); i++) {
            char c = text.charAt(i);
            if (quoted && c == '\\') i++;
            else if (c == '"') quoted = !quoted;
            else if (quoted) continue;
            else if (c == stop && depth == 0) return i;
            else if ("([{".indexOf(c) >= 0) depth++;
            else if (")]}".indexOf(c) >= 0) depth--;
        }
        return text.length();
    }

    private static List<String> split(String text, char stop) {
        List<String> parts = new ArrayList<>();
        for (int at = 0, end; at <= text.length(); at = end + 1) {
            end = next(text, at, stop);
            parts.add(text.substring(at, end));
        }
        return parts;
    }

    private static List<String> args(String inner) {
        List<String> args = new ArrayList<>();
        if (!inner.trim().isEmpty()) {
            for (String arg : split(inner, ',')) {
                args.add(arg.trim());
            }
        }
        return args;
    }

    /** {@code pkg.Class(args)}: an object made by the constructor the arguments fit. */
    private static Object make(String text) throws Exception {
        int open = text.indexOf('(');
        List<String> args = args(text.substring(open + 1, open + 1 + closing(text.substring(open + 1))));
        for (java.lang.reflect.Constructor<?> made : Class.forName(text.substring(0, open).trim()).getConstructors()) {
            Object[] values = convert(made.getParameterTypes(), made.isVarArgs(), args);
            if (values != null) return made.newInstance(values);
        }
        throw new NoSuchMethodException("no constructor for " + args + " in " + text.substring(0, open).trim());
    }

    private static Method find(Class<?> type, boolean isStatic, String methodName, List<String> args) throws Exception {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(methodName) && Modifier.isStatic(method.getModifiers()) == isStatic
                    && convert(method.getParameterTypes(), method.isVarArgs(), args) != null) {
                method.setAccessible(true);
                return method;
            }
        }
        throw new NoSuchMethodException("no " + (isStatic ? "static " : "") + methodName + " for " + args + " in " + type.getName());
    }

    /** The arguments as the types ask, or null where they don't fit; a varargs parameter takes the arguments left. */
    private static Object[] convert(Class<?>[] types, boolean varArgs, List<String> args) throws Exception {
        if (varArgs && args.size() >= types.length - 1) {
            int fixed = types.length - 1;
            Class<?>[] rest = new Class<?>[args.size() - fixed];
            java.util.Arrays.fill(rest, types[fixed].getComponentType());
            Object[] head = convert(java.util.Arrays.copyOf(types, fixed), false, args.subList(0, fixed));
            Object[] tail = convert(rest, false, args.subList(fixed, args.size()));
            if (head == null || tail == null) return null;
            Object array = java.lang.reflect.Array.newInstance(types[fixed].getComponentType(), tail.length);
            for (int i = 0; i < tail.length; i++) java.lang.reflect.Array.set(array, i, tail[i]);
            Object[] values = java.util.Arrays.copyOf(head, types.length);
            values[fixed] = array;
            return values;
        }
        if (types.length != args.size()) return null;
        Object[] values = new Object[types.length];
        try {
            for (int i = 0; i < types.length; i++) {
                String arg = args.get(i);
                Class<?> t = types[i];
                boolean quoted = arg.length() > 1 && arg.startsWith("\"") && arg.endsWith("\"");
                if (quoted) arg = arg.substring(1, arg.length() - 1).replaceAll("\\\\(.)", "$1");
                if (!quoted && arg.startsWith("new ")) {
                    values[i] = make(arg.substring(4));
                    if (!t.isInstance(values[i])) return null;
                } else if (arg.equals("app") && t.isInstance(RuntimeEnvironment.getApplication())) values[i] = RuntimeEnvironment.getApplication();
                else if (arg.equals("activity") && t.isInstance(activity)) values[i] = activity;
                else if (t == String.class || t == Object.class || t == CharSequence.class) values[i] = arg;
                else if (t == Class.class || t == java.lang.reflect.Type.class) values[i] = Class.forName(arg);
                else if (t == int.class || t == Integer.class) values[i] = Integer.parseInt(arg);
                else if (t == long.class || t == Long.class) values[i] = Long.parseLong(arg);
                else if (t == float.class || t == Float.class) values[i] = Float.parseFloat(arg);
                else if (t == double.class || t == Double.class) values[i] = Double.parseDouble(arg);
                else if (t == boolean.class || t == Boolean.class) {
                    if (!arg.equals("true") && !arg.equals("false")) return null;
                    values[i] = Boolean.parseBoolean(arg);
                } else if (t == java.util.Map.class && arg.startsWith("{")) {
                    org.json.JSONObject json = new org.json.JSONObject(arg);
                    java.util.Map<String, String> map = new java.util.HashMap<>();
                    for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        map.put(key, json.optString(key));
                    }
                    values[i] = map;
                } else if ((t.isArray() || java.util.Collection.class.isAssignableFrom(t)) && arg.startsWith("[")) {
                    values[i] = new com.google.gson.Gson().fromJson(arg, t);
                } else return null;
            }
        } catch (NumberFormatException | ClassNotFoundException | org.json.JSONException | com.google.gson.JsonParseException e) {
            return null;
        }
        return values;
    }
}
