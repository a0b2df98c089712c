// Stand-in for B4A's runtime (see README): the base of every wrapper, holding the wrapped object.
package anywheresoftware.b4a.objects;

public class AbsObjectWrapper<T> {
    private T object;

    public T getObject() { return object; }

    public void setObject(T object) { this.object = object; }

    public boolean IsInitialized() { return object != null; }
}
