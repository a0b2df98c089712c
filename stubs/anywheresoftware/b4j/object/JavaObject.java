// Stand-in for B4A's JavaObject library (see README): creates objects and calls their public methods by reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.AbsObjectWrapper;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Whether the args can be passed as these parameter types, primitives taking their boxes. */
    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length) return false;
        for (int i = 0; i < types.length; i++) {
            if (args[i] == null ? types[i].isPrimitive() : !MethodType.methodType(types[i]).wrap().returnType().isInstance(args[i])) return false;
        }
        return true;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        for (Constructor<?> c : Class.forName(className).getConstructors())
            if (fits(c.getParameterTypes(), args)) {
                setObject(c.newInstance(args));
                return this;
            }
        throw new NoSuchMethodException(className + " has no constructor for these arguments");
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        for (Method m : getObject().getClass().getMethods())
            if (m.getName().equals(name) && fits(m.getParameterTypes(), args)) return m.invoke(getObject(), args);
        throw new NoSuchMethodException(name);
    }

    /** An instance of the interface whose calls raise event_Event(methodName, args) on the main thread and return returnValue. */
    public Object CreateEventFromUI(final BA ba, String interfaceName, final String eventName, final Object returnValue) throws Exception {
        Class<?> type = Class.forName(interfaceName);
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            ba.raiseEventFromUI(proxy, eventName + "_event", method.getName(), args);
            return returnValue;
        });
    }
}
