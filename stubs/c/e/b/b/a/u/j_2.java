// Stand-in for the AdMob unified native ad (obfuscated name c.e.b.b.a.u.j_2): its texts.
package c.e.b.b.a.u;

public abstract class j_2 {
    /** The advertiser, may be null. */
    public abstract String a();

    /** The body text. */
    public abstract String b();

    /** The call-to-action text. */
    public abstract String c();

    /** The headline. */
    public abstract String d();

    /** Told when a native ad has loaded. */
    public interface a_2 {
        void a(j_2 ad);
    }
}
