// Stand-in for the completion listener of the Play services tasks API (obfuscated name c.e.b.b.g.d_2).
package c.e.b.b.g;

public interface d_2<T> {
    void a(i_2<T> task);
}
