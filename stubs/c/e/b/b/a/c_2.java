// Stand-in for the AdMob ad listener (obfuscated name c.e.b.b.a.c_2): callers override what they need.
package c.e.b.b.a;

public abstract class c_2 {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load. */
    public void a(int errorCode) {
    }

    /** The ad was loaded. */
    public void d() {
    }
}
