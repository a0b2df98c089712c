// Stand-in for B4A's Reflection library (see README): calls the Target's methods by their parameter type names.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.invoke.MethodType;

public class Reflection {
    public Object Target;

    /** A class by name; java.lang.int and the like name the primitives. */
    private static Class<?> type(String name) throws ClassNotFoundException {
        for (Class<?> c : new Class<?>[] {int.class, long.class, float.class, double.class, boolean.class, byte.class, short.class, char.class})
            if (name.equals("java.lang." + c.getName())) return c;
        return Class.forName(name);
    }

    /** Calls the method with one argument given as a string and converted to the type. */
    public Object RunMethod2(String method, String arg, String typeName) throws Exception {
        Class<?> t = type(typeName);
        Object value = t == String.class ? arg : MethodType.methodType(t).wrap().returnType().getMethod("valueOf", String.class).invoke(null, arg);
        return RunMethod4(method, new Object[] {value}, new String[] {typeName});
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) classes[i] = type(types[i]);
        return Target.getClass().getMethod(method, classes).invoke(Target, args);
    }
}
