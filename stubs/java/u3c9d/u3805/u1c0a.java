package u3c9d.u3805;

/**
 * Stand-in for an outside library's callback that no registry serves under this name: receives
 * one value.
 */
public interface u1c0a<T> {
    void call(T t);
}
